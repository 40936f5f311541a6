/*
 * Collects the tracking session's status and calls stop on the service each time it becomes
 * NotTracking.
 */
package no.callelor.feltlogger.tracker

import kotlinx.coroutines.flow.collectLatest
import no.callelor.feltlogger.tracking.NotTracking

private suspend fun collectStopStatus(scope: TrackerService) {
    scope.trackingSession.status.collectLatest {
        if (it is NotTracking) {
            scope.stop()
        }
    }
}
