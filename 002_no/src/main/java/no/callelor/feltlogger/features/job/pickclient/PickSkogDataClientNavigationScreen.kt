package no.callelor.feltlogger.features.job.pickclient

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.job.pickclient.ui.renderPickClient
import no.callelor.feltlogger.features.navigation.BaseScreen

data class PickSkogDataClientNavigationScreen(
    private val args: PickClientArguments
) : BaseScreen() {
    @Composable
    override fun Content() {
        // The arguments are given to the screen model factory, so the model gets showClientLoggedIn
        // to filter the clients with.
        val viewModel = rememberScreenModel<PickClientArguments, PickClientViewModel>(arg = args)
        viewModel.renderPickClient()
    }
}
