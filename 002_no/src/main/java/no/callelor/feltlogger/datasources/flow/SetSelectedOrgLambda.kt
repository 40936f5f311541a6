/*
 * Writes the given orgNum string into the selected-org preference, replacing any earlier value.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

private class SetSelectedOrgLambda(private val settingsRepository: SettingsRepository, private val orgNum: String) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[settingsRepository.selectedOrgState] = orgNum
    }
}
