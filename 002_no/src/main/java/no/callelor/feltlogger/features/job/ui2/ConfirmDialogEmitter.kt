/*
 * Copies one dialog value into the shared state, where a null value means no dialog is shown.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.runtime.MutableState
import no.callelor.feltlogger.features.job.action.ConfirmDialog as ConfirmDialogState

internal fun ConfirmDialogEmitter(confirmDialog: MutableState<ConfirmDialogState?>, dialog: ConfirmDialogState?) {
  confirmDialog.value = dialog
}
