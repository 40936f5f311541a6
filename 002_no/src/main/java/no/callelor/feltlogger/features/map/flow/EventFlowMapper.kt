/*
 * Adapts an upstream flow: each collection routes every upstream value through a MapEventCollector
 * that wraps the downstream collector.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.features.map.flow.MapEventCollector as EventMappingCollector

internal class EventFlowMapper(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(EventMappingCollector<Any>(collector))
    }
}
