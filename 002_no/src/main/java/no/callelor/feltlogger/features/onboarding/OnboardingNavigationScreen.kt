package no.callelor.feltlogger.features.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.feltlogger.features.onboarding.ui.OnBoardingScreen

data object OnboardingNavigationScreen : BaseScreen() {
    @Composable
    override fun Content() {
        // Both models come from rememberScreenModel, so they survive recomposition for this
        // screen's lifetime.
        val onBoardingViewModel = rememberScreenModel<OnBoardingHost>()
        // The large-screen flag is read from the shared MainScreenViewModel and collected as state,
        // so the onboarding UI recomposes when the window changes between compact and expanded.
        with(rememberScreenModel<MainScreenViewModel>()) {
            OnBoardingScreen(
                onBoardingViewModel,
                largeScreenState.collectAsState().value
            )
        }
    }
}
