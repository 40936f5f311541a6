/*
 * Shows the job menu content. It reads its layout flags from the shared main screen model, so this
 * screen holds no state of its own.
 */
package no.callelor.feltlogger.features.job.sync

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.jobmenu.ui.JobContent
import no.callelor.feltlogger.features.job.screens.JobScreen
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.shared.compose.utils.state.asComposeState

data object JobMenuNavigationScreen : BaseScreen(), JobScreen {

    @Composable
    override fun Content() {
        val jobMenuViewModel = rememberScreenModel<JobMenuViewModel>()
        val mainViewModel   = rememberScreenModel<MainScreenViewModel>()
        // Only an exact true opens the detail, so both null and false count as closed.
        val isOverlayVisible = mainViewModel.blendingEnabled.asComposeState().value == true
        val phoneMode       = mainViewModel.largeScreenState.collectAsState().value
        // With false as the starting value, the map counts as hidden until the flow emits.
        val mapSheetVisible  = mainViewModel.mapVisible.collectAsState(false).value

        JobContent(
            viewModel = jobMenuViewModel,
            phoneMode = phoneMode && mapSheetVisible,
            detailOpen = isOverlayVisible,
        )
    }


}
