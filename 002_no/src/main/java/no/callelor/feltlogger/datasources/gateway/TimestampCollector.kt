/*
 * Maps each update to the wall-clock milliseconds at which it arrived.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

class TimestampCollector(private val upstream: FlowCollector<Long>): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // The cast only checks the type, and any other value throws ClassCastException.
        value as CollectionUpdate
        upstream.emit(System.currentTimeMillis())
    }
}
