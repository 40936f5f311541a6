package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.map.state.ActiveJobState

/** Passes on only the values that are [ActiveJobState]s and drops all others. */
class MapEventCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    /**
     * Any value that is not an ActiveJobState is dropped without notice, so downstream sees only
     * job states.
     */
    override suspend fun emit(value: T) = when (value) {
        is ActiveJobState -> {
            collector.emit(value)
        }

        else -> Unit
    }
}
