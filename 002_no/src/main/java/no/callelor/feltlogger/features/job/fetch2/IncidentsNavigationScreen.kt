/*
 * Renders the job screen from two screen models: the shared main model supplies the large-screen
 * state, and a JobViewModel drives JobContent.
 */
package no.callelor.feltlogger.features.job.fetch2

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.incidents.ui.JobContent
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.compose.common.state.collectState

data object IncidentsNavigationScreen : BaseScreen() {

    @Composable
    override fun Content() {
        val screenModel = rememberScreenModel<MainScreenViewModel>()
        // The large-screen value is passed on to JobContent as its maxWidth argument.
        val maxWidth = screenModel.largeScreenState.collectState().value

        val vm = rememberScreenModel<JobViewModel>()
        JobContent(vm, maxWidth)
    }
}
