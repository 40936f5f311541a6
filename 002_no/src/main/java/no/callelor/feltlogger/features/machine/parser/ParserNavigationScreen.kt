package no.callelor.feltlogger.features.machine.parser

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.kodein.rememberScreenModel
import no.callelor.feltlogger.features.machine.parser.screen.ParserContent
import no.callelor.feltlogger.features.navigation.BaseScreen

/**
 * Shows a machine file parsed by the [ParserViewModel] made for these arguments.
 */
data class ParserNavigationScreen(private val args: ParserViewArguments) : BaseScreen() {
    @Composable
    override fun Content() {
        // The screen model is kept for this screen, so recomposition does not parse the file again.
        val viewModel: ParserViewModel = rememberScreenModel(arg = args)
        ParserContent(viewModel)
    }
}
