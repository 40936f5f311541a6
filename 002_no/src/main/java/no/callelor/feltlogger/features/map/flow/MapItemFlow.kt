/*
 * Turns a source flow into map view states. Each collect wraps the collector in a
 * MapItemCollector, which combines every source value with the DTO and job state given here.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.callelor.feltlogger.datasources.go.dtos.MapViewModelDto
import no.callelor.feltlogger.features.map.ui.JobState
import no.callelor.feltlogger.features.map.ui.MapViewModel as MapViewState

class MapItemFlow(
    private val source: Flow<Any?>,
    private val mapViewDto: MapViewModelDto,
    private val jobState: JobState,
) : Flow<MapViewState> {
    override suspend fun collect(collector: FlowCollector<MapViewState>) {
        source.collect(MapItemCollector(collector, mapViewDto, jobState))
    }
}
