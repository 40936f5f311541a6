/*
 * Shows the view model's ModelResult state inside a scaffold and turns every user input into a
 * WreckAndDowngradeAction passed to model.onIntent. Data flows one way: uiState is read, a when
 * over the result's kind picks what to draw, and the same onAction callback is handed to the
 * tables so that back, retry and the selector all reach the view model by one path. No state is
 * kept here, and even the selected type is read from the ui model.
 */
package no.callelor.feltlogger.features.job.wreckanddowngrade.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.ModelResult
import no.callelor.design.compose.ui.selector.SegmentedSelector
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.job.submit.WreckAndDowngradeViewModel
import no.callelor.feltlogger.features.job.wreckanddowngrade.ClearAction
import no.callelor.feltlogger.features.job.wreckanddowngrade.NavigateTo
import no.callelor.feltlogger.features.job.wreckanddowngrade.SwitchType
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradeAction
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradePerAssortmentUiModel
import no.callelor.results.DataTable
import no.callelor.results.TableScaling
import no.callelor.ui.compose.common.state.collectState
import no.callelor.ui.compose.components.feedback.messages.LoadingIndicator
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import no.callelor.ui.compose.core.widgets.status.ErrorMessage

/**
 * The job's wreck and downgrade: the per assortment / by item provider switch over the tables. On
 * a large screen (isLargeScreen) the tables stand side by side, else they stack. A failure offers
 * to fetch again; back finishes the screen.
 */
@Composable
fun WreckAndDowngradeController(model: WreckAndDowngradeViewModel, isLargeScreen: Boolean) {
    // Title and subtitle are read from this value before the when, so the scaffold shows them in
    // every state, Loading and Error included.
    val state = collectState(model.uiState).value
    // A single callback for every child means this screen never changes anything itself; each
    // change comes back through uiState.
    val onAction: (WreckAndDowngradeAction) -> Unit = { model.onIntent(it) }

    ScreenScaffold(
        title = state.title,
        subtitle = state.subtitle,
        onBack = { onAction(NavigateTo(FinishPage)) },
    ) {
        // Updating draws the same tables as Success, so the old data stays on screen while a new
        // fetch runs instead of falling back to the spinner.
        when (state) {
            is ModelResult.Loading -> LoadingIndicator(Modifier.height(100.dp))
            is ModelResult.Error -> Column(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ErrorMessage(Modifier, state)
                // Retry resets nothing on screen; the next state comes from uiState.
                TextButton(onClick = { onAction(ClearAction) }) { Text("Retry") }
            }
            is ModelResult.Empty -> Text(
                state.message.orEmpty(),
                Modifier.fillMaxWidth().padding(16.dp),
                style = MaterialTheme.typography.bodyLarge,
            )
            is ModelResult.Success -> WreckAndDowngradeTables(state.data, isLargeScreen, onAction)
            is ModelResult.Updating -> WreckAndDowngradeTables(state.data, isLargeScreen, onAction)
        }
    }
}

/**
 * Which option is selected comes only from segmentedButtons. A tap on it asks for SwitchType, and
 * the highlight moves when the view model sends a new model.
 */
@Composable
private fun WreckAndDowngradeTables(
    uiModel: WreckAndDowngradePerAssortmentUiModel,
    isLargeScreen: Boolean,
    onAction: (WreckAndDowngradeAction) -> Unit,
) {
    // The selector keeps its own height; the tables area below gets weight(1f) and takes all the
    // remaining height.
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Exactly one option is selected; pressing the other switches the view.
        SegmentedSelector(
            modifier = Modifier.padding(horizontal = 16.dp),
            options = uiModel.segmentedButtons,
        ) { index ->
            if (!uiModel.segmentedButtons[index].selected) onAction(SwitchType)
        }
        // Each table takes an equal share of the space and scrolls inside it.
        val tables: @Composable (Modifier) -> Unit = { share ->
            uiModel.dataTables.forEach { table ->
                Column(share.padding(16.dp)) {
                    // Without this check an untitled table would get an empty text line above it.
                    if (table.title.isNotEmpty()) {
                        Text(table.title, style = MaterialTheme.typography.titleMedium)
                    }
                    // onRowClick is null, so the rows take no clicks here.
                    DataTable(Modifier, table, onRowClick = null, scaling = TableScaling.ScaleOrScroll)
                }
            }
        }
        // The share modifier is Modifier.weight(1f) built inside the Row or Column scope, so every
        // table gets the same weight.
        if (isLargeScreen) {
            // In a Row the equal weights split the width: two tables get half each, three get a
            // third each.
            Row(Modifier.fillMaxWidth().weight(1f), horizontalArrangement = Arrangement.Start) { tables(Modifier.weight(1f)) }
        } else {
            // In a Column the same weights split the height left below the selector, so two tables
            // get half of it each.
            Column(Modifier.fillMaxWidth().weight(1f)) { tables(Modifier.weight(1f)) }
        }
    }
}
