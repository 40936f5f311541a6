/*
 * Turns a tracking status into log lines and a user notification. A NotTracking status is always
 * logged, then its stop reason picks which notifier call runs, while ActiveTracking does nothing.
 */
package no.callelor.feltlogger.tracker

import no.callelor.common.Logger
import no.callelor.feltlogger.tracking.ActiveTracking
import no.callelor.feltlogger.tracking.NotTracking
import no.callelor.feltlogger.tracking.StopReason
import no.callelor.feltlogger.tracking.TrackingStatus

private suspend fun handleTrackingStop(status: TrackingStatus, stateHolder: TrackerService) {
    when (status) {
        is NotTracking -> {
            Logger.log(stateHolder.logTag, "Tracking stopped. Stopping service")
            // Speed and outlier stops both end in notifyStop, a missing permission gets
            // notifyNoPermission, and any other reason leaves only the log line.
            when (status.stopReason) {
                StopReason.TooHighSpeed -> {
                    Logger.log(stateHolder.logTag, "Too high speed. Show notification.")
                    stateHolder.trackingNotifier.notifyStop()
                }

                StopReason.TooManyOutliers -> {
                    Logger.log(stateHolder.logTag, "Too many outliers. Show notification.")
                    // This branch calls notifyStop, as the high-speed reason does.
                    stateHolder.trackingNotifier.notifyStop()
                }

                // The permission watcher passes this reason to stopTracking when the permission is
                // not granted or not enabled.
                StopReason.MissingPermission -> {
                    Logger.log(stateHolder.logTag, "Missing permission. Show notification.")
                    stateHolder.trackingNotifier.notifyNoPermission()
                }

                else -> Unit // Do nothing
            }
        }

        is ActiveTracking -> Unit
    }
}
