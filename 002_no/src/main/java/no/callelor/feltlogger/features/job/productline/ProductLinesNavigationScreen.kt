package no.callelor.feltlogger.features.job.productline

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.compose.common.state.collectState as observeAsState

data class ProductLinesNavigationScreen(
    private val id: String = "productlines"
) : BaseScreen() {
    @Composable
    override fun Content() {
        val homeStateVM = rememberScreenModel<MainScreenViewModel>()
        // The main screen's state (its large-screen flag) is read here and passed on, so a change
        // in it recomposes this screen.
        val shouldReload = homeStateVM.largeScreenState.observeAsState().value
        val viewModel = rememberScreenModel<ProductLinesViewModel>()
        ProductLinesScreen(viewModel, shouldReload)
    }
}
