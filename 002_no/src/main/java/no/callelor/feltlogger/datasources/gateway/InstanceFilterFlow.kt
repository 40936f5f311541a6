/*
 * Wraps a flow of arbitrary values so that collectors receive only the CollectionUpdate items.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstanceFilterFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Filtering is applied on each collect call.
        upstream.collect(InstanceFilterCollector(collector))
    }
}
