/*
 * A collector stage that passes downstream only DownloadMapOffline events whose orderId equals the
 * one given at construction, and drops all other events.
 */
package no.callelor.feltlogger.datasources.map.fetch

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.DownloadMapOffline

class OrderFilterCollector<T>(
    private val downstream: FlowCollector<T>,
    private val orderId: String,
) : FlowCollector<T> {

    // Forwards only events that belong to the configured order.
    override suspend fun emit(value: T) {
        // Each value is cast to DownloadMapOffline, so a value of another type throws here instead
        // of being skipped.
        if ((value as DownloadMapOffline).orderId == orderId) {
            downstream.emit(value)
        }
    }
}
