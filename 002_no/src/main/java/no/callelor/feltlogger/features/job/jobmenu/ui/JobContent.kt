package no.callelor.feltlogger.features.job.jobmenu.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.filterNotNull
import no.callelor.common.model.data
import no.callelor.design.compose.ui.components.state.ModelResultContent
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.job.action.ConfirmDialog
import no.callelor.feltlogger.features.job.action.Intent
import no.callelor.feltlogger.features.job.action.JobList
import no.callelor.feltlogger.features.job.action.NavigateTo
import no.callelor.feltlogger.features.job.action.NotLoggedInToCurrentJobs
import no.callelor.feltlogger.features.job.sync.JobMenuViewModel
import no.callelor.feltlogger.features.job.ui2.ConfirmJobDialog
import no.callelor.feltlogger.features.job.ui2.ConfirmDialogEffect
import no.callelor.feltlogger.features.job.ui2.JobSummaryCard
import no.callelor.feltlogger.features.job.ui2.renderJobList
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/**
 * The current job's menu: the job's sections as a list, or, while the user is not logged in to the
 * job's client, the card offering login or delete; over it the confirm dialog the menu asks for.
 * While [detailOpen], the list's top section (map and sign-off buttons) is disabled; in [phoneMode]
 * the list takes the whole pane.
 */
@Composable
fun JobContent(viewModel: JobMenuViewModel, phoneMode: Boolean, detailOpen: Boolean) {
    val result = viewModel.jobs.collectAsState().value
    // The list's top section takes the job's map features once they are loaded.
    val features = remember(viewModel) { viewModel.features.filterNotNull() }
    val onAction: (Intent) -> Unit = { viewModel.handleIntent(it) }
    val confirmDialog = remember { mutableStateOf<ConfirmDialog?>(null) }
    // Every confirm dialog the repository emits replaces the one shown.
    LaunchedEffect(viewModel) {
        ConfirmDialogEffect(viewModel, confirmDialog)
    }
    ScreenScaffold(
        title = (result.dataOrNull as? JobList)?.name,
        onBack = { onAction(NavigateTo(FinishPage)) },
    ) {
        ModelResultContent(result = result) {
            when (val detail = result.data) {
                is JobList -> renderJobList(
                    modifier = if (phoneMode) Modifier.fillMaxSize() else Modifier,
                    jobList = detail,
                    features = features,
                    enabled = !detailOpen,
                    onClick = onAction,
                )
                is NotLoggedInToCurrentJobs -> JobSummaryCard(Modifier, detail, onAction)
                // The combined job data before its sections are built draws nothing of its own.
                else -> Unit
            }
        }
    }
    ConfirmJobDialog(confirmDialog, onAction)
}
