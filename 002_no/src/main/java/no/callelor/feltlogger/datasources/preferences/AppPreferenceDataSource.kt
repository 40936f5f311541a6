package no.callelor.feltlogger.datasources.preferences

import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.flow.first
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.features.destination.OnBoarding

/**
 * The app's own preferences as the navigation host reads them at start: whether a new user still
 * has the onboarding to see.
 */
class AppPreferenceDataSource(private val settingsRepository: SettingsRepository) {

    /**
     * The onboarding screen while this device has not shown it, else null. Handing it out records
     * it as shown, so the onboarding opens once, at the first start.
     */
    suspend fun pendingOnboardingScreen(): Screen? {
        if (settingsRepository.getOnboardingFlow().first() == true) return null
        settingsRepository.setOnboardingShown(true)
        return OnBoarding.screen
    }
}
