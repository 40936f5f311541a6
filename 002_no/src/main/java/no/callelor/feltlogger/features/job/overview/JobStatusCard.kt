/*
 * Shows a report file's status as a tappable card whose colours depend on whether the status is
 * complete, and opens a dialog with the status summary on tap. The click handler only writes the
 * summary into remembered state and the dialog binder reacts to that state, so the card and the
 * dialog are linked solely through that one MutableState.
 */
package no.callelor.feltlogger.features.job.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import resources.Res
import resources.ic_file_machine

import no.callelor.feltlogger.pickup.ReportStateFile
import no.callelor.ui.feedback.dialog.DialogTextUIModel
import no.callelor.ui.feedback.dialog.showDialog as TextInputBinder

import org.jetbrains.compose.resources.painterResource
import obfshim.clean.*

@Composable
fun renderStatusCard(modifier: Modifier, status: ReportStateFile) {
    // Remembered so the dialog text survives recomposition; it starts as null, so no dialog shows
    // on first display.
    val text = remember { mutableStateOf<DialogTextUIModel?>(null) }

    // A complete status uses r() and s() for the container and content, otherwise y() and z().
    Card(
        modifier = modifier.clickable(
            onClick = {
                syncStatusText(text, status)
            },
        ),
        colors = CardDefaults.cardColors(
            containerColor = if (status.complete) MaterialTheme.colorScheme.r() else MaterialTheme.colorScheme.y(),
            contentColor = if (status.complete) MaterialTheme.colorScheme.s() else MaterialTheme.colorScheme.z()
        ),
        content = {
            renderStatusContent(status)
        },
    )
    // The dialog shows the summary set by clicks while the state holds one; confirming only closes
    // it (the dialog clears the state).
    TextInputBinder(text, confAction = { /* no-op */ },)
}

/**
 * Each tap overwrites the state with the current summary, so a tap after the status changes shows
 * the newer text.
 */
private fun syncStatusText(text: MutableState<DialogTextUIModel?>, status: ReportStateFile) {
    text.value = status.summaryUI
}

/**
 * The ColumnScope receiver comes from Card's content lambda and is what lets the row be centred
 * horizontally.
 */
@Composable
private fun ColumnScope.renderStatusContent(status: ReportStateFile) {

    Row(
        Modifier
            .padding(8.dp)
            .align(Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Icon(
            painter = painterResource(Res.drawable.ic_file_machine),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
        )

        // The label is the status string as given, padded 4dp away from the icon.
        Text(
            text = status.status,
            modifier = Modifier.padding(start = 4.dp, end = 8.dp),
            fontWeight = FontWeight.f(),
            style = MaterialTheme.typography.m(),
        )

    }
}
