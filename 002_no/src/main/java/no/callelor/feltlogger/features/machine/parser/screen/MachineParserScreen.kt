/*
 * Builds the parser screen from two view-model states: the result model and an overlay visibility
 * flag. Both are read on each recomposition and passed to a scaffold. The scaffold's title comes
 * from the result, its back action sends a FinishPage navigation intent, and its body renders the
 * result under a status overlay. User actions reach the view model only through its invoke method.
 */
package no.callelor.feltlogger.features.machine.parser.screen

import androidx.compose.b.e.c
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.common.model.ModelResult
import no.callelor.common.model.data
import no.callelor.feature.overlay.ui.MessageOverlayState
import no.callelor.feature.overlay.ui.StatusOverlay
import no.callelor.feltlogger.features.machine.parser.ParserViewModel
import no.callelor.feltlogger.features.machine.parser.intent.NavigateTo as NavigateToIntent
import no.callelor.feltlogger.features.machine.parser.intent.ParserUiModel
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.ui.compose.common.components.result.ResultContent
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import no.callelor.ui.compose.common.state.collectState
import obfshim.clean.*

@Composable
fun ParserContent(viewModel: ParserViewModel) {
    val results = collectState(viewModel.results).value
    val visible = collectState(viewModel.visible).value

    ScreenScaffold(
        title = results.title,
        onBack = { viewModel.invoke(NavigateToIntent(FinishPage)) },
        actions = { ParserActions(results, viewModel) },
        content = { ParserBody(results, visible) }
    )
}

@Composable
private fun ParserStatusOverlay(viewModel: ModelResult<ParserUiModel>, visible: Boolean) {
    val data = viewModel.data
    // The overlay is drawn only while the visible flag is true, and its message is read from the
    // current result data.
    if (visible) {
        StatusOverlay(
            Modifier.c(),
            MessageOverlayState(data.message)
        )
    }
}

@Composable
private fun ParserActions(viewModel: ModelResult<ParserUiModel>, item: ParserViewModel) {
    val data = viewModel.dataOrNull
    // No share button appears until the result carries data, so there is nothing to share before
    // then.
    if (data != null) {
        // A click sends the share intent held in the data back into the view model.
        val shareAction = { item.invoke(data.shareIntent) }
        IconButton(
            onClick = shareAction,
            content = ShareButton.shareButtonContent
        )
    }
}

@Composable
private fun ParserBody(viewModel: ModelResult<ParserUiModel>, visible: Boolean) {
    ResultContent(viewModel) {
        ParserStatusOverlay(viewModel, visible)
    }
}
