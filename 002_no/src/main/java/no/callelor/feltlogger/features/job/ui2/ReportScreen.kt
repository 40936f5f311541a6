/*
 * Renders one job section as a Card: an optional header row with a circled icon, a title and a
 * subtitle, then one row per entry in state.items. ReportActionItem entries are drawn with ListRow
 * and may carry an auto-report volume picker, while JobItemState entries are drawn with JobCard.
 * Every user interaction becomes an Intent passed to the single onAction callback. The private
 * helpers below only decide which Intent, if any, to send.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource

import no.callelor.core.ui.compose.widgets.list.row.ListRow
import no.callelor.feltlogger.autoreport.AutoReportScreen
import no.callelor.feltlogger.autoreport.AutoReportUIModel
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument.PickVolumeFile
import no.callelor.feltlogger.features.destination.ReportVolume
import no.callelor.feltlogger.features.job.action.Intent
import no.callelor.feltlogger.features.job.action.JobHeaderItem
import no.callelor.feltlogger.features.job.action.JobItemState
import no.callelor.feltlogger.features.job.action.NavigateTo
import no.callelor.feltlogger.features.job.action.ReportActionItem
import no.callelor.feltlogger.features.job.ui2.JobCard as JobItemRow

import unnamed.frostyLight

/**
 * isEnabled only changes appearance here; no click handler checks it, so rows in a disabled
 * section still dispatch intents.
 */
@Composable
internal fun showReport(
    state: JobHeaderItem,
    onAction: (Intent) -> Unit,
) {
    // Disabled sections are shown dimmed
    val containerAlpha = if (state.isEnabled) 1f else 0.5f
    // The header Row applies containerAlpha again inside this Card, and the two alphas multiply:
    // in a disabled section the header ends up at 0.25 opacity (0.5 × 0.5), while item rows stay
    // at 0.5.
    Card(
        modifier = Modifier
            .alpha(containerAlpha)
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
    ) {
        // With a null header no header row is drawn, but the items below still render.
        state.header?.let { header ->
            Row(
                modifier = Modifier
                    .alpha(containerAlpha)
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 20dp icon is centred in a 38dp circle, leaving 9dp on each side ((38 - 20) /
                // 2).
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(38.dp)
                        .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The title doubles as the icon's accessibility description.
                    Icon(
                        painter = painterResource(header.icon.drawable),
                        contentDescription = header.title,
                        modifier = Modifier.size(20.dp),
                    )
                }

                Column {
                    Text(
                        header.title,
                        style = MaterialTheme.typography.titleMedium,
                    )

                    // When subTitle is null, the column holds only the title.
                    if (header.subTitle != null) {
                        Text(
                            header.subTitle,
                            color = MaterialTheme.colorScheme.frostyLight,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }

        // Rows appear in list order. An item that is neither ReportActionItem nor JobItemState
        // draws nothing.
        for (item in state.items) {
            when (item) {
                is ReportActionItem -> {
                    // The picker slot is built only when item.autoReport is non-null. The last two
                    // lambdas send the attachment and selection intents.
                    ListRow(
                        Modifier,
                        item.rowModel,
                        true,
                        item.autoReport?.let { uiModel -> @Composable { VolumeFilePicker(uiModel, onAction) } },
                        { dispatchAttachment(item, onAction) },
                        { dispatchSelection(item, onAction) },
                    )
                }
                is JobItemState -> {
                    // JobCard is imported under the alias JobItemRow.
                    JobItemRow(
                        Modifier,
                        item,
                        true,
                        { dispatchItem(item, onAction) },
                    )
                }
            }
        }
    }
}

/**
 * Precondition: uiModel.pickVolumeFile must be a ReportVolumeArgument, or this cast throws
 * ClassCastException at the moment the user picks. The result is navigation to the ReportVolume
 * destination.
 */
private fun volumeFilePicked(uiModel: AutoReportUIModel, onAction: (Intent) -> Unit) {
    onAction.invoke(NavigateTo(ReportVolume(uiModel.pickVolumeFile as ReportVolumeArgument)))
}

@Composable
private fun VolumeFilePicker(
    uiModel: AutoReportUIModel,
    onAction: (Intent) -> Unit
) {
    // onPick ignores the PickVolumeFile it receives. Navigation always uses
    // uiModel.pickVolumeFile, which was captured when this picker was composed.
    AutoReportScreen(
        modifier = Modifier,
        model = uiModel,
        onPick = { _: PickVolumeFile -> volumeFilePicked(uiModel, onAction) })
}

/**
 * When attachmentAction is null nothing is sent, so the row's handler does nothing.
 */
private fun dispatchAttachment(item: ReportActionItem, onEvent: (Intent) -> Unit) {
    if (item.attachmentAction != null) {
        onEvent.invoke(item.attachmentAction)
    }
}

/**
 * Applies the same null check as dispatchAttachment, through let.
 */
private fun dispatchSelection(item: ReportActionItem, onAction: (Intent) -> Unit) {
    item.selectionAction?.let { onAction.invoke(it) }
}

/**
 * There is no null check here: item.action is sent on every click.
 */
private fun dispatchItem(item: JobItemState, onEvent: (Intent) -> Unit) {
    onEvent.invoke(item.action)
}
