/*
 * Shows a job's reported volumes from the view model's report flow and syncing flow. The title and
 * subtitle come from the state. A refresh button is offered only when the state carries a job. The
 * content shows a progress bar while syncing, then ResultContent. VolumeContent branches on
 * DataState or NoDataState, and both branches offer ReportMenu. Actions go through onAction to
 * handleIntent, except the produced / forwarded switch, which calls showVolumes directly.
 */
package no.callelor.feltlogger.features.job.showvolume.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.BoxName
import no.callelor.common.model.ErrorState
import no.callelor.common.model.SuccessResult2
import no.callelor.design.compose.ui.selector.SegmentedSelector
import no.callelor.feltlogger.features.job.action2.DataState
import no.callelor.feltlogger.features.job.action2.FinishAction
import no.callelor.feltlogger.features.job.action2.JobAction
import no.callelor.feltlogger.features.job.action2.JobState
import no.callelor.feltlogger.features.job.action2.NoDataState
import no.callelor.feltlogger.features.job.action2.ReportButton
import no.callelor.feltlogger.features.job.report.ShowVolumeViewModel
import no.callelor.results.DataTable
import no.callelor.results.TableScaling
import no.callelor.ui.compose.common.components.result.ResultContent
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import no.callelor.ui.core.compose.components.state.AlertBoxKt
import org.jetbrains.compose.resources.painterResource

/**
 * The job's reported volumes: the report status alert, the produced / forwarded switch over the
 * volume table (the full table on a large screen, the narrow one otherwise), and the new-report
 * button with its options (report by hand, pick a production file). Without reported volumes it
 * says so and still offers the button. The toolbar reloads the report; back finishes the screen.
 */
@Composable
fun ShowVolumeViewModelTypeLauncher(viewModel: ShowVolumeViewModel, isLargeScreen: Boolean) {
    // Both flows are read as Compose state, so each emission recomposes the screen.
    val state = viewModel.reportFlow.collectAsState().value
    val syncing = viewModel.syncing.collectAsState().value
    // Keyed on the view model, the same lambda instance is kept across recompositions until the
    // view model changes.
    val onAction: (JobAction) -> Unit = remember(viewModel) { { viewModel.handleIntent(it) } }
    // A null job means the state has no data, e.g. while loading or after an error. Then neither
    // the refresh button nor the volume content is shown.
    val job = state.dataOrNull

    // The report flow names the report (produced or forwarded) as its reportId and the last
    // uploaded file as its name.
    val title = state.title ?: when (state) {
        is SuccessResult2 -> state.reportId
        is BoxName -> state.reportId
        is ErrorState -> state.reportId
        else -> null
    }
    // The subtitle falls back to a SuccessResult2's file name, but a blank name gives no subtitle
    // at all.
    ScreenScaffold(
        title = title,
        subtitle = state.subtitle ?: (state as? SuccessResult2)?.name?.takeIf { it.isNotBlank() },
        onBack = { onAction(FinishAction) },
        actions = {
            if (job != null) {
                // Refresh sends the job's own reloadIntent rather than a fixed action.
                IconButton(onClick = { onAction(job.reloadIntent) }) { Icon(Icons.Filled.Refresh, null) }
            }
        },
    ) {
        Column(Modifier.fillMaxSize()) {
            // The progress bar shows above the content whenever syncing is true, whatever state
            // the result is in.
            if (syncing) LinearProgressIndicator(Modifier.fillMaxWidth())
            ResultContent(result = state) {
                if (job != null) VolumeContent(job, isLargeScreen, onAction) { viewModel.showVolumes(it) }
            }
        }
    }
}

@Composable
private fun VolumeContent(
    job: JobState,
    isLargeScreen: Boolean,
    onAction: (JobAction) -> Unit,
    onShowProduced: (Boolean) -> Unit,
) {
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The alert, when present, comes first in both branches. The 16dp spacing separates it
        // from what follows.
        job.calleLorAlertBoxUIModel?.let { AlertBoxKt.AlertBox(Modifier, it, false, currentComposer, 0, 0) }
        // Tapping the chip that is already selected does nothing. Index 0 asks showVolumes for the
        // produced volumes (true), and any other index for the forwarded ones (false).
        when (job) {
            is DataState -> {
                // The first option shows the produced volumes, the second the forwarded ones.
                SegmentedSelector(options = job.segmentedButtons) { index ->
                    if (!job.segmentedButtons[index].selected) onShowProduced(index == 0)
                }
                ReportMenu(job.reportButton, onAction)
                // The table takes the height left over after the chips and menu. Rows are not
                // clickable. scaleOrScrollLargeScreen chooses ScaleOrScroll, and otherwise only
                // the first column scales.
                DataTable(
                    Modifier.weight(1f),
                    if (isLargeScreen) job.dataTable else job.dataTableSmall,
                    onRowClick = null,
                    scaling = if (job.scaleOrScrollLargeScreen) TableScaling.ScaleOrScroll else TableScaling.FirstColumnScales,
                )
            }
            is NoDataState -> Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Without data, the 48dp icon, message and menu are centred in a scrolling column,
                // so they stay reachable on short screens.
                Icon(painterResource(job.icon.drawable), null, Modifier.size(48.dp))
                Text(job.message, style = MaterialTheme.typography.bodyLarge)
                ReportMenu(job.reportButton, onAction)
            }
        }
    }
}

/** The new-report button; its menu holds the ways to report. Hidden once everything is reported. */
@Composable
private fun ReportMenu(button: ReportButton, onAction: (JobAction) -> Unit) {
    // Because this returns before remember, a disabled button drops the menu state, and the menu
    // starts closed when the button shows again.
    if (!button.enabled) return
    var open by remember { mutableStateOf(false) }
    Box {
        // The button itself sends nothing; it only opens the menu.
        Button(onClick = { open = true }) { Text(button.title) }
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // Each option closes the menu first, then sends its intent.
            button.options.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.title) },
                    leadingIcon = { Icon(painterResource(option.icon.drawable), null, Modifier.size(20.dp)) },
                    onClick = {
                        open = false
                        onAction(option.intent)
                    },
                )
            }
        }
    }
}
