/*
 * Serves order status flows that restart on demand: a counter shared by all observers triggers
 * each run, and transformLatest cancels a running collection whenever the counter changes.
 */
package no.callelor.feltlogger.datasources.skogdata.job

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.OrderStatusResponse
import no.callelor.feltlogger.datasources.gateway.ServiceOrderSource

class OrderStatusSource(internal val client: ServiceOrderSource) {
    internal val sourceName = "OrderStatusDataSource"

    /**
     * Starts at 1, so each new observer starts a run at once.
     */
    private val trigger = MutableStateFlow(1)

    fun observeOrderStatus(orgNum: String, orderId: String): Flow<OrderStatusResponse?> =
        trigger
            .transformLatest {
                OrderStatusCollector(
                    this@OrderStatusSource,
                    orderId,
                    orgNum
                )(this, it)
            }.onEach { }

    suspend fun refresh() {
        // Incrementing, for example from 1 to 2, always gives a new value, so every active
        // observer restarts.
        trigger.emit(trigger.value + 1)
    }
}
