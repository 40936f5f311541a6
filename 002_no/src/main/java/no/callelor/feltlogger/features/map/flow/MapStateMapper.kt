/*
 * Builds the final MapRepositoryData from a BaseMapData snapshot, the client state captured at
 * construction, and the Boolean from loadFeatureInfo, which is passed last, separately from the
 * snapshot's own hasGps.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.feltlogger.features.map.ui.ClientMapState
import no.callelor.feltlogger.features.map.ui.MapRepositoryData

internal class MapStateMapper(private val mapViewModelState: ClientMapState) :
    suspend (BaseMapData, Boolean) -> MapRepositoryData {
    override suspend fun invoke(data: BaseMapData, hasGps: Boolean): MapRepositoryData {
        return MapRepositoryData(
            data.permissionAndSetting,
            mapViewModelState,
            data.mapState,
            data.hasGps,
            data.mapRotation,
            data.autoPanMode,
            hasGps
        )
    }
}
