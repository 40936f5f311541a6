/*
 * Writes the captured shown flag into the preferences under the owner's onboarding key, leaving
 * other entries untouched.
 */
package no.callelor.feltlogger.datasources.flow

import androidx.datastore.preferences.core.MutablePreferences

/** Mutating action — persisted shown flag. */
class SetShownAction(
    private val owner: SettingsRepository,
    private val shown: Boolean
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.getOnboardingKey(owner)] = shown
    }
}
