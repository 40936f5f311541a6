/*
 * Screen for reporting volume. It reads the large-screen state from a MainScreenViewModel, gets a
 * ReportVolumeJob screen model built from the screen's argument, and renders both through
 * SummaryContent.
 */
package no.callelor.feltlogger.features.job.reportvolume

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.features.job.reportvolume.overview.SummaryContent
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.feltlogger.features.job.reportvolume.ReportVolumeJob as ReportVolumeViewModel
import no.callelor.ui.compose.common.state.collectState as collectAsUiState

data class ReportVolumeNavigationScreen(private val args: ReportVolumeArgument) : BaseScreen() {
  @Composable
  override fun Content() {
    val screenStateViewModel = rememberScreenModel<MainScreenViewModel>()
    // Reading value from the collected state means each new state recomposes Content.
    val state = screenStateViewModel.largeScreenState.collectAsUiState().value

    // The screen model is created from args and remembered for this screen, so recomposition
    // reuses it.
    val jobScreenViewModel = rememberScreenModel<ReportVolumeArgument, ReportVolumeViewModel>(arg = args)

    SummaryContent(jobScreenViewModel, state)
  }
}
