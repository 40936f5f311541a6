/*
 * Applies the user's choice from the no-go zones snooze alert. A snooze stores its end time in
 * settings, a dismissal stops the tracking session, and a finish changes nothing locally. Each
 * intent is logged first, and the dialog closes after its branch runs.
 */
package no.callelor.feltlogger.features.map.nogozonessnoozealert

import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import no.callelor.common.Logger
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.tracking.StopReason
import no.callelor.feltlogger.tracking.TrackingSession
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.SnoozeAlertLoader
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.SnoozeCancel as SnoozeDismiss
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.SnoozeDuration
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.Finish as SnoozeFinish
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.SnoozeIntent
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.Snooze as SnoozeRequest

class NoGoZonesSnoozeAlertRepository(
    internal val service: SnoozeAlertLoader,
    private val settings: SettingsRepository,
    private val model: AuthSession,
    private val snoozeStore: TrackingSession,
) {
    /**
     * Tag for the Logger call in handleIntent.
     */
    private val logTag = "NoGoZonesSnoozeAlertRepository"

    /**
     * Every branch ends with a session refresh, so the alert state is reloaded after any choice; then the dialog closes.
     */
    suspend fun handleIntent(intent: SnoozeIntent) {
        Logger.d(logTag, "Intent: $intent")
        when (intent) {
            SnoozeFinish -> {
                model.refresh()
            }

            is SnoozeRequest -> {
                // Read once, so each duration is counted from the same instant.
                val now = Clock.System.now()
                val until = when (intent.type) {
                    SnoozeDuration.Snooze10min -> now.plus(10.minutes)
                    SnoozeDuration.Snooze30min -> now.plus(30.minutes)
                    // Adds a flat 24 hours to now, so a snooze chosen at 21:00 ends at 21:00 the
                    // next day.
                    SnoozeDuration.SnoozeUntilTomorrow -> now.plus(1.days)
                }
                // Stored as wall-clock time in the device's current zone, so a 30-minute snooze at
                // 14:00 local stores 14:30.
                settings.setSnoozedUntil(until.toLocalDateTime(TimeZone.currentSystemDefault()))

                model.refresh()
            }

            SnoozeDismiss -> {
                // Tracking stops with a reason naming the snooze dialog as its source, and only
                // then is the session refreshed.
                snoozeStore.stop(StopReason.FromSnoozeDialog)
                model.refresh()
            }
        }
        // Any choice closes the dialog, as Finish (a tap beside the panel) does.
        model.navigateBack()
    }
}
