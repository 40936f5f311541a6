/*
 * Shows a finish button while the main screen model reports being near a point, and the job screen
 * otherwise. Pressing finish sends a navigation intent to FinishPage through the pick-job model.
 */
package no.callelor.feltlogger.features.job.cache

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.common.android.ui.compose.components.ActionButton
import no.callelor.ui.compose.common.state.collectState as rememberFlowState
import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.detail2.JobContent as JobScreen
import no.callelor.feltlogger.features.job.model.NavigateTo
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.navigation.BaseScreen
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.finish

data object PickJobNavigationScreen : BaseScreen() {
    @Composable
    override fun Content() {
        // rememberScreenModel keeps both models across recompositions of this screen.
        val jobViewModel = rememberScreenModel<PickJobViewModel>()
        val mainViewModel = rememberScreenModel<MainScreenViewModel>()

        // Collected as state, so each new nearPointState emission recomposes Content and can
        // switch between the two branches.
        val isNearPoint = rememberFlowState(mainViewModel.nearPointState).value
        if (isNearPoint) {
            ActionButton(
                text = stringResource(Res.string.finish),
                onClick = { onFinish(jobViewModel) },
            ) {
            }
        } else {
            JobScreen(jobViewModel)
        }
    }

    private fun onFinish(viewModel: PickJobViewModel) {
        // Navigation is left to the model's intent handling rather than done directly here.
        viewModel.onIntent(NavigateTo(FinishPage))
    }
}
