/*
 * Records the maps blending flag in preferences and mirrors it to appInfo by enabling or disabling
 * the setting with the same name.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

internal class SetMapsGraphicsBlendingLambda(private val settingsRepository: SettingsRepository,
                                            private val on: Boolean) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[settingsRepository.mapsBlendingState] = on
        // The preference write comes first. The when covers both Boolean values, so each call
        // reaches exactly one appInfo method.
        when (on) {
            true -> settingsRepository.appInfo.enableSetting("mapsGraphicsBlendingOn.setting")
            false -> settingsRepository.appInfo.disableSetting("mapsGraphicsBlendingOn.setting")
        }
    }
}
