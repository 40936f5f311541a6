/*
 * Voyager screen with one button whose tap starts an auth session refresh through its screen
 * model; it reads no state and shows nothing else.
 */
package no.callelor.feltlogger.features.map.mapnojob

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.feedback.text.ActionButton
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.goToMapNoJob

data object MapNoJobNavigationScreen : BaseScreen() {
    @Composable
    override fun Content() {
        // Obtained through Kodein and kept by Voyager for this screen.
        val viewModel = rememberScreenModel<MapNoJobViewModel>()
        ActionButton(
            text = stringResource(Res.string.goToMapNoJob),
            onClick = { viewModel.launchAuthRefresh() },
        )
    }
}
