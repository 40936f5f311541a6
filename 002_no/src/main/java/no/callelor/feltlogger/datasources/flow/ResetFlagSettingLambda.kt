/*
 * Writes false under the key returned by settingsRepositoryGetResetFlagState into the
 * MutablePreferences handed to invoke.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

private class ResetFlagSettingLambda(private val repository: SettingsRepository) {
    suspend fun invoke(updateSettings: MutablePreferences) {
        updateSettings[repository.settingsRepositoryGetResetFlagState()] = false
    }
}
