package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.location.ElevationReading
import no.callelor.feltlogger.datasources.map.state.JobRequest
import no.callelor.feltlogger.datasources.map.state.MapJobState
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel
import no.callelor.feltlogger.tracking.ActiveTracking
import no.callelor.feltlogger.service.tracking.data.model.state.TrackMovement
import no.callelor.feltlogger.tracking.TrackingStatus
import no.callelor.feltlogger.tracking.WarningLevel

/**
 * Combiner that orchestrates the main tracking state, combining:
 * - Job selection
 * - Track tracking status
 * - Movement information
 * - Warning levels
 * - Elevation reading
 *
 * Produces the final MapTrackingUiModel for the UI.
 */
private val combineTrackState: suspend (
    MapJobState,
    TrackingStatus,
    TrackMovement,
    WarningLevel,
    ElevationReading,
) -> MapTrackingUiModel =
    { jobState: MapJobState,
        trackingState: TrackingStatus,
        movement: TrackMovement,
        warningLevel: WarningLevel,
        elevation: ElevationReading,
        ->
        // Check if we're actively tracking the currently selected job
        if (jobState is JobRequest &&
            trackingState is ActiveTracking &&
            trackingState.orderId == jobState.orderId &&
            trackingState.orgNum == jobState.orgNum
        ) {
            // Tracking the selected job - resolve the full state
            tileProvider.resolveAlarm(
                movement = movement,
                warningLevel = warningLevel,
                elevation = elevation,
            )
        } else {
            // Not tracking or viewing a different job - state from the reading alone
            tileProvider.idleState(elevation)
        }
    }
