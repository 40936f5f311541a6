/*
 * Builds the measurement ticket list screen. It reads the large-screen flag from the shared main
 * screen model, gets a list view model for these arguments, and hands both to the ticket list UI.
 */
package no.callelor.feltlogger.features.job.measurementticket.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.measurementticket.list.ui.TicketListScreen
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.compose.common.state.collectState as collectAsUiState

data class MeasurementListNavigationScreen(private val args: MeasurementListArguments) : BaseScreen() {
    @Composable
    override fun Content() {
        val mainScreenViewModel = rememberScreenModel<MainScreenViewModel>()
        // The flag is collected as state, so any change in the main screen model's large-screen
        // state recomposes this content with the new value.
        val isLocal by mainScreenViewModel.largeScreenState.collectAsUiState()
        // The list view model is created with the screen arguments as its parameter
        val viewModel = rememberScreenModel<MeasurementListArguments, MeasurementListViewModel>(arg = args)

        TicketListScreen(viewModel, isLocal)
    }
}
