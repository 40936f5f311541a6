/*
 * A cold flow of DownloadMapOffline events limited to one order: each collect subscribes to
 * upstream again and routes its events through an OrderFilterCollector for orderId.
 */
package no.callelor.feltlogger.datasources.map.fetch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.DownloadMapOffline

class OrderFilterFlow(
    private val upstream: Flow<DownloadMapOffline>,
    private val orderId: String,
) : Flow<DownloadMapOffline> {

    override suspend fun collect(collector: FlowCollector<DownloadMapOffline>) {
        upstream.collect(OrderFilterCollector(collector, orderId))
    }
}
