/*
 * Maps each upstream value's stored theme key to a ThemeMode and passes it downstream. A missing
 * key, or any key other than Dark's or Light's, yields Auto.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ThemeModeCollector<T>(
    private val downstream: FlowCollector<ThemeMode>,
    private val owner: SettingsRepository
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be Preferences, or this cast throws.
        val preferences = value as Preferences
        val name = preferences[SettingsRepository.getThemeModeState(owner)]
        val mode = when (name) {
            ThemeMode.Dark.key() -> ThemeMode.Dark
            ThemeMode.Light.key() -> ThemeMode.Light
            else -> ThemeMode.Auto
        }
        downstream.emit(mode)
    }
}
