package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Stores the key of the theme mode in the preferences.
 */
class SetThemeModeAction(
    private val owner: SettingsRepository,
    private val mode: ThemeMode
) {
    /**
     * Writes the key string rather than the enum, so a read maps any unmatched string back to
     * Auto.
     */
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.getThemeModeState(owner)] = mode.key()
    }
}
