/*
 * Stores the constructor's value under the key from settingsRepositoryGetAlertNoGoZonesState in
 * the MutablePreferences handed to invoke, overwriting any earlier entry.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

private class SetBooleanSettingLambda(
    private val repository: SettingsRepository,
    private val value: Boolean
) {
    suspend fun invoke(updateSettings: MutablePreferences) {
        updateSettings[repository.settingsRepositoryGetAlertNoGoZonesState()] = value
    }
}
