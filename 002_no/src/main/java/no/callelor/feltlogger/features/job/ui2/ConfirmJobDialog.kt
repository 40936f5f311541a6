/*
 * Shows a confirmation alert while the shared dialog state holds a ConfirmDialog and draws nothing
 * while it is null. The body shows the dialog's title and, for a ConfirmDeleteJob only, one block
 * per job status with a tinted check or cross icon. Every way of closing (a dismiss request,
 * cancel or confirm) ends in dismissDialog, which clears the state and sends DialogClose.
 * Confirming first sends the dialog's own intent, if it has one, so the caller receives that
 * intent before DialogClose.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import no.callelor.ui.shared.compose.TrackComponent as TrackScreen
import no.callelor.ui.shared.compose.trackComponent as screenTag
import no.callelor.feltlogger.features.job.action.ConfirmDeleteJob
import no.callelor.feltlogger.features.job.action.ConfirmDialog
import no.callelor.feltlogger.features.job.action.DialogClose
import no.callelor.feltlogger.features.job.action.Intent
import no.callelor.feltlogger.features.job.action.Status
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.baseline_check_24
import resources.baseline_close_24
import unnamed.success

@Composable
internal fun ConfirmJobDialog(dialog: MutableState<ConfirmDialog?>, onAction: (Intent) -> Unit) {
    // Reading the state into a local gives the lambdas below a non-null snapshot that a smart cast
    // on dialog.value could not provide, and they keep that snapshot after a click clears the
    // state.
    val actualDialog = dialog.value
    if (actualDialog != null) {
        TrackScreen("JobMenuConfirmJobDialog")
        AlertDialog(onDismissRequest = { dismissOnConfirm(dialog, onAction) },
            confirmButton = { ConfirmButton(onAction, actualDialog, dialog) },
            modifier = Modifier.screenTag("JobMenuConfirmJobDialog"),
            dismissButton = { CancelButton(dialog, onAction) },
            text = { JobDetails(actualDialog) },
            tonalElevation = 0.dp
        )
    }
}

@Composable
private fun JobDetails(confirmDialog: ConfirmDialog) {
    Column {
        Text(text = confirmDialog.title,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium)
        // Only delete confirmations carry job statuses; any other ConfirmDialog shows just its
        // title.
        if (confirmDialog is ConfirmDeleteJob) {
            confirmDialog.jobStatus.forEach { status ->
                JobItem(status)
            }
        }
    }
}

@Composable
private fun ConfirmButton(
    onAction: (Intent) -> Unit,
    confirmDialog: ConfirmDialog,
    dialog: MutableState<ConfirmDialog?>
) {
    TextButton(onClick = { confirmJob(onAction, confirmDialog, dialog) }) {
        // The label is drawn inside the button's RowScope, passed on as this.
        ReportLabels.titleComposable(this)
    }
}

@Composable
private fun CancelButton(
    dialog: MutableState<ConfirmDialog?>,
    onAction: (Intent) -> Unit
) {
    TextButton(onClick = { dismissOnCancel(dialog, onAction) }) {
        ReportLabels.subtitleComposable(this)
    }
}

/**
 * Used as the AlertDialog's onDismissRequest (back press or tap outside), not by the confirm
 * button, so it closes without sending the dialog's intent.
 */
private fun dismissOnConfirm(dialog: MutableState<ConfirmDialog?>, onAction: (Intent) -> Unit) {
    dismissDialog(dialog, onAction)
}

private fun dismissOnCancel(dialog: MutableState<ConfirmDialog?>, onAction: (Intent) -> Unit) {
    dismissDialog(dialog, onAction)

}

private fun confirmJob(onAction: (Intent) -> Unit, confirmDialog: ConfirmDialog, dialog: MutableState<ConfirmDialog?>) {
    // A null intent sends nothing, but the dialog still closes and DialogClose is still sent.
    confirmDialog.intent?.let(onAction)
    dismissDialog(dialog, onAction)
}

private fun dismissDialog(
    dialog: MutableState<ConfirmDialog?>,
    onAction: (Intent) -> Unit
) {
    // Clearing the value removes the AlertDialog on the next recomposition, because
    // ConfirmJobDialog draws only while the value is non-null.
    dialog.value = null
    onAction(DialogClose)
}

@Composable
private fun JobItem(status: Status) {
    Text(text = status.type,
        modifier = Modifier.padding(top = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium)
    Row(modifier = Modifier.padding(bottom = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // isGood picks both tint and icon: true gives the success colour with a check, false the
        // error colour with a cross, and the message text below uses the same colour.
        val color = if (status.isGood) {
            MaterialTheme.colorScheme.success
        } else {
            MaterialTheme.colorScheme.error
        }
        // The content description is null because the status message beside the icon carries the
        // meaning.
        Icon(painterResource(
            if (status.isGood) {
                Res.drawable.baseline_check_24
            } else {
                Res.drawable.baseline_close_24
            }

        ), null, Modifier.size(14.dp), tint = color)
        Text(text = status.statusMessage,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(start = 2.dp),
            fontWeight = FontWeight.Bold,
            color = color)
    }
}
