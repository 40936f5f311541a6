/*
 * Defines the navigation screen for the volume report. It obtains MainScreenViewModel and
 * ShowVolumeViewModel through rememberScreenModel and passes the volume model, together with the
 * current large-screen value, to ShowVolumeViewModelTypeLauncher.
 */
package no.callelor.feltlogger.features.job.report

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.showvolume.ui.ShowVolumeViewModelTypeLauncher
import no.callelor.feltlogger.features.navigation.BaseScreen as RootBaseScreen

data object ShowVolumeNavigationScreen : RootBaseScreen() {
    @Composable
    override fun Content() {
        // rememberScreenModel ties each model to this screen, so the models survive recomposition.
        val mainViewModel = rememberScreenModel<MainScreenViewModel>()
        // Read as state so the launcher recomposes whenever the main view model changes its
        // large-screen flag.
        val isLargeScreen = mainViewModel.largeScreenState.collectAsState()
        val viewModel = rememberScreenModel<ShowVolumeViewModel>()

        ShowVolumeViewModelTypeLauncher(viewModel = viewModel, isLargeScreen = isLargeScreen.value)
    }
}
