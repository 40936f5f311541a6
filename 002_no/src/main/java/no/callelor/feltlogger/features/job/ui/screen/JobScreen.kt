/*
 * Renders the job screen from the view model's state: a scaffold with a title and back action, a
 * grid of incident cards, a scrollbar, and an add button laid over the bottom of the grid. Every
 * user action becomes a JobAction sent through one handler to the view model's handleIntent,
 * whether it comes from back, a card click or the add button. The enable flag is used only to pick
 * the column count.
 */
package no.callelor.feltlogger.features.job.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.fetch2.JobViewModel
import no.callelor.feltlogger.features.job.incident.model.IncidentsModel
import no.callelor.feltlogger.features.job.incident.model.JobAction
import no.callelor.feltlogger.features.job.incident.model.NavigateTo
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.ui.feedback.text.ActionButton as BottomButton
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold as AppScaffold
import no.callelor.design.compose.ui.components.state.ModelResultContent as StateContent
import no.callelor.ui.compose.common.dimens.Dimens
import no.callelor.ui.scrollbar.scrollbar
import no.callelor.ui.scrollbar.VerticalScrollbar as ScrollIndicator
import no.callelor.feltlogger.features.job.incidents.ui.IncidentCard as IncidentItem

@Composable
fun JobContent(
    viewModel: JobViewModel,
    enable: Boolean
) {
    // collectAsState needs a StateFlow here, and reading its value makes this composable recompose
    // on each new state.
    val s = viewModel.state.collectAsState()
    val state: ModelResult<IncidentsModel> = s.value

    // Back, the cards and the add button all share this one handler, so every action reaches the
    // view model the same way.
    val handle: (JobAction) -> Unit = { intent -> viewModel.handleIntent(intent) }

    AppScaffold(
        title = state.title,
        onBack = { handle(NavigateTo(FinishPage)) },
    ) {
        StateContent(result = state) {
            // The cards and the add button both read from this same model, so they reflect one
            // snapshot per recomposition.
            val incidents = state.dataOrNull as IncidentsModel

            Box(modifier = Modifier.fillMaxSize()) {
                // The grid, the scrollbar modifier and the indicator must share this remembered
                // state so that they track the same scroll position across recompositions.
                val gridState = rememberLazyGridState()
                val modifier = Modifier.scrollbar(gridState)
                // Leave room below the last row for the bottom button and the navigation bar.
                val bottomPadding = Dimens.bottomButtonHeight +
                    WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                // If the button height is 56.dp and the navigation bar is 24.dp, the bottom
                // padding is 80.dp. This lets the last row scroll clear of the overlaid button.
                val listPadding =
                    PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = bottomPadding)

                LazyVerticalGrid(
                    // Two columns when enabled, otherwise a single column.
                    columns = GridCells.Fixed(if (enable) 2 else 1),
                    modifier = modifier,
                    state = gridState,
                    contentPadding = listPadding,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Each card gets its own ItemSelectAction bound to its incident, so a click
                    // sends that card's intent.
                    items(incidents.incidentList) { item ->
                        IncidentItem(
                            incident = item,
                            onClick = ItemSelectAction(handle, item),
                        )
                    }
                }

                // Children drawn later in the Box sit on top of the grid, so the indicator and
                // button overlay it at the bottom.
                ScrollIndicator(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    state = gridState,
                )

                // The navigation bar insets keep the button above the system bar. What the add
                // button does comes from the model's intent, not from this screen.
                BottomButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(WindowInsets.navigationBars.asPaddingValues()),
                    text = incidents.buttonAdd.title,
                    onClick = { handle(incidents.buttonAdd.intent) },
                )
            }
        }
    }
}
