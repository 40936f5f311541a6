/*
 * Wraps an upstream flow so that each collection runs it through a FilterCollector built around
 * the caller's collector.
 */
package no.callelor.feltlogger.datasources.map.fetch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterCollector(collector))
    }
}
