/*
 * Draws a single-choice row of legend items and reports a tapped item by its index through
 * onRowSelected, leaving selection itself to the caller. In golden mode the row uses Material 3
 * SegmentedButton; otherwise LegendSurface builds each item from a Surface with the same colours
 * and shapes. In that path each item counts its ongoing press and focus interactions and adds a
 * bonus when selected, and the total becomes its z-index when placed. Both paths end with
 * LegendEntries, which floats the model's title in a Popup while nothing is selected.
 */
package no.callelor.legend

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import no.callelor.ui.labels.label as Label
import no.callelor.ui.theme.ThemeStyles
import no.callelor.ui.core.compose.border.measureFloat as dpToPx

/**
 * Gap between the check mark and the label; it also feeds edgeInset, so changing it shifts the
 * selected and unselected layouts alike.
 */
val horizontalPadding = 8.dp

// Half the width taken by the check mark together with its spacing.
val edgeInset = (SegmentedButtonDefaults.IconSize + horizontalPadding) / 2

@Composable
fun LegendContent(
    modifier: Modifier,
    items: SegmentedButtonsModel,
    goldenMode: Boolean = true,
    useDarkTextFallback: Boolean = false,
    onRowSelected: (Int) -> Unit
) {
    // Despite its name this holds segmented-button colours; it is resolved once and shared by both
    // branches.
    val itemTextStyle = ThemeStyles.segmentedButtonColors()

    if (goldenMode) {
        SingleChoiceSegmentedButtonRow(modifier = modifier.animateContentSize()) {
            items.buttons.forEachIndexed { index, item ->
                SegmentedButton(
                    selected = item.selected,
                    shape = SegmentedButtonDefaults.itemShape(index, items.buttons.size),
                    onClick = { onRowSelected(index) },
                    modifier = Modifier,
                    colors = itemTextStyle,
                    label = { LegendItemLabel(item, useDarkTextFallback) }
                )
            }

            // Sits after the buttons inside the row and draws nothing unless the title rule in
            // LegendEntries holds.
            LegendEntries(items)
        }
    } else {
        LegendItems(
            modifier = modifier.animateContentSize(),
            items = items,
            itemTextStyle = itemTextStyle,
            useDarkTextFallback = useDarkTextFallback,
            onRowSelected = onRowSelected
        )
    }
}

@Composable
private fun LegendItems(
    modifier: Modifier,
    items: SegmentedButtonsModel,
    itemTextStyle: SegmentedButtonColors,
    useDarkTextFallback: Boolean,
    onRowSelected: (Int) -> Unit
) {
    Row(
        modifier = modifier.selectableGroup(),
        horizontalArrangement = Arrangement.spacedBy(-SegmentedButtonDefaults.BorderWidth),
        verticalAlignment = Alignment.CenterVertically
    ) {
        items.buttons.forEachIndexed { index, item ->
            LegendSurface(
                selected = item.selected,
                onClick = { onRowSelected(index) },
                shape = SegmentedButtonDefaults.itemShape(index, items.buttons.size),
                colors = itemTextStyle,
                label = { LegendItemLabel(item, useDarkTextFallback) }
            )
        }

        LegendEntries(items)
    }
}

@Composable
private fun LegendSurface(
    selected: Boolean,
    onClick: () -> Unit,
    shape: Shape,
    colors: SegmentedButtonColors,
    label: @Composable () -> Unit
) {
    val containerColor = if (selected) colors.activeContainerColor else colors.inactiveContainerColor
    val contentColor = if (selected) colors.activeContentColor else colors.inactiveContentColor
    val borderColor = if (selected) colors.activeBorderColor else colors.inactiveBorderColor
    // The same source goes to Surface, which emits press and focus events into it, and to
    // rememberOffset, which counts them.
    val interactionSource = remember { MutableInteractionSource() }
    val interactionCount = rememberOffset(interactionSource)

    // The RadioButton role together with selectableGroup on the parent row lets accessibility
    // services read the items as one single-choice group.
    Surface(
        selected = selected,
        onClick = onClick,
        modifier = offsetModifier(Modifier, selected, interactionCount)
            .defaultMinSize(minWidth = ButtonDefaults.MinWidth, minHeight = ButtonDefaults.MinHeight)
            .semantics { role = Role.RadioButton },
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        border = SegmentedButtonDefaults.borderStroke(borderColor),
        interactionSource = interactionSource
    ) {
        Row(
            modifier = Modifier.padding(SegmentedButtonDefaults.ContentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shown on both sides of the label while the check mark is hidden, so the label keeps its place.
            val placeholder: @Composable () -> Unit = {
                AnimatedVisibility(
                    visible = !selected,
                    enter = fadeIn() + expandHorizontally(),
                    exit = fadeOut() + shrinkHorizontally()
                ) {
                    // Two placeholders of edgeInset each add up to IconSize plus
                    // horizontalPadding, the width of the check-mark row, so the label's position
                    // does not change when selection changes.
                    Spacer(Modifier.width(edgeInset))
                }
            }

            placeholder()
            AnimatedVisibility(
                visible = selected,
                enter = fadeIn() + expandHorizontally(),
                exit = fadeOut() + shrinkHorizontally()
            ) {
                Row {
                    SegmentedButtonDefaults.ActiveIcon()
                    Spacer(Modifier.width(horizontalPadding))
                }
            }
            label()
            placeholder()
        }
    }
}

@Composable
private fun LegendItemLabel(item: SegmentedButtonItem, useDarkTextFallback: Boolean) {
    // useDarkTextFallback only changes the size here, 12.sp when set and 14.sp otherwise; long
    // labels are cut to one line with an ellipsis.
    Text(
        text = item.label,
        fontSize = if (useDarkTextFallback) 12.sp else 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

// Shows the title above the row while no item is selected.
@Composable
private fun LegendEntries(
    items: SegmentedButtonsModel
) {
    // A null from firstOrNull means no button is selected, which also holds for an empty list, so
    // a titled model with no buttons still shows its title.
    if (items.title != null && items.buttons.firstOrNull { it.selected } == null) {
        // IntOffset takes whole pixels, so the float from dpToPx is truncated.
        val offsetY = dpToPx(48.dp).toInt()
        Popup(
            alignment = Alignment.TopCenter,
            offset = IntOffset(0, offsetY)
        ) {
            Label(
                modifier = Modifier.padding(horizontal = 16.dp),
                text = items.title
            )
        }
    }
}

// Counts the ongoing press and focus interactions of the given source.
@Composable
private fun rememberOffset(
    targetValue: MutableInteractionSource
): State<Int> {
    // A press while focused reads 2 and drops to 1 after release.
    val offset = remember { mutableIntStateOf(0) }

    // Keyed on the source, so collection restarts if a different source arrives; interaction types
    // not listed leave the count unchanged.
    LaunchedEffect(targetValue) {
        targetValue.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press, is FocusInteraction.Focus -> offset.intValue++
                is PressInteraction.Release, is PressInteraction.Cancel, is FocusInteraction.Unfocus -> offset.intValue--
            }
        }
    }

    return offset
}

// Places the item above its neighbours while it is selected or being interacted with.
private fun offsetModifier(
    modifier: Modifier,
    shouldOffset: Boolean,
    animatedOffset: State<Int>
): Modifier = modifier.layout { measurable, constraints ->
    measureOffset(animatedOffset, shouldOffset, measurable, constraints)
}

private fun MeasureScope.measureOffset(
    animatedOffset: State<Int>,
    shouldOffset: Boolean,
    measurable: Measurable,
    constraints: Constraints
): MeasureResult {
    // The child keeps the incoming constraints and its own size, so only stacking order changes.
    val placeable = measurable.measure(constraints)
    // The count is read inside the placement block, so a change in it re-runs placement rather
    // than measurement.
    return layout(placeable.width, placeable.height) {
        drawOffsetLabel(animatedOffset, shouldOffset, placeable)
    }
}

private fun Placeable.PlacementScope.drawOffsetLabel(
    animatedOffset: State<Int>,
    shouldOffset: Boolean,
    placeable: Placeable
) {
    // A selected idle item gets z-index 5, an unselected item that is pressed and focused gets 2,
    // and an idle unselected one 0, so the selected border normally draws over its neighbours.
    placeable.place(0, 0, animatedOffset.value + if (shouldOffset) 5f else 0f)
}

@Composable
fun LegendPanel(
    modifier: Modifier,
    legend: List<SegmentedButtonItem>,
    goldenMode: Boolean = true,
    onRowSelected: (Int) -> Unit
) {
    // useDarkTextFallback keeps its default here, so labels in this panel use 14.sp.
    LegendContent(
        modifier = modifier,
        items = SegmentedButtonsModel(legend),
        goldenMode = goldenMode,
        onRowSelected = onRowSelected
    )
}
