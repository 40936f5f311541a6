package no.callelor.feltlogger.features.job.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.login.components.LoginScreen
import no.callelor.feltlogger.features.navigation.BaseScreen

/** The SkogData login of one client (by organisation number), as the client picker opens it. */
data class SkogDataLoginNavigationScreen(
    private val args: SkogDataLoginArguments
) : BaseScreen() {
    @Composable
    override fun Content() {
        // The arguments are given to the screen model factory, so the model logs in to this client.
        val viewModel = rememberScreenModel<SkogDataLoginArguments, LoginViewModel>(arg = args)
        // The form is centred on a compact window and kept at the top of a large one.
        val isLargeScreen = rememberScreenModel<MainScreenViewModel>().largeScreenState.collectAsState().value
        LoginScreen(viewModel, isCompact = !isLargeScreen)
    }
}
