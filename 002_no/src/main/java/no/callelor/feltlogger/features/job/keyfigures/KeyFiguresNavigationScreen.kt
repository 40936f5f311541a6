/*
 * Builds the key-figures job screen: it obtains the main and key-figures screen models and passes
 * the key-figures model and the current screen size type to JobScreen.
 */
package no.callelor.feltlogger.features.job.keyfigures

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.common.MainScreenViewModel
import no.callelor.feltlogger.features.navigation.BaseScreen
import no.callelor.ui.compose.common.state.collectState as collectAsState

data class KeyFiguresNavigationScreen(
    private val id: String = "keyfigures"
) : BaseScreen() {

    @Composable
    override fun Content() {
        val mainScreenModel: MainScreenViewModel = rememberScreenModel()
        // Reading value inside Content makes it recompose whenever the screen size type changes.
        val screenSizeType = mainScreenModel.screenSizeTypeState.collectAsState()
        val keyFiguresViewModel: KeyFiguresViewModel = rememberScreenModel()

        JobScreen(
            keyFiguresViewModel,
            screenSizeType.value
        )
    }
}
