/*
 * Bundles seven values the map screen reads together: permissions, client and job map state, GPS
 * presence, rotation, auto-pan mode and mapCreationLockedAfterSignedEgenkontroll.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.common.model.map.MapMode
import no.callelor.common.model.map.MapPosition2
import no.callelor.feltlogger.datasources.map.state.MapJobState
import no.callelor.library.permission.Permissions

/**
 * As a data class, equality and copy cover all seven fields.
 */
data class MapRepositoryData(val permissionAndSetting: Permissions,
                             val mapViewModelState: ClientMapState,
                             val mapState: MapJobState,
                             val hasGps: Boolean,
                             val mapRotation: MapPosition2,
                             val autoPanMode: MapMode,
                             val mapCreationLockedAfterSignedEgenkontroll : Boolean
)
