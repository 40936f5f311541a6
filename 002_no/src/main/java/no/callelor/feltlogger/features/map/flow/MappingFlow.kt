package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [no.callelor.feltlogger.datasources.go.events.MapIdentify] values of [upstream].
 *
 * @param upstream the flow to filter.
 */
class MappingFlow(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {

    /**
     * Filtering happens per collection, so each collector gets its own FilteringCollector and
     * upstream is run again for every collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(FilteringCollector(collector))
}
