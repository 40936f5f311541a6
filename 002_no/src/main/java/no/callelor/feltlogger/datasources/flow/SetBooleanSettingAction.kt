/*
 * Writes the boolean captured at construction into the preferences, under the key that getRaw
 * returns for the owner.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the boolean setting in the preferences. */
class SetBooleanSettingAction(
    private val owner: SettingsRepository,
    private val on: Boolean
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.getRaw(owner)] = on
    }
}
