/*
 * Writes the repository's getAlertSnoozeUnset value, fetched at each invoke, under the
 * settingsRepositoryGetAlertSnoozeState key in the given MutablePreferences.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

private class SetLongSettingLambda(private val repository: SettingsRepository) {
    suspend fun invoke(updateSettings: MutablePreferences) {
        updateSettings[repository.settingsRepositoryGetAlertSnoozeState()] =
            repository.getAlertSnoozeUnset()
    }
}
