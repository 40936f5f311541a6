/*
 * Filters values between an upstream flow and a downstream collector: anything that is not the
 * aliased map event type is dropped silently.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.common.model.map.MapEvent as FeatureMapEvent

// Forwards only map feature events.
class EventFilterCollector<T>(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is FeatureMapEvent) {
            downstream.emit(value)
        }
    }
}
