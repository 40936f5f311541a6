package no.callelor.feltlogger.features.job.fetch

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.list.JobScreens
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.compose.common.state.collectState

data object ForestFireNavigationScreen : BaseScreen() {

    @Composable
    override fun Content() {

        val screenStateViewModel = rememberScreenModel<MainScreenViewModel>()
        // The authentication flag is collected as Compose state, so a login or logout recomposes
        // this screen and passes the new value on.
        val isAuthenticated = collectState(screenStateViewModel.state).value

        // The fire view model is remembered per screen, so it survives recomposition and is not
        // recreated on every pass.
        JobScreens(
            rememberScreenModel<ForestFireViewModel>(),
            isAuthenticated,
        )
    }

}
