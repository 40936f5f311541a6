/*
 * Renders the stage filter as a clickable row inside a Box that also anchors a DropdownMenu
 * listing state.items. The open or closed flag is local UI state, but the stage shown comes from
 * state.selected. A pick therefore changes the label only after the caller passes back a new
 * JobNode. Stage names come from the private JobStage.title mapping at the end, which draws on
 * three resource holders.
 */
package no.callelor.feltlogger.features.job.detail2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.resources.AppRes
import app.resources.DefaultHolder
import app.resources.forwarded
import app.resources.producedAndForwarded
import app.resources.production
import app.resources.readyForStartup
import app.resources.showAll
import no.callelor.feltlogger.features.job.model.JobAction
import no.callelor.feltlogger.features.job.model.JobNode
import no.callelor.feltlogger.features.job.model.JobStage
import no.callelor.feltlogger.features.job.model.PickStatusFilter
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import sharedresources.SharedHolder
import sharedresources.produced

/**
 * The production-stage filter of the search, laid out as the team filter ([JobStatusList]): a row
 * with the label and the picked stage that opens a dropdown of the stages; picking one sends
 * [PickStatusFilter] and closes the dropdown.
 */
@Composable
fun JobTree(modifier: Modifier, state: JobNode, onClick: (JobAction) -> Unit) {
    // remember keeps the open flag across recompositions; the menu starts closed whenever JobTree
    // enters composition again.
    var expanded by remember { mutableStateOf(false) }
    // The Box is the DropdownMenu's anchor, so the menu opens at the row rather than at some
    // parent layout.
    Box(modifier.fillMaxWidth()) {
        // clickable comes before padding, so the whole padded row opens the menu, not just the
        // text.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { expanded = true }.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(AppRes.S.production),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // weight(1f) gives the selected stage the rest of the row after the label, with a 16dp
            // gap.
            Text(
                text = stringResource(state.selected.title),
                modifier = Modifier.weight(1f).padding(start = 16.dp),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Dismissing by tapping outside only closes the menu and sends no action; the 16dp
        // x-offset lines the menu up with the row's start padding.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            offset = DpOffset(16.dp, 0.dp),
        ) {
            // The menu lists the stages in the order state.items gives them; a pick sends the
            // action first and then closes the menu.
            state.items.forEach { stage ->
                DropdownMenuItem(
                    text = { Text(stringResource(stage.title)) },
                    onClick = {
                        onClick(PickStatusFilter(stage))
                        expanded = false
                    },
                )
            }
        }
    }
}

/** The name the dropdown shows for a stage. */
private val JobStage.title: StringResource
    get() = when (this) {
        // Returns a resource, not text, so the string is resolved by stringResource when the row
        // or menu item is drawn.
        JobStage.All -> AppRes.S.showAll
        JobStage.ReadyForStartup -> AppRes.S.readyForStartup
        JobStage.EverythingProduced -> SharedHolder.produced
        JobStage.EverythingDeliveredToRoad -> DefaultHolder.forwarded
        JobStage.EverythingProducedAndDeliveredToRoad -> AppRes.S.producedAndForwarded
    }
