/*
 * Wraps one order-details lookup as a function reference; KeyFiguresRetryFetch passes it as
 * dbRead, and forceRefresh false lets loadOrderDetails return data it already holds.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

/**
 * Load order details without forcing a refresh
 */
internal class FetchKeyFiguresCached(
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
        forceRefresh = false
    )
}
