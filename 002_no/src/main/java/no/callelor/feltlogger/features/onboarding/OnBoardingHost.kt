/*
 * Exposes the onboarding state to the screen and hands user actions to OnBoardingViewModel, both
 * tied to the coroutine scope from ScopedScreenModel.
 */
package no.callelor.feltlogger.features.onboarding

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.navigation.ScopedScreenModel
import no.callelor.feltlogger.features.onboarding.model.OnboardingAction
import no.callelor.feltlogger.features.onboarding.model.OnBoardingUiModel

class OnBoardingHost(
    private val viewModel: OnBoardingViewModel
) : ScopedScreenModel() {

    /**
     * Sharing stops five seconds after the last collector leaves, so a brief resubscription reuses
     * the running upstream; BoxName() is what collectors see first.
     */
    val uiState: StateFlow<ModelResult<OnBoardingUiModel>> =
        viewModel.state.stateIn(
            scope,
            SharingStarted.WhileSubscribed(5000),
            BoxName()
        )

    fun dispatch(intent: OnboardingAction) {
        // Each action gets its own coroutine, so dispatch returns at once without waiting for the
        // action to finish.
        scope.launch {
            viewModel.handleIntent(intent)
        }
    }
}
