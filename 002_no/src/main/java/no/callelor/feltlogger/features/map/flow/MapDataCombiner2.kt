/*
 * Turns map repository data into one result for the map screen. A map view state is built into a
 * UI model from the language, ArcGIS command, tracking status and active job, then wrapped as a
 * success. Each other state gets its result straight from the repository's map resources.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.map.MapCommand
import no.callelor.feature.formengine.model.FormJob
import no.callelor.feature.map.language.LanguageState
import no.callelor.feltlogger.features.map.ui.ClientMapError
import no.callelor.feltlogger.features.map.ui.ClientMapNotSupported
import no.callelor.feltlogger.features.map.ui.MapRepositoryData
import no.callelor.feltlogger.features.map.ui.MapUiModel
import no.callelor.feltlogger.features.map.ui.MapViewModel as MapViewState
import no.callelor.feltlogger.features.map.ui.RoleNotPicked
import no.callelor.feltlogger.tracking.TrackingStatus

internal class MapDataCombiner2(
    private val repository: MapRepository,
) {
    suspend operator fun invoke(
        mapState: MapRepositoryData,
        arcGisState: MapCommand,
        languageState: LanguageState,
        tracking: TrackingStatus,
        activeJob: Result2<FormJob>?,
    ): ModelResult<MapUiModel> {
        // This when is returned, so it must be exhaustive: a new map view state will not compile
        // until it gets a branch here.
        return when (mapState.mapViewModelState) {
            is MapViewState -> {
                val uiModel = repository.mapResources.buildMapView(
                    mapState,
                    languageState,
                    arcGisState,
                    tracking,
                    activeJob,
                )
                SuccessResult2(uiModel)
            }
            // These three states are matched by equality, not by type, and build no UI model.
            ClientMapNotSupported -> repository.mapResources.handleNotSupported()
            RoleNotPicked -> repository.mapResources.handleRoleNotPicked()
            ClientMapError -> repository.mapResources.handleError()
        }
    }
}
