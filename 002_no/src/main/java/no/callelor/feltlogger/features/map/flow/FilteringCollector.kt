package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.events.MapIdentify

/**
 * Only forwards [MapIdentify] events to the [downstream] collector.
 *
 * @param downstream the downstream collector.
 */
class FilteringCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    /**
     * Values that are not MapIdentify, including null, are dropped silently rather than failing
     * the flow.
     */
    override suspend fun emit(value: Any?) {
        (value as? MapIdentify)?.let {
            downstream.emit(it)
        }
    }
}
