/*
 * Builds one map view state per source value, pairing that value with a fixed DTO and the
 * operation mode of a fixed job state.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.dtos.MapViewModelDto
import no.callelor.feltlogger.features.map.ui.Job as ActiveJob
import no.callelor.feltlogger.features.map.ui.JobState
import no.callelor.feltlogger.features.map.ui.MapViewModel as MapViewState

class MapItemCollector<T>(
    private val collector: FlowCollector<MapViewState>,
    private val mapViewDto: MapViewModelDto,
    private val jobState: JobState,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a non-null String and jobState a Job, otherwise these casts throw
        // during emit.
        val mapState = value as String
        val job = jobState as ActiveJob
        collector.emit(MapViewState(mapViewDto, mapState, job.mapOperationMode))
    }
}
