package no.callelor.feltlogger.features.navigation

import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.features.destination.OnBoarding

internal class FullscreenOnboardingLauncher(
    private val appPreferenceDataSource: Lazy<SettingsRepository>,
    private val fullscreenNavigator: Navigator,
) {
    /**
     * Start watching for state of the onboarding not seen flag,
     * whenever it is true, push Onboarding screen.
     */
    suspend fun launch() {
        // collectLatest cancels the previous handler on each new value, and the call suspends for
        // as long as the flow keeps emitting.
        appPreferenceDataSource
            .value
            .getOnboardingFlow().map { shown -> shown != true }
            .collectLatest { isOnboardingNotSeen ->
                if (isOnboardingNotSeen) {
                    Logger.info("NavHost", "Show onboarding")
                    // A new screen is pushed on every true value, so repeated true values stack
                    // duplicates.
                    fullscreenNavigator.push(OnBoarding.screen)
                } else {
                    Logger.debug("NavHost", "Don't show onboarding")
                }
            }
    }
}
