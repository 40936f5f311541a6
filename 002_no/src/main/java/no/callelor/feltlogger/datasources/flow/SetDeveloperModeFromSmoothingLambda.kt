/*
 * Sets the developer-mode flag to the opposite of the current smoothing setting, read once from
 * the smoothing flow.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.first

private class SetDeveloperModeFromSmoothingLambda(private val settingsRepository: SettingsRepository) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // first() suspends until the flow emits a value, then negates it.
        prefs[settingsRepository.developerModeState] = ! settingsRepository.smoothingFlow.first()
    }

}
