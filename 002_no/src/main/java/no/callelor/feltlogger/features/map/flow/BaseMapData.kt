/*
 * Immutable snapshot of the latest map job state, permissions, GPS availability, rotation and
 * auto-pan mode, filled positionally by MapDataCombiner.
 */
package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.map.MapMode
import no.callelor.common.model.map.MapPosition2
import no.callelor.feltlogger.datasources.map.state.MapJobState
import no.callelor.library.permission.Permissions

data class BaseMapData(
    val mapState: MapJobState,
    val permissionAndSetting: Permissions,
    val hasGps: Boolean,
    val mapRotation: MapPosition2,
    val autoPanMode: MapMode
)
