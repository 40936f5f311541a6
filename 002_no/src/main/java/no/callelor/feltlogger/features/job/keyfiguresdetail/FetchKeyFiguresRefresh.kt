/*
 * Does the same lookup as FetchKeyFiguresCached but with forceRefresh true. KeyFiguresRetryFetch
 * passes it as the fetcher, so that path always asks for a forced refresh.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

/**
 * Load order details with a forced refresh
 */
internal class FetchKeyFiguresRefresh(
    private val viewModel: KeyFiguresDetailViewModel,
    private val orgNum: String,
    private val orderId: String,
    private val orderNum: String?,
    private val assortmentNum: String?
) {
    suspend operator fun invoke() = viewModel.orderDataSource.loadOrderDetails(
        orgNum,
        orderId,
        orderNum,
        assortmentNum,
        forceRefresh = true
    )
}
