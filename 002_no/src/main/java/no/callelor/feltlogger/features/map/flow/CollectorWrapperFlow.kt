/*
 * Each collect call collects the upstream flow once, handing every value to a GoEventCollector
 * built around the caller's collector.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectorWrapperFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(GoEventCollector<Any>(collector))
    }
}
