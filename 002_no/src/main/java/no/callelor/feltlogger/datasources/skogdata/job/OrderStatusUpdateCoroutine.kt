package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.Logger
import no.callelor.common.OrderStatusResponse

/**
 * Any exception from the status call is logged and emitted as null, so collectors see a failed
 * lookup as a null value instead of a failed flow.
 */
internal suspend fun OrderStatusSource.updateOrderStatus(
    collector: FlowCollector<OrderStatusResponse?>,
    orderId: String,
    orgNum: String
) {
    Logger.info(sourceName, "Update order status for order $orderId and $orgNum")
    try {
        val result = client.getOrderStatus(orgNum, orderId)
        collector.emit(result)
    } catch (e: Exception) {
        Logger.error(sourceName, "Failed to get order status", e)
        collector.emit(null)
    }
}

/**
 * One status lookup for an order, run by OrderStatusCollector each time the source is refreshed.
 */
internal class OrderStatusUpdateCoroutine(
    private val source: OrderStatusSource,
    private val orderId: String,
    private val orgNum: String
) {
    suspend operator fun invoke(collector: FlowCollector<OrderStatusResponse?>) {
        source.updateOrderStatus(collector, orderId, orgNum)
    }
}
