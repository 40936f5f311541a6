package no.callelor.feltlogger.features.job.keyfiguresdetail.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import no.callelor.feltlogger.features.job.keyfiguresdetail.KeyFiguresDetailViewModel2
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.FinishAction
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import no.callelor.ui.screen.size.ScreenSizeType

object KeyFiguresDetailContent {

    /**
     * The key figures of one assortment under the state's title and subtitle (the assortment and
     * the order), laid out for [layoutType]; back finishes the screen.
     */
    @Composable
    fun KeyFiguresDetail(viewModel: KeyFiguresDetailViewModel2, layoutType: ScreenSizeType) {
        val state by viewModel.state.collectAsState()
        ScreenScaffold(
            title = state.title,
            subtitle = state.subtitle,
            onBack = { viewModel.handleIntent(FinishAction) },
        ) {
            DetailScreen(state = state, size = layoutType, onAction = viewModel::handleIntent)
        }
    }
}
