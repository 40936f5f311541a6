/*
 * Wraps an untyped flow so that each collection passes through EventFilterCollector, so the caller
 * receives only map feature events.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(EventFilterCollector(collector))
    }
}
