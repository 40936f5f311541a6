/*
 * Used by InstanceFilterFlow to narrow a mixed flow.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.CollectionUpdate

// Passes on only values that are collection updates.
class InstanceFilterCollector<Any>(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Values that fail this check are dropped silently, with nothing emitted and no error
        // raised.
        if (value is CollectionUpdate) {
            downstream.emit(value)
        }
    }
}
