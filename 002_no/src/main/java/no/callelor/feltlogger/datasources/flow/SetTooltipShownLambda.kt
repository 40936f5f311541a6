/*
 * Marks the tooltip as shown. It only ever writes true, so nothing here sets it back to false.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

private class SetTooltipShownLambda(private val settingsRepository: SettingsRepository) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[settingsRepository.tooltipState] = true
    }
}
