package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.location.ElevationReading
import no.callelor.common.model.location.ElevationUpdate
import no.callelor.common.model.location.PositionFix
import no.callelor.feltlogger.features.map.alarm.status.AlarmMapper
import no.callelor.feltlogger.datasources.map.state.JobRequest
import no.callelor.feltlogger.datasources.map.state.MapJobState
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel
import no.callelor.feltlogger.tracking.ActiveTracking
import no.callelor.feltlogger.tracking.TrackingState as TrackMovement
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
internal class TrackStateCombiner(
    private val repository: MapRepository2,
) : suspend (
    MapJobState,
    TrackingStatus,
    TrackMovement,
    WarningLevel,
    ElevationUpdate?,
) -> MapTrackingUiModel {
    override suspend fun invoke(
        jobState: MapJobState,
        trackingState: TrackingStatus,
        movement: TrackMovement,
        warningLevel: WarningLevel,
        position: ElevationUpdate?,
    ): MapTrackingUiModel {
        // The height source of the latest position; the device's own until a fix names one.
        val elevation = (position as? PositionFix)?.elevation ?: ElevationReading.Device
        val tileProvider = repository.tileProvider
        // Check if we're actively tracking the currently selected job
        return if (jobState is JobRequest &&
            trackingState is ActiveTracking &&
            trackingState.orderId == jobState.orderId &&
            trackingState.orgNum == jobState.orgNum
        ) {
            // Tracking the selected job - resolve the full state
            tileProvider.resolveAlarm(
                trackingUiState = movement,
                warningLevel = warningLevel,
                elevationReading = elevation,
            )
        } else {
            // Not tracking or viewing a different job - state from the reading alone
            AlarmMapper.of(elevation)
        }
    }
}
