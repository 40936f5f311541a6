package no.callelor.feltlogger.tracker

import kotlinx.coroutines.flow.collectLatest
import no.callelor.feltlogger.tracking.StopReason
import no.callelor.library.startup.AppInitializer

internal suspend fun startTrackingAction(trackerService: TrackerService) {
    trackerService.startTracking()
    watchTrackingPermission(trackerService)
}

/** The start action's permission check alone, for a tracker that the tracking session's own start has started. */
internal suspend fun watchTrackingPermission(trackerService: TrackerService) {
    val permissionFlow = AppInitializer.permissionState()

    // collectLatest restarts the check on each new permission state, so a revoked or disabled
    // permission stops tracking even after start.
    permissionFlow.collectLatest { permission ->
        // Tracking cannot go on once either check fails
        if (!permission.isGranted() || !permission.isEnabled()) {
            trackerService.trackingSession.stopTracking(StopReason.MissingPermission)
        }
    }
}
