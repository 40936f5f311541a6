/*
 * Turns tracking start, stop and missing-permission events into toasts. Each notify method looks
 * up a title and a message in the string source and hands both to postMessage, which joins them
 * into one string for the toast service.
 */
package no.callelor.feltlogger.notify

import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.source.DataSource
import resources.NotSupportedState
import resources.startMessage
import resources.startTitle
import resources.stopMessage
import resources.stopTitle
import app.resources.DefaultHolder
import resources.onBoardingLocationPermissionMessage
import resources.onBoardingLocationPermissionTitle

class TrackingNotifier(
    private val logger: ToastService,
    private val strings: DataSource
) {
    suspend fun notifyStart(): Unit? = postMessage(
        strings.getString(NotSupportedState.startTitle()),
        strings.getString(NotSupportedState.startMessage())
    )

    suspend fun notifyStop(): Unit? = postMessage(
        strings.getString(NotSupportedState.stopTitle()),
        strings.getString(NotSupportedState.stopMessage())
    )

    /** Tracking stopped because the location permission is missing: asks for it as onboarding does. */
    suspend fun notifyNoPermission(): Unit? = postMessage(
        strings.getString(DefaultHolder.onBoardingLocationPermissionTitle),
        strings.getString(DefaultHolder.onBoardingLocationPermissionMessage)
    )

    /**
     * Joins title and message with a newline, so "Start" and "Tracking on" become "Start\nTracking
     * on" in a single toast.
     */
    private fun postMessage(title: String, message: String) =
        logger.show(String.format("%s\n%s", title, message))

    companion object {
        // Java callers can use it as TrackingNotifier.doNothing(); it returns Unit as a non-null
        // Unit?, the same type the notify methods return.
        @JvmStatic
        fun doNothing(): Unit? = Unit
    }
}
