// Part of the library-name shim (Compose): the compiled-form entry to the onboarding pager, which the
// compose-lowered FeatureScreen calls as OnboardingScreen.OnboardingPager(..., composer, changed); it draws the
// source composable Screen of OnboardingScreen.kt.
package no.callelor.feltlogger.features.onboarding.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import no.callelor.feltlogger.features.onboarding.model.OnBoardingUiModel
import no.callelor.feltlogger.features.onboarding.model.OnboardingAction

object OnboardingScreen {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OnboardingPager(
        pagerState: PagerState,
        scope: CoroutineScope,
        uiModel: OnBoardingUiModel,
        expanded: Boolean,
        onAction: (OnboardingAction) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = { Screen(pagerState, scope, uiModel, expanded, onAction) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
