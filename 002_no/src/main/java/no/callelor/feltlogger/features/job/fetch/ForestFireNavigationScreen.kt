package no.callelor.feltlogger.features.job.fetch

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.list.JobScreen as JobScreens
import no.callelor.feltlogger.features.job.fetch.JobViewModel as ForestFireViewModel
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.compose.common.state.collectState

data object ForestFireNavigationScreen : BaseScreen() {

    @Composable
    override fun Content() {

        val screenStateViewModel = rememberScreenModel<MainScreenViewModel>()
        // The large-screen flag is collected as Compose state, so a change of window size
        // recomposes this screen and passes the new value on (two grid columns when large).
        val isLargeScreen = collectState(screenStateViewModel.largeScreenState).value

        // The fire view model is remembered per screen, so it survives recomposition and is not
        // recreated on every pass.
        JobScreens(
            rememberScreenModel<ForestFireViewModel>(),
            isLargeScreen,
        )
    }

}
