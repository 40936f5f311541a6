/*
 * Shows key-figures detail for one assortment: Content gets the shared main view model for its
 * screen-size layout type, builds a detail view model from the screen's argument and passes both
 * to the detail composable.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.kodein.rememberScreenModel

import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.keyfiguresdetail.composables.KeyFiguresDetailContent
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.compose.common.state.collectState as collectAsLifecycleState

data class KeyFiguresDetailNavigationScreen(private val argument: KeyFiguresDetailArgument) : BaseScreen() {

    @Composable
    override fun Content() {

        val mainScreenViewModel = rememberScreenModel<MainScreenViewModel>()

        val layoutType = mainScreenViewModel.screenSizeTypeState.collectAsLifecycleState().value

        // The argument is handed over when the view model is created, so it is tied to this
        // screen's assortment.
        val viewModel = rememberScreenModel<KeyFiguresDetailArgument, KeyFiguresDetailViewModel2>(arg = argument)

        KeyFiguresDetailContent.KeyFiguresDetail(viewModel = viewModel, layoutType = layoutType)
    }
}
