/*
 * Builds the request flow for one online-check result by handing requestHelper.createFlow a
 * forced-refresh fetcher, a cached read and a timestamp converter.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

import no.callelor.feltlogger.datasources.skogdata.createFlow

/**
 * Creates the key figures request flow for a value of the retry flow
 */
internal class KeyFiguresRetryFetch(
    private val viewModel: KeyFiguresDetailViewModel,
    private val orgNum: String,
    private val orderId: String,
    private val retry: Int,
    private val orderNum: String?,
    private val assortmentNum: String?
) {

    /**
     * autoRefresh is on only after a retry: retry 0 gives false and retry 1 gives true. The online
     * flag itself only appears in the log tag.
     */
    operator fun invoke(value: Boolean) = viewModel.requestHelper.createFlow(
        logTag = "Keyfigures: $orgNum $orderId $value",
        autoRefresh = retry > 0,
        fetcher = FetchKeyFiguresRefresh(viewModel, orgNum, orderId, orderNum, assortmentNum)::invoke,
        updated = TimestampToDate()::invoke,
        dbRead = FetchKeyFiguresCached(viewModel, orgNum, orderId, orderNum, assortmentNum)::invoke
    )
}
