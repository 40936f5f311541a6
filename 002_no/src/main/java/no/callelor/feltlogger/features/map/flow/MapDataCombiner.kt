/*
 * Packs the five latest values from MapStateFlow's inner combine into one BaseMapData. The
 * parameter order must match the order of the flows passed there, because each argument goes
 * positionally into the constructor.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.map.MapMode
import no.callelor.common.model.map.MapPosition2
import no.callelor.feltlogger.datasources.map.state.MapJobState
import no.callelor.library.permission.Permissions

internal class MapDataCombiner : suspend (
    MapJobState,
    Permissions,
    Boolean,
    MapPosition2,
    MapMode) -> BaseMapData {
    override suspend fun invoke(
        mapState: MapJobState,
        permissionAndSetting: Permissions,
        hasGps: Boolean,
        mapRotation: MapPosition2,
        autoPanMode: MapMode
    ): BaseMapData {
        return BaseMapData(
            mapState,
            permissionAndSetting,
            hasGps,
            mapRotation,
            autoPanMode
        )
    }
}
