package no.callelor.feltlogger.features.job.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest
import no.callelor.feltlogger.features.job.sync.JobMenuViewModel as JobOverviewViewModel
import no.callelor.feltlogger.features.job.action.ConfirmDialog as ConfirmDialogState

// Puts every confirm dialog emitted by the view model into the given state
internal suspend fun ConfirmDialogEffect(viewModel: JobOverviewViewModel, confirmDialog: MutableState<ConfirmDialogState?>) {
  // collectLatest drops work for an older dialog when a newer one arrives, so the state always
  // holds the latest emission.
  viewModel.intents.collectLatest { ConfirmDialogEmitter(confirmDialog, it) }
}
