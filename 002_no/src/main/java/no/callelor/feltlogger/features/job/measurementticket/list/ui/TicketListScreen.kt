/*
 * Draws the ticket list from the view model's state flow and sends every user action back through
 * handleAction as a TicketIntent. The state's title and subtitle head the scaffold, and
 * ResultContent gets the whole result along with a retry. The filter's open flag is held here,
 * across recompositions.
 */
package no.callelor.feltlogger.features.job.measurementticket.list.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.cards.ui.CardsContent
import no.callelor.dropdown.DropDownField
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.job.measurementticket.list.MeasurementListViewModel
import no.callelor.feltlogger.features.job.measurementticket.list.intent.GoToTicketDetails
import no.callelor.feltlogger.features.job.measurementticket.list.intent.NavigateTo
import no.callelor.feltlogger.features.job.measurementticket.list.intent.NoOpIntent
import no.callelor.feltlogger.features.job.measurementticket.list.intent.TicketIntent
import no.callelor.results.DataTable
import no.callelor.ui.compose.common.components.result.ResultContent
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/**
 * The job's measurement tickets: the filter picker (when the list is not narrowed to given
 * tickets), then the tickets as a table on a large layout or as cards otherwise. A row or card
 * opens that ticket's details; a failed load offers a retry.
 */
@Composable
fun TicketListScreen(viewModel: MeasurementListViewModel, isLocal: Boolean) {
    val result = viewModel.state.collectAsState().value
    // Keyed on the view model, so the same callback is handed down on each recomposition and a new
    // one is made only for a new view model.
    val onAction: (TicketIntent) -> Unit = remember(viewModel) { { intent -> viewModel.handleAction(intent) } }
    // The dropdown's open state, kept here so it stays set across recompositions.
    val filterOpen = remember { mutableStateOf(false) }

    ScreenScaffold(
        title = result.title,
        subtitle = result.subtitle,
        onBack = { onAction(NavigateTo(FinishPage)) },
    ) {
        ResultContent(result = result, onRetry = { onAction(NoOpIntent) }) {
            // With no data in the result, the content draws nothing.
            val model = result.dataOrNull ?: return@ResultContent
            Column(Modifier.fillMaxSize()) {
                // A null filter leaves the picker out. An index past the end of itemIntents sends
                // nothing; index 1, for example, sends itemIntents[1].
                model.filter?.let { filter ->
                    // The picked item's position selects the intent at the same position.
                    DropDownField.renderField(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        filterOpen,
                        filter.dropDownUiModel,
                        { index -> filter.itemIntents.getOrNull(index)?.let(onAction) },
                        currentComposer,
                        0,
                    )
                }
                // Both layouts open a ticket the same way: the table through the clicked row's
                // rowId, the cards through the id they hand back.
                if (isLocal) {
                    DataTable(
                        Modifier.fillMaxSize(),
                        model.dataTableUiModel,
                        { row -> onAction(GoToTicketDetails(row.rowId)) },
                        null,
                    )
                } else {
                    // The cards scroll through this modifier; the table is given no scroll
                    // modifier here.
                    CardsContent(
                        Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                        model.cardsUiModel,
                    ) { id -> onAction(GoToTicketDetails(id)) }
                }
            }
        }
    }
}
