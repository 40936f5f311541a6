package no.callelor.feltlogger.features.job.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest
import no.callelor.feltlogger.features.job.overview.JobOverviewViewModel
import no.callelor.feltlogger.features.job.overview.model.ConfirmDialogState

// Puts every confirm dialog emitted by the view model into the given state
suspend fun ConfirmDialogEffect(viewModel: JobOverviewViewModel, confirmDialog: MutableState<ConfirmDialogState?>) {
  // collectLatest drops work for an older dialog when a newer one arrives, so the state always
  // holds the latest emission.
  viewModel.confirmDialogs.collectLatest { ConfirmDialogEmitter(confirmDialog, it) }
}
