/*
 * Forwards key-figure requests for an order to GoRepository and keeps no state of its own;
 * sendOrder reuses loadOrder.
 */
package no.callelor.feltlogger.datasources.skogdata.order

import no.callelor.feltlogger.keyfigures.KeyFiguresDetailViewModel
import no.callelor.feltlogger.keyfigures.KeyFiguresViewModel
import no.callelor.feltlogger.datasources.gateway.GoRepository

class OrderDataSource(
    private val dataSource: GoRepository
) {

    suspend fun sendOrder(orgNum: String, orderId: String, jobId: String) {
        // This passes forceRefresh false and discards the returned KeyFiguresViewModel, so callers
        // only trigger the fetch.
        loadOrder(orgNum, orderId, jobId, false)
    }

    /**
     * A null jobId reaches the repository as an empty string.
     */
    suspend fun loadOrderDetails(orgNum: String, orderId: String, jobId: String?, token: String?, forceRefresh: Boolean): KeyFiguresDetailViewModel = dataSource.getKeyFiguresDetail(orgNum, orderId, jobId.orEmpty(), token, forceRefresh)

    suspend fun loadOrder(orgNum: String, orderId: String, jobId: String, forceRefresh: Boolean): KeyFiguresViewModel?  = dataSource.getKeyFigures(orgNum, orderId, jobId, forceRefresh)
}
