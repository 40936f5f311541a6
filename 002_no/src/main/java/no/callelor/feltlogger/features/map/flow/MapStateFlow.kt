/*
 * Streams MapRepositoryData to a collector by combining flows in two stages: five repository and
 * app sources merge into BaseMapData, which then merges with the feature info flow and is mapped
 * together with the client state.
 */
package no.callelor.feltlogger.features.map.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import no.callelor.feltlogger.features.map.ui.ClientMapState
import no.callelor.feltlogger.features.map.ui.MapRepositoryData
import no.callelor.library.startup.AppInitializer

class MapStateFlow(private val repository: MapRepository) {
    suspend operator fun invoke(collector: FlowCollector<MapRepositoryData>, mapViewModelState: ClientMapState) {
        repository.getPermissionSource()
        // emitAll suspends until the combined flow completes. combine emits nothing until every
        // source has emitted once, then re-emits the latest values whenever any source changes.
        collector.emitAll(
            combine(
                combine(
                    repository.layerStateSource.stateFlow(),
                    AppInitializer.permissionFlow(),
                    repository.featureFactory.hasGpsFlow(),
                    repository.flowFromHasGps,
                    repository.flowFromMapMode,
                    MapDataCombiner()
                ),
                repository.loadFeatureInfo(mapViewModelState),
                MapStateMapper(mapViewModelState)
            )
        )

    }
}
