/*
 * Feeds a collector every order status that a fresh OrderStatusUpdateCoroutine emits for one
 * order, building a new cold flow on each call.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import no.callelor.common.OrderStatusResponse

class OrderStatusCollector(
    private val source: OrderStatusSource,
    private val orderId: String,
    private val orgNum: String
) {
    suspend operator fun invoke(collection: FlowCollector<OrderStatusResponse?>, it: Int) {
        // emitAll suspends until that run ends.
        collection.emitAll(flow {
            OrderStatusUpdateCoroutine(source, orderId, orgNum)(this)
        })
    }

}
