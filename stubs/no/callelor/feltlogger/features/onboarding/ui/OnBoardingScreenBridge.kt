// Part of the library-name shim (Compose): the source-signature form of the compose-lowered onboarding screen
// (FeatureScreen.kt), which OnboardingNavigationScreen calls as OnBoardingScreen(host, expanded). It is drawn in a
// box, so the backdrop and the pages lie over each other as the lowered screen lays them out.
package no.callelor.feltlogger.features.onboarding.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import no.callelor.feltlogger.features.onboarding.OnBoardingHost
import no.callelor.feltlogger.features.onboarding.screen.FeatureScreen

@Composable
fun OnBoardingScreen(host: OnBoardingHost, expanded: Boolean) {
    Box(Modifier.fillMaxSize()) {
        FeatureScreen(host, expanded, currentComposer, 0)
    }
}
