/*
 * Forwards each value as a JobRequest, turning a value of any other type into null instead of
 * failing.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.map.state.JobRequest

class MapFeatureCollector<T>(
    private val collector: FlowCollector<JobRequest?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as? JobRequest)
    }
}
