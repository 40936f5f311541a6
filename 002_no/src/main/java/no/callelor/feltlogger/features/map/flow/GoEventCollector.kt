/*
 * Filters a flow of arbitrary values, passing only StatusEvent instances downstream and dropping
 * all others.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.StatusEvent

internal class GoEventCollector<T>(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is StatusEvent) {
            downstream.emit(value)
        }
    }
}
