/*
 * Renders the remaining-tasks screen from the view model's task state and switches between a wide
 * layout (at least 600 dp) and a narrow one. Each user action, whether back, filter toggle, task
 * click or the add button, is wrapped as a RemainingTasksAction and passed to the view model's
 * handleIntent. The screen keeps no state of its own beyond the list scroll position. The loaded
 * model supplies the filter, the task sections, an empty message and an optional add button. Wide
 * layouts put the filter in the top bar and lay task fields out in fixed-width columns under a
 * label row, while narrow layouts stack the fields as label/value pairs.
 */
package no.callelor.feltlogger.features.job.remainingtasks.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import no.callelor.ui.feedback.text.ActionButton as BottomActionButton
import no.callelor.design.compose.ui.components.state.ModelResultContent
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold as TopBarScaffold
import no.callelor.ui.scrollbar.scrollbar as lazyListScrollbar
import no.callelor.ui.compose.common.dimens.Dimens as Dimensions
import org.jetbrains.compose.resources.stringResource as localizedString
import no.callelor.feature.map.mapfeatures.preview.MapFeaturePreview
import no.callelor.feltlogger.features.job.remainingtasks.RemainingTasksViewModel
import no.callelor.feltlogger.features.destination.FormEngine
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.features.job.remainingtasks.ui.SetHideCompletedTasks as EmitToggle
import no.callelor.feltlogger.features.job.remainingtasks.ui.NavigateTo as Navigate
import no.callelor.feltlogger.features.job.remainingtasks.ui.Task as RemainingTask
import no.callelor.feltlogger.features.job.remainingtasks.ui.RemainingTasksAction
import no.callelor.feltlogger.features.job.remainingtasks.ui.Filter as TaskFilter
import no.callelor.feltlogger.features.job.remainingtasks.ui.Section as TaskSection
import no.callelor.feltlogger.features.destination.FinishPage as NavigateUp

import resources.Strings
import resources.expectedCompletionDate
import resources.orderPartNumberHeading
import resources.remainingTaskType

import commonresources.CommonStrings
import shared.value

@Composable
fun RemainingTasks(state: RemainingTasksViewModel) {
    // collectAsState subscribes to the view model's flow, so each new emission recomposes the
    // screen with the latest result.
    val result = state.tasksState.collectAsState().value
    // This single callback is passed down to every child, so no composable below this one calls
    // the view model directly.
    val onAction: (RemainingTasksAction) -> Unit = { action -> state.handleIntent(action) }
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Wide layouts show the filter in the top bar and a header row above the tasks.
        val isWide = maxWidth >= 600.dp
        // Data is null until the result holds a model, so the top-bar filter is left out until
        // then, while the title and back button still show.
        val data = result.dataOrNull
        TopBarScaffold(
            title = result.title,
            onBack = { onAction(Navigate(NavigateUp)) },
            actions = {
                if (isWide && data != null) {
                    SectionLayout(
                        filter = data.filter,
                        section = LayoutSection.TopBar,
                        onAction = onAction,
                    )
                }
            },
        ) {
            ModelResultContent(result) {
                // Returning from the lambda label draws nothing when the result has no data, so
                // the code below can use a non-null model.
                val model = result.dataOrNull ?: return@ModelResultContent
                Box(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(16.dp),
                    ) {
                        // In narrow layouts the filter card is placed in the Column outside the
                        // LazyColumn, so it stays fixed above the list instead of scrolling with
                        // it.
                        if (!isWide) {
                            SectionLayout(
                                filter = model.filter,
                                section = LayoutSection.ContentCard,
                                onAction = onAction,
                            )
                        }
                        // all() is true for an empty list, so a model with no sections at all also
                        // shows the empty message instead of the list.
                        if (model.sections.all { it.tasks.isEmpty() }) {
                            // Weight 1 makes this box fill the column height left below the filter
                            // card, so the message is centred in that space.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f),
                            ) {
                                Text(
                                    text = model.emptyMessage,
                                    modifier = Modifier.align(Alignment.Center),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.bodyLarge,
                                )
                            }
                        } else {
                            // The same state object drives both the list and the scrollbar
                            // modifier, so the scrollbar follows the scroll position.
                            val listState = rememberLazyListState()
                            LazyColumn(
                                modifier = Modifier.lazyListScrollbar(listState),
                                state = listState,
                                verticalArrangement = Arrangement.spacedBy(12.dp),
                            ) {
                                for (section in model.sections) {
                                    // The key joins the non-null title and subtitle with "|". For
                                    // example, title "A" with subtitle "B" gives
                                    // "section_card_A|B". A section with neither, or only blank
                                    // text, gives "section_card_current_order". Keys must be
                                    // unique in a LazyColumn, so no two sections may share the
                                    // same title and subtitle.
                                    item(
                                        key = "section_card_" + listOfNotNull(section.title, section.subtitle)
                                            .joinToString("|")
                                            .ifBlank { "current_order" },
                                    ) {
                                        // A task click forwards the task's own intent unchanged,
                                        // so the model decides where each task leads.
                                        TaskSectionCard(
                                            section = section,
                                            isWide = isWide,
                                            onTaskClick = { task -> onAction(task.intent) },
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The button is drawn only when the model provides one. It is aligned to the
                    // bottom centre of the Box, over the list, and padded by the navigation bar
                    // insets so it sits above the system bar.
                    model.buttonAdd?.let { button ->
                        BottomActionButton(
                            modifier = Modifier.align(Alignment.BottomCenter).padding(WindowInsets.navigationBars.asPaddingValues()),
                            text = button.title,
                            onClick = { onAction(button.intent) },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds one card per section with the header, the column labels in wide layouts, and one row per
 * task.
 */
@Composable
private fun TaskSectionCard(
    section: TaskSection,
    isWide: Boolean,
    onTaskClick: (RemainingTask) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column {
            TaskSectionHeader(section = section, topPadding = 16.dp)
            Placeholder(visible = isWide)
            section.tasks.forEachIndexed { index, task ->
                TaskItemRow(
                    task = task,
                    isWide = isWide,
                    onClick = { onTaskClick(task) },
                )
                // A divider is drawn only between rows. With three tasks, indices 0 and 1 get one,
                // and the last index, 2, does not.
                if (index < section.tasks.lastIndex) {
                    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
        }
    }
}

/**
 * Sections with a title get a title line and an optional subtitle line below it. Bottom padding of
 * 8 dp separates them from the first row.
 */
@Composable
private fun TaskSectionHeader(
    section: TaskSection,
    topPadding: Dp,
) {
    // Sections without a title get no header.
    if (section.title.isNullOrBlank()) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = topPadding)
            .padding(bottom = 8.dp),
    ) {
        Text(
            text = section.title,
            style = MaterialTheme.typography.titleMedium,
        )
        section.subtitle?.let { subTitle ->
            Text(
                text = subTitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * Places the hide-completed filter in one of two layouts. Both layouts send EmitToggle with the
 * new checked value and read their state only from filter.hideCompletedTasks.
 */
@Composable
private fun SectionLayout(
    filter: TaskFilter,
    section: LayoutSection,
    onAction: (RemainingTasksAction) -> Unit,
) {
    val onFilterToggled: (Boolean) -> Unit = { checked -> onAction(EmitToggle(checked)) }
    when (section) {
        // The outer end padding comes before toggleable, so that 16 dp margin cannot be tapped.
        // The inner 8/6 dp padding comes after it, so it is part of the touch target.
        LayoutSection.TopBar -> {
            FilterSlot(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .toggleable(
                        value = filter.hideCompletedTasks,
                        role = Role.Switch,
                        onValueChange = onFilterToggled,
                    )
                    .padding(
                        horizontal = 8.dp,
                        vertical = 6.dp,
                    ),
                filter = filter,
                minHorizontalPadding = 16.dp,
                weightedTitle = false,
            )
        }

        // The whole card is toggleable, so a tap anywhere on it flips the filter. A weighted title
        // pushes the switch to the card's end.
        LayoutSection.ContentCard -> {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp)
                    .toggleable(
                        value = filter.hideCompletedTasks,
                        role = Role.Switch,
                        onValueChange = onFilterToggled,
                    ),
            ) {
                FilterSlot(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    filter = filter,
                    minHorizontalPadding = 8.dp,
                    weightedTitle = true,
                )
            }
        }
    }
}

/**
 * Shared row of the filter title and its switch. The title is weighted only in the card layout; in
 * the top bar it keeps its natural width.
 */
@Composable
private fun FilterSlot(
    modifier: Modifier,
    filter: TaskFilter,
    minHorizontalPadding: Dp,
    weightedTitle: Boolean,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = filter.title,
            modifier = if (weightedTitle) Modifier.weight(1f) else Modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge,
        )
        // The spacer keeps at least this gap between the title and the switch, even when the
        // weighted title fills the remaining width.
        Spacer(modifier = Modifier.width(minHorizontalPadding))
        // The surrounding toggleable modifier handles the click.
        Switch(
            checked = filter.hideCompletedTasks,
            onCheckedChange = null,
        )
    }
}

/**
 * Draws a column label row only in wide layouts. The 16 dp horizontal padding, 12 dp spacing and
 * column widths match TaskItemRow's wide row, so each label sits above its cell.
 */
@Composable
private fun Placeholder(visible: Boolean) {
    if (!visible) return
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The blank 32 dp label matches TaskMapPreview's box of 28 + 4 dp, so the text labels line
        // up with the columns after it.
        LabelText("", Modifier.width(32.dp))
        LabelText(localizedString(Strings.remainingTaskType), Modifier.weight(1f))
        LabelText(localizedString(Strings.expectedCompletionDate), Modifier.width(152.dp))
        LabelText(localizedString(Strings.orderPartNumberHeading), Modifier.width(152.dp))
    }
}

@Composable
private fun LabelText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * The whole padded row is clickable, because clickable comes before padding. The tap area
 * therefore includes the 16/12 dp padding around the content.
 */
@Composable
private fun TaskItemRow(
    task: RemainingTask,
    isWide: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        // The wide row uses the same 152 dp widths as the label row, and the title takes the rest,
        // so the columns align across rows and sections.
        if (isWide) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TaskMapPreview(task = task)
                TaskItemText(task = task, modifier = Modifier.weight(1f))
                SubtitleText(task.expectedCompletionDateText, Modifier.width(152.dp))
                SubtitleText(task.orderPartNumber, Modifier.width(152.dp))
            }
        } else {
            // Narrow rows show the preview on the left and stack the title and two labelled values
            // in the weighted column beside it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                TaskMapPreview(task = task)
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    TaskItemText(task = task)
                    ValueRow(
                        label = localizedString(Strings.expectedCompletionDate),
                        value = task.expectedCompletionDateText,
                    )
                    ValueRow(
                        label = localizedString(Strings.orderPartNumberHeading),
                        value = task.orderPartNumber,
                    )
                }
            }
        }
    }
}

/**
 * The tile is always drawn at previewSize + 4 = 32 dp with its background, even without a symbol,
 * so titles in every row start at the same offset.
 */
@Composable
private fun TaskMapPreview(task: RemainingTask) {
    val previewSize = 28.dp
    Box(
        modifier = Modifier
            .size(previewSize + 4.dp)
            .background(Color(0xFFF0F0F0), RoundedCornerShape(Dimensions.cornerRadius)),
    ) {
        // When the task has no symbol JSON the tile stays empty, and MapFeaturePreview is not
        // called.
        if (task.esriSymbolJson != null) {
            MapFeaturePreview(Modifier.align(Alignment.Center), task.esriSymbolJson)
        }
    }
}

/**
 * Titles are cut to two lines with an ellipsis, so long titles cannot make a row much taller than
 * the others.
 */
@Composable
private fun TaskItemText(
    task: RemainingTask,
    modifier: Modifier = Modifier,
) {
    Text(
        text = task.title,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.bodyLarge,
    )
}

@Composable
private fun SubtitleText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Each label has a fixed width of 136 dp, so the values of stacked rows line up in one column.
 */
@Composable
private fun ValueRow(
    label: String,
    value: String,
) {
    Row(
        modifier = Modifier.padding(top = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = label,
            modifier = Modifier.width(136.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // Blank values are replaced by a placeholder text.
        val valueLabel = value.ifBlank { localizedString(CommonStrings.value) }
        Text(
            text = valueLabel,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** Where the hide-completed filter is drawn: in the top bar (wide) or as a card above the tasks. */
private enum class LayoutSection { TopBar, ContentCard }

/** The order (part) a task belongs to: the order id its form is opened for. */
private val RemainingTask.orderPartNumber: String
    get() = ((intent.destination as? FormEngine)?.formEngineDefinition as? FormEngineTypes.Feature)?.orderId.orEmpty()
