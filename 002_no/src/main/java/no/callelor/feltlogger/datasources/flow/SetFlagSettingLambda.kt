/*
 * Stores the constructor's value under the key from settingsRepositoryGetRunAutoMachineState in
 * the MutablePreferences handed to invoke, replacing any earlier entry.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

private class SetFlagSettingLambda(
    private val repository: SettingsRepository,
    private val value: Boolean
) {
    suspend fun invoke(updateSettings: MutablePreferences) {
        updateSettings[repository.settingsRepositoryGetRunAutoMachineState()] = value
    }
}
