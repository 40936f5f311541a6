/*
 * Stores a location rate level in preferences.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

private class SetLocationRateLevelLambda(
    private val settingsRepository: SettingsRepository,
    private val level: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // The stored value is whatever CyclicIndex.clampIndex returns for level, not the raw
        // argument.
        prefs[settingsRepository.locationRateState] = CyclicIndex.clampIndex(level)
    }
}
