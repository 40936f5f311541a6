/*
 * Draws the attachment list from the view model's attachments state and sends every user action
 * back through viewModel.dispatch. The screen switches on the ModelResult state: loading, error
 * and empty each show a 100dp-high placeholder, while success and updating both draw the same
 * list, so the files stay on screen during an update. AttachmentList stacks the sync row, a
 * scrolling list of file rows and an optional row of add buttons. Each child gets the same
 * onAction callback and sends the intent held by its model; only back builds its own intent,
 * NavigateTo(FinishPage).
 */
package no.callelor.feltlogger.features.job.attachmentlist.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.feltlogger.features.job.attachment.AttachmentListViewModel
import no.callelor.feltlogger.features.job.loading.AddAttachmentButton
import no.callelor.feltlogger.features.job.loading.AttachmentIntent
import no.callelor.feltlogger.features.job.loading.AttachmentItemUiModel
import no.callelor.feltlogger.features.job.loading.AttachmentListUiModel
import no.callelor.feltlogger.features.job.loading.AttachmentStatus
import no.callelor.feltlogger.features.job.loading.NavigateTo
import no.callelor.feltlogger.features.job.loading.SyncActionState
import no.callelor.ui.compose.common.state.collectState
import no.callelor.ui.compose.components.feedback.messages.LoadingIndicator
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import no.callelor.ui.compose.core.widgets.status.ErrorMessage
import no.callelor.ui.compose.core.widgets.status.PendingIndicator
import no.callelor.ui.design.components.sync.status.SyncStatusLabel
import no.callelor.ui.design.components.sync.status.SyncStatusText

/**
 * The current job's attachments: the sync action at the top (with its intent, when it has one),
 * one row per file (opening it when enabled) and the add-files buttons. Every intent goes to the
 * view model; back finishes the screen.
 */
@Composable
fun AttachmentListScreen(viewModel: AttachmentListViewModel) {
    // Reads the current value of the collected state once, so the title, the toolbar actions and
    // the body below are all drawn from the same snapshot.
    val state = collectState(viewModel.attachments).value
    // This one callback is passed down to every child, so every intent on the screen goes through
    // viewModel.dispatch.
    val onAction: (AttachmentIntent) -> Unit = { viewModel.dispatch(it) }

    // Back does not close the screen itself; like every other action, it sends an intent and
    // leaves the view model to finish the page.
    ScreenScaffold(
        title = state.title,
        subtitle = state.subtitle,
        onBack = { onAction(NavigateTo(FinishPage)) },
        actions = {
            val refresh = state.dataOrNull?.refreshIntent
            if (refresh != null) {
                // The intent is copied into a local val, so the click lambda uses a non-null
                // value; the button is shown only when there is data and that data has a refresh
                // intent.
                IconButton(onClick = { onAction(refresh) }) {
                    Icon(Icons.Filled.Refresh, contentDescription = "Refresh")
                }
            }
        },
    ) {
        // Success and Updating draw the same list, so an update in progress keeps the current
        // files visible instead of falling back to a placeholder.
        when (state) {
            is ModelResult.Loading -> LoadingIndicator(Modifier.height(100.dp))
            is ModelResult.Error -> ErrorMessage(Modifier.height(100.dp), state)
            is ModelResult.Empty -> PendingIndicator(Modifier.height(100.dp))
            is ModelResult.Success -> AttachmentList(state.data, onAction)
            is ModelResult.Updating -> AttachmentList(state.data, onAction)
        }
    }
}

@Composable
private fun AttachmentList(model: AttachmentListUiModel, onAction: (AttachmentIntent) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        SyncActionRow(model.syncAction, onAction)
        HorizontalDivider()
        // weight(1f) gives the list all the height left over, so the sync row stays at the top and
        // the add buttons stay at the bottom while the files scroll between them.
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            items(model.attachmentList) { item ->
                AttachmentRow(item, onAction)
                HorizontalDivider()
            }
        }
        // With no add buttons, the padded row is left out entirely rather than drawn empty.
        if (model.addFilesButton.isNotEmpty()) {
            Row(
                Modifier.fillMaxWidth().padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            ) {
                // spacedBy(8.dp, Alignment.End) puts 8dp between the buttons and pushes the whole
                // group to the right edge.
                model.addFilesButton.forEach { button -> AddFilesButton(button, onAction) }
            }
        }
    }
}

/** The sync label and its value; a row with an intent fires it when clicked. */
@Composable
private fun SyncActionRow(syncAction: SyncActionState, onAction: (AttachmentIntent) -> Unit) {
    val intent = syncAction.intent
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (intent != null) Modifier.clickable { onAction(intent) } else Modifier)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(syncAction.ui.label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        val value = syncAction.ui.value
        if (value != null) {
            Text(value, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * One file: its name, where it is kept, and its sync statuses (a label is the muted form, a text
 * the plain one). A disabled row is dimmed and does not open the file.
 */
@Composable
private fun AttachmentRow(item: AttachmentItemUiModel, onAction: (AttachmentIntent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = item.enabled) { onAction(item.intent) }
            .alpha(if (item.enabled) 1f else 0.38f)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(item.fileName, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Text(item.status.label(), style = MaterialTheme.typography.labelMedium)
        }
        item.syncStatusUiList.forEach { status ->
            when (status) {
                is SyncStatusText -> Text(status.text, style = MaterialTheme.typography.bodyMedium)
                is SyncStatusLabel -> Text(
                    status.text,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

@Composable
private fun AddFilesButton(button: AddAttachmentButton, onAction: (AttachmentIntent) -> Unit) {
    Button(onClick = { onAction(button.intent) }, enabled = button.enabled) {
        // The icon's name doubles as the button's accessibility description, because the button
        // shows no text.
        Icon(Icons.Filled.Add, contentDescription = button.icon.name)
    }
}

/**
 * Being an expression, the when has to cover every status, so a new AttachmentStatus will not
 * compile until it is given a label here.
 */
private fun AttachmentStatus.label(): String = when (this) {
    AttachmentStatus.Server -> "Server"
    AttachmentStatus.Box -> "Box"
    AttachmentStatus.ServerAndBox -> "Server + box"
    AttachmentStatus.OnlyApp -> "Local"
}
