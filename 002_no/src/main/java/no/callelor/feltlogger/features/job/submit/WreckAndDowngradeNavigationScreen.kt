/*
 * Builds a navigation screen that reads the direction switch state from the main screen model and
 * gives it, with the wreck and downgrade view model, to the controller composable.
 */
package no.callelor.feltlogger.features.job.submit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.job.wreckanddowngrade.ui.WreckAndDowngradeController
import no.callelor.feltlogger.features.navigation.BaseScreen

data class WreckAndDowngradeNavigationScreen(private val id: String = "wreck_and_downgrade") :
    BaseScreen() {

    @Composable
    override fun Content() {

        val mainModel = rememberScreenModel<MainScreenViewModel>()

        // Collecting as state recomposes the controller whenever the switch value changes.
        val switchState = mainModel.dirSwitch().collectAsState()

        val model = rememberScreenModel<WreckAndDowngradeViewModel>()

        WreckAndDowngradeController(model = model, switchState.value)

    }

    /**
     * The hash uses only id, as the generated equals does, so instances with the default id are
     * equal and hash alike.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
