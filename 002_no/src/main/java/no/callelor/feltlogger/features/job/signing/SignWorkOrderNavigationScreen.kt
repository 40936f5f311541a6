package no.callelor.feltlogger.features.job.signing

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.signing.ui.JobCard
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.compose.common.state.collectState

/**
 * The current job's work order: the file and the button that signs it. On a large screen the
 * button sits in the top bar.
 */
data object SignWorkOrderNavigationScreen : BaseScreen() {

    @Composable
    override fun Content() {
        val screenModel = rememberScreenModel<MainScreenViewModel>()
        val isExpanded = screenModel.largeScreenState.collectState().value

        val viewModel = rememberScreenModel<JobViewModel>()
        JobCard(viewModel, isExpanded)
    }
}
