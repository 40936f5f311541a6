/*
 * Stores an alert snooze time in preferences: the given local date-time is read in the device's
 * current time zone and written as epoch milliseconds.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

private class SetAlertSnoozeLambda(private val dateTime: LocalDateTime,
                                   private val settingsRepository: SettingsRepository) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // The zone is looked up when the block runs, not when it is built, so a zone change in
        // between shifts the stored instant.
        val epochmillis = dateTime.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
        prefs[settingsRepository.alertSnoozeState] = epochmillis
    }
}
