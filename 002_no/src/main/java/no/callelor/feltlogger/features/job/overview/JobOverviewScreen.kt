/*
 * Renders a job's volume report as a scrolling card of assortment sections, each listing its
 * product lines grouped by pickup location, with the quantity inputs handed to JobQuantityFields.
 * JobContent is the entry point: it reads one ReportVolumeUiModel and sends every user action back
 * through the single onAction callback, whose return value is ignored everywhere. Whether a pickup
 * location must still be chosen depends only on mustPickLocation: a non-empty list swaps the
 * sections for a progress indicator and opens the pickup bottom sheet. When not editable, a fixed
 * save bar overlays the bottom, and the scroll column reserves the same height so no content hides
 * under it.
 */
package no.callelor.feltlogger.features.job.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import unnamed.mutedText

import resources.Res
import resources.locationOn
import resources.pickupPoint

import no.callelor.feltlogger.pickup.AssortmentUiModel
import no.callelor.feltlogger.pickup.ButtonModel
import no.callelor.feltlogger.pickup.ClickEvent
import no.callelor.feltlogger.pickup.PickPickupLocation
import no.callelor.feltlogger.pickup.PickupLocation
import no.callelor.feltlogger.pickup.ProductLine
import no.callelor.feltlogger.pickup.ReportAction
import no.callelor.feltlogger.pickup.ReportVolumeUiModel
import no.callelor.shared.ui.compose.components.divider.AppDivider
import no.callelor.ui.compose.components.feedback.messages.LoadingIndicator as ProgressIndicator
import no.callelor.border.Border
import no.callelor.shared.ui.compose.modifier.borders
import no.callelor.ui.scrollbar.scrollbar as verticalScrollbar
import no.callelor.feltlogger.features.job.overview.renderStatusCard as SectionNote
import no.callelor.shared.ui.compose.theme.Dimensions

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun JobContent(
    reportVolume: ReportVolumeUiModel,
    isEditable: Boolean,
    onAction: (ReportAction) -> Any?,
) {
    // Leaves room for the bottom bar, which is only shown when not editable
    val bottomPadding = if (isEditable) 0.dp else 76.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    // Children stack in order: the scroll column, then the save bar aligned to the bottom over it,
    // then the sheet, so the bar draws above scrolled content.
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Remembered here and passed to both verticalScroll and the scrollbar, so the scrollbar
        // tracks the same position across recompositions.
        val scrollState = rememberScrollState()
        // The bottom padding comes before verticalScroll, so it shrinks the scroll viewport rather
        // than the content; with a 24dp navigation bar the viewport can reach no lower than 100dp
        // above the bottom, which is where the 100dp-high FieldBar begins.
        Column(
            Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = bottomPadding)
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .verticalScrollbar(scrollState)
                .imePadding(),
        ) {
            Spacer(modifier = Modifier.size(16.dp))
            Card(
                Modifier.fillMaxWidth(),
            ) {
                // The same mustPickLocation list also drives ActionButtons below, so sections are
                // rendered only while no location choice is pending; an empty list means none is
                // pending.
                if (reportVolume.mustPickLocation.isEmpty()) {
                    Column(Modifier.fillMaxWidth()) {
                        // isLast suppresses the divider after the final section; with a single
                        // section, index 0 equals lastIndex 0, so no divider is drawn.
                        reportVolume.assortments.forEachIndexed { index, section ->
                            SectionCard(
                                section = section,
                                isLast = index == reportVolume.assortments.lastIndex,
                                isEditable = isEditable,
                                onAction = onAction,
                            )
                        }

                        // A null total skips the summary entirely.
                        reportVolume.totalVolume?.let { volume ->
                            JobSectionScreen(
                                totalVolume = volume,
                            )
                        }
                    }
                } else {
                    // Shown while a pickup location is being chosen
                    ProgressIndicator()
                }
            }
            Spacer(modifier = Modifier.size(16.dp))
        }

        if (!isEditable) {
            // Uses the same bottomPadding as its height, which keeps the bar and the column's
            // reserved space in step if either value changes.
            FieldBar(
                blockModifier = Modifier.align(Alignment.BottomCenter),
                field = reportVolume.saveButton,
                floatPadding = bottomPadding,
                onAction = onAction,
            )
        }

        // Composed unconditionally; it decides itself whether to show anything.
        ActionButtons(
            buttons = reportVolume.mustPickLocation,
            onAction = onAction,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ActionButtons(
    buttons: List<PickPickupLocation>,
    onAction: (ReportAction) -> Any?,
) {
    // Created before the emptiness check, so the state is remembered on every composition and not
    // only while the sheet is visible.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState()
    if (buttons.isNotEmpty()) {
        // Dismissing only reports ClickEvent; the sheet leaves composition only when the caller
        // supplies an empty list, so it stays up until the model changes.
        ModalBottomSheet(
            onDismissRequest = { onAction(ClickEvent) },
            sheetState = sheetState,
        ) {
            Text(
                text = stringResource(Res.string.pickupPoint),
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                fontWeight = FontWeight.SemiBold,
            )
            // Each row sends that location's own intent; there is no local selection state.
            buttons.forEach { button ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(horizontal = 16.dp)
                        .clickable { onAction(button.intent) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.locationOn),
                        contentDescription = null,
                    )
                    Text(
                        text = button.name,
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
            }
            Spacer(modifier = Modifier.size(32.dp))
        }
    }
}

@Composable
fun FieldBlock(
    blockModifier: Modifier,
    field: ButtonModel,
    onAction: (ReportAction) -> Any?,
) {
    // enabled comes straight from the model, so a disabled button never invokes onAction.
    Button(onClick = { onAction(field.intent) }, modifier = blockModifier, enabled = field.enabled) {
        Text(
            text = field.name,
            style = MaterialTheme.typography.labelLarge,
            maxLines = 1,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

@Composable
private fun FieldBar(
    blockModifier: Modifier,
    field: ButtonModel,
    floatPadding: Dp,
    onAction: (ReportAction) -> Any?,
) {
    // The surface background covers any content scrolled beneath, and the top border separates the
    // bar from it.
    Box(
        blockModifier
            .height(floatPadding)
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .borders(top = Border(Dimensions.strokeWidth, MaterialTheme.colorScheme.outlineVariant)),
    ) {
        // Vertical padding plus the navigation inset leaves the button the bar height minus 32dp
        // minus the inset; with a 24dp inset, the 100dp bar gives the button 44dp.
        FieldBlock(
            blockModifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding(),
                ),
            field = field,
            onAction = onAction,
        )
    }
}

@Composable
private fun SectionCard(
    section: AssortmentUiModel,
    isLast: Boolean,
    isEditable: Boolean,
    onAction: (ReportAction) -> Any?,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column {
            SectionTitle(section)
            section.pickupLocationList.forEachIndexed { groupIndex, group ->
                SectionRows(group, onAction)
            }

            // The report state note is placed by mode: below the rows at full width when
            // read-only, or overlaid at the section's top-right corner when editable; the two
            // conditions never both hold.
            if (!isEditable && section.reportStateFile != null) {
                SectionNote(
                    Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 12.dp),
                    section.reportStateFile,
                )
            }

            Spacer(modifier = Modifier.size(16.dp))
            if (!isLast) {
                AppDivider(thickness = Dimensions.strokeWidth)
            }
        }

        // Drawn after the Column inside the Box, so it sits on top of the title area.
        if (isEditable && section.reportStateFile != null) {
            SectionNote(
                Modifier.align(Alignment.TopEnd).padding(16.dp),
                section.reportStateFile,
            )
        }
    }
}

@Composable
private fun SectionTitle(section: AssortmentUiModel) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // Zero bottom padding lets the first product line start directly under the title.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                .fillMaxWidth(),
        ) {
            Text(
                text = section.name,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

@Composable
private fun SectionRows(
    group: PickupLocation,
    onAction: (ReportAction) -> Any?,
) {
    // Dividers go between lines only, so three lines produce two dividers; the index restarts for
    // each pickup location, so no divider separates one group's last line from the next group's
    // first.
    group.productLinesList.forEachIndexed { index, item ->
        if (index != 0) {
            AppDivider(modifier = Modifier.padding(start = 16.dp, end = 16.dp))
        }
        RowItem(item, onAction)
        // Follows every line, including the last.
        Spacer(modifier = Modifier.size(4.dp))
    }
}

@Composable
private fun RowItem(line: ProductLine, onAction: (ReportAction) -> Any?) {
    // A blank title omits the label row, leaving only the quantity fields.
    if (line.title.isNotBlank()) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 2.dp)) {
            Text(
                text = line.title,
                color = MaterialTheme.colorScheme.mutedText,
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
            )
        }
    }

    // onAction is passed through as the volume-change callback, so edits reach the same handler as
    // every other action.
    JobQuantityFields(
        volume = line.volumes,
        onDistributeFromFile = line.distributeFromFile,
        onItemVolumeChange = onAction,
    )
}
