/*
 * Shows one measurement ticket. The wide-layout flag is read as state from the shared main screen
 * model and passed to the ticket content, together with a detail model built from the screen's
 * arguments.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.measurementticket.detail.screen.MeasurementTicketContent
import no.callelor.feltlogger.features.navigation.BaseScreen

data class MeasurementDetailNavigationScreen(private val args: MeasurementDetailArguments) : BaseScreen() {
    @Composable
    override fun Content() {
        val activityViewModel: MainScreenViewModel = rememberScreenModel()
        val isWide = activityViewModel.largeScreenState.collectAsState()

        // The arguments reach the detail model through this factory lambda.
        val detailViewModel: MeasurementDetailViewModel =
            rememberScreenModel(arg = { args })

        MeasurementTicketContent(
            viewModel = detailViewModel,
            isWide = isWide.value
        )
    }
}
