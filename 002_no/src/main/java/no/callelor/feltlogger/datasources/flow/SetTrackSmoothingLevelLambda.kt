/*
 * Stores the track smoothing level in preferences.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

private class SetTrackSmoothingLevelLambda(
    private val settingsRepository: SettingsRepository,
    private val level: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Writes the repository's clampTrackSmoothingLevel result for level, not the raw argument.
        prefs[settingsRepository.trackSmoothingLevelState] = settingsRepository.clampTrackSmoothingLevel(level)
    }
}
