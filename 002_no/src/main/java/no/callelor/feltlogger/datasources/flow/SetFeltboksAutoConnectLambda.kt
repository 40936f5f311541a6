/*
 * Writes the given autoConnect flag into the Feltboks auto-connect preference when the block is
 * invoked.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

private class SetFeltboksAutoConnectLambda(private val settingsRepository: SettingsRepository, private val autoConnect: Boolean) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[settingsRepository.feltboksAutoConnectState] = autoConnect
    }
}
