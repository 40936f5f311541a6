/*
 * Writes the given on value into the device-used preference as a suspend block over
 * MutablePreferences.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

private class SetDeviceUsedLambda(private val settingsRepository: SettingsRepository, private val on: Boolean) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[settingsRepository.deviceUsedState] = on
    }
}
