/*
 * Renders a ResultTable either as a grid of sized cells or, when adaptive and too narrow, as a
 * column of cards with one card per row. In grid mode, a Table overload hands column widths, row
 * heights and a scrollbar flag to a lambda. The widths may first be merged through
 * LocalValueMerger under the table's group id. Those same lists then size the header row and every
 * body row, so the columns line up. The header is drawn after the body in one Box, so it sits on
 * top and stays outside the vertical scroll. Cards render cells through ResultItem, the grid
 * renders them through the cell-level Table, and both use ResultRows for icon lists.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package no.callelor.results

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberBasicTooltipState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlinx.coroutines.launch
import no.callelor.ui.compose.common.components.divider.AppDivider as ListDivider
import no.callelor.ui.compose.common.dimens.Dimens
import no.callelor.design.compose.ui.util.SideBorder as BorderSpec
import no.callelor.design.compose.ui.util.sideBorders as borders
import no.callelor.ui.scrollbar.scrollbar
import no.callelor.ui.scrollbar.HorizontalScrollbar
import no.callelor.ui.scrollbar.VerticalScrollbar
import no.callelor.app.ui.components.spacers.RowEndSpacer
import no.callelor.ui.badge.BadgeSurface as InfoTooltip
import no.callelor.color.colorWithBackground as backgroundColor
import no.callelor.color.colorForRole as contentColor
import no.callelor.icon.IconSource as AppIcon
import no.callelor.results.LocalValueMerger as LocalColumnWidthCache
import no.callelor.results.defaultPadding as CellPadding
import org.jetbrains.compose.resources.painterResource
import unnamed.secondaryText
import no.callelor.common.model.badge.BadgeColor

/**
 * Width allowed per column when deciding whether the grid fits. For example, a 4-column table
 * needs 640dp, so a 600dp-wide panel falls back to cards.
 */
private val MaxItemWidth = 160.dp

@Composable
fun ResultsPanel(
    modifier: Modifier = Modifier,
    state: ResultTable,
    scrollState: ScrollState? = rememberScrollState(),
    style: TableSizing = TableSizing.ScaleOrScroll,
    adaptive: Boolean = false,
    onSelect: ((String) -> Unit)? = null,
) {
    // Only adaptive mode measures the available width. Otherwise the grid is always used and may
    // scroll horizontally.
    if (adaptive) {
        BoxWithConstraints(modifier) {
            val headerCells = state.header?.cells?.size ?: 0
            val firstRowCells = state.rows.firstOrNull()?.cells?.size ?: 0
            // The column count is the larger of the header and first-row cell counts, and at least
            // 1. An empty table therefore still needs 160dp, and rows after the first are not
            // counted.
            val columns = max(headerCells, max(firstRowCells, 1))
            val tableWidth = MaxItemWidth * columns
            // Too narrow for the table: each row is shown as a card instead
            if (maxWidth < tableWidth) {
                ResultGroups(state, scrollState, onSelect)
            } else {
                // The caller's modifier is already on the BoxWithConstraints, so it is not passed
                // again here.
                ResultsPanelContent(
                    state = state,
                    scrollState = scrollState,
                    style = style,
                    onSelect = onSelect,
                )
            }
        }
    } else {
        ResultsPanelContent(modifier, state, scrollState, style, onSelect)
    }
}

@Composable
private fun ResultsPanelContent(
    modifier: Modifier = Modifier,
    state: ResultTable,
    scrollState: ScrollState?,
    style: TableSizing,
    onSelect: ((String) -> Unit)?,
) {
    val horizontalScrollState = rememberScrollState()
    val widthCache = LocalColumnWidthCache.current
    val tableId = state.id
    // Table here is the overload taking the whole ResultTable and a TableSizing. Its trailing
    // lambda receives the per-column widths, the per-row heights and whether a vertical scrollbar
    // should be shown.
    Table(state, style) { columnWidths, rowHeights, showVerticalScrollbar ->
        // Column widths are cached per table id
        val widths = if (tableId != null && widthCache != null) {
            // SideEffect runs only after this composition is applied, so the cache is written with
            // the current widths after the merged value below has been read. A discarded
            // composition never updates it.
            SideEffect { widthCache.update(tableId, columnWidths) }
            widthCache.merge(tableId, columnWidths)
        } else {
            // Without a table id or a provided cache, the widths from Table are used as they are.
            columnWidths
        }
        // The caller's modifier wraps the scrolled area and both scrollbars. This lets the
        // scrollbars be aligned to the edges of the panel rather than of the content.
        Box(modifier) {
            // Body and header share this horizontally scrolled Box, so they scroll sideways
            // together. Only the body gets the vertical scroll modifier.
            Box(
                Modifier
                    .horizontalScroll(horizontalScrollState)
                    .scrollbar(horizontalScrollState, Orientation.Horizontal)
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ) {
                ResultsBody(
                    if (scrollState != null) {
                        // With a null scroll state, the body is laid out at full height with no
                        // vertical scrolling or scrollbar.
                        Modifier.verticalScroll(scrollState).scrollbar(scrollState)
                    } else {
                        Modifier
                    },
                    state,
                    rowHeights,
                    widths,
                    scrollState,
                    onSelect,
                )
                // This is placed after the body in the Box, so the header draws over the body's
                // top padding and stays fixed while rows scroll vertically.
                ResultsSection(Modifier, state, rowHeights, widths)
            }
            if (showVerticalScrollbar && scrollState != null) {
                // Both the flag from Table and a scroll state are needed, since the scrollbar has
                // nothing to track without the state.
                VerticalScrollbar(Modifier.align(Alignment.CenterEnd), scrollState)
            }
            HorizontalScrollbar(Modifier.align(Alignment.BottomStart), horizontalScrollState)
        }
    }
}

@Composable
private fun ResultGroups(
    state: ResultTable,
    scrollState: ScrollState?,
    onSelect: ((String) -> Unit)?,
) {
    // A missing header gives an empty list, so every card item simply has no label.
    val headerCells = state.header?.cells ?: emptyList()
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    val border = CardDefaults.outlinedCardBorder()
    Column(
        Modifier
            .padding(16.dp)
            .then(
                if (scrollState != null) {
                    Modifier.verticalScroll(scrollState).scrollbar(scrollState)
                } else {
                    Modifier
                }
            )
    ) {
        // Every card except the last gets 12dp below it, which spaces the cards without adding a
        // trailing gap.
        state.rows.forEachIndexed { index, row ->
            val cardModifier = Modifier
                .fillMaxWidth()
                .padding(bottom = if (index < state.rows.lastIndex) 12.dp else 0.dp)
            // Cells with nothing to show are left out of the card
            val visibleCells = row.cells.mapIndexedNotNull { cellIndex, cell ->
                val isEmpty = when (cell) {
                    is TextCell -> cell.title?.text.isNullOrBlank() &&
                        cell.subtitle?.text.isNullOrBlank() &&
                        cell.detail?.text.isNullOrBlank()
                    is IconListCell -> cell.items.isEmpty()
                    else -> false
                }
                // The original cell index is kept so that the header label can still be found by
                // column after empty cells are dropped. For example, if row [blank text, icon]
                // becomes [(1, icon)], the icon is labelled with header cell 1.
                if (isEmpty) null else cellIndex to cell
            }
            // The card is clickable only when a selection callback exists, and the click reports
            // the row's id.
            if (onSelect != null) {
                Card(
                    onClick = { onSelect(row.id) },
                    modifier = cardModifier,
                    colors = colors,
                    border = border,
                ) {
                    ResultGroupsContent(headerCells, visibleCells)
                }
            } else {
                Card(
                    modifier = cardModifier,
                    colors = colors,
                    border = border,
                ) {
                    ResultGroupsContent(headerCells, visibleCells)
                }
            }
        }
    }
}

@Composable
private fun ResultGroupsContent(
    headers: List<ResultCell>,
    cells: List<Pair<Int, ResultCell>>,
) {
    Column(Modifier.padding(vertical = 8.dp)) {
        // cellIndex is the column in the original row, and index is the position among the visible
        // cells.
        cells.forEachIndexed { index, (cellIndex, cell) ->
            val title = when (val header = headers.getOrNull(cellIndex)) {
                is TextCell -> header.title?.text ?: header.subtitle?.text
                else -> null
            }
            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = if (cells.lastIndex == index) 8.dp else 0.dp)
            ) {
                if (title != null) {
                    Text(
                        title,
                        Modifier.padding(bottom = 4.dp),
                        color = MaterialTheme.colorScheme.secondaryText,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                ResultItem(cell)
            }
            // Dividers go between items only, never after the last one.
            if (index < cells.lastIndex) {
                ListDivider(Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}

/**
 * Renders one cell inside a card. Unlike the grid's ResultEntry, text is not limited to one line
 * here.
 */
@Composable
private fun ResultItem(cell: ResultCell) {
    when (cell) {
        is TextCell -> Column {
            cell.title?.let { ResultTitle(it, true) }
            cell.subtitle?.let { ResultTitle(it, false) }
            cell.detail?.let { ResultTitle(it, false) }
        }

        is IconCell -> Icon(
            painterResource(cell.icon.resource),
            cell.description,
            Modifier.size(24.dp),
        )

        is CheckCell -> Icon(
            painterResource(AppIcon.CheckCircle.resource),
            null,
            Modifier.size(20.dp),
            tint = if (cell.checked) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.outline
            },
        )

        is IconListCell -> ResultRows(Modifier, cell)
    }
}

@Composable
private fun ResultTitle(title: ResultText, large: Boolean) {
    // NORMAL and BOLD share the same colour, and SOFT uses the secondary text colour. Only the
    // weight below tells NORMAL and BOLD apart.
    val color = when (title.style) {
        ResultTextStyle.NORMAL -> MaterialTheme.colorScheme.onSurface
        ResultTextStyle.SOFT -> MaterialTheme.colorScheme.secondaryText
        ResultTextStyle.BOLD -> MaterialTheme.colorScheme.onSurface
    }
    Text(
        title.text,
        color = color,
        fontSize = if (large) 14.sp else 12.sp,
        fontWeight = when (title.style) {
            ResultTextStyle.NORMAL -> FontWeight.W500
            ResultTextStyle.SOFT -> FontWeight.W500
            ResultTextStyle.BOLD -> FontWeight.W700
        },
    )
}

@Composable
private fun ResultsSection(
    modifier: Modifier,
    state: ResultTable,
    rowHeights: List<Dp>,
    columnWidths: List<Dp>,
) {
    // With no header, nothing is drawn, and ResultsBody adds no top padding either.
    if (state.header != null) {
        // The pill-shaped background spans the whole header row. The header cells themselves draw
        // no surface or border because they are passed header = true.
        Row(modifier.background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(36.dp))) {
            state.header.cells.forEachIndexed { index, cell ->
                Table(
                    Modifier
                        .height(rowHeights.firstOrNull() ?: 56.dp)
                        .width(columnWidths.getOrNull(index) ?: 100.dp),
                    cell,
                    true,
                )
            }
        }
    }
}

@Composable
private fun ResultsBody(
    modifier: Modifier,
    state: ResultTable,
    rowHeights: List<Dp>,
    columnWidths: List<Dp>,
    scrollState: ScrollState?,
    onSelect: ((String) -> Unit)?,
) {
    // The first height belongs to the header row when there is one
    Column(modifier.padding(top = if (state.header != null) rowHeights.first() else 0.dp)) {
        // Each row is one Compose Row of cells, followed by an end spacer.
        state.rows.forEachIndexed { index, row ->
            val isLastRow = index == state.rows.lastIndex
            Row(
                Modifier.then(
                    if (onSelect != null) {
                        // Tapping anywhere on the row reports its id. Rows are not clickable when
                        // there is no callback.
                        Modifier.clickable { onSelect?.invoke(row.id) }
                    } else {
                        Modifier
                    }
                )
            ) {
                row.cells.forEachIndexed { cellIndex, cell ->
                    Table(
                        Modifier
                            .align(Alignment.CenterVertically)
                            .height(
                                rowHeights.getOrNull(if (state.header != null) index + 1 else index) ?: 10.dp
                            )
                            .width(columnWidths.getOrNull(cellIndex) ?: 100.dp),
                        cell,
                        lastRow = isLastRow,
                    )
                }
                RowEndSpacer()
            }
        }
        // The trailing spacer is added only in the vertically scrolling layout.
        SectionDivider(scrollState != null)
    }
}

@Composable
private fun SectionDivider(visible: Boolean) {
    if (visible) {
        // A 16dp surface-coloured gap below the last row.
        Spacer(Modifier.height(16.dp).background(MaterialTheme.colorScheme.surface))
    }
}

/**
 * Draws one grid cell in the box sized by its caller. Body cells get the surface background and a
 * bottom divider. Header cells get neither and show through to the header row's background.
 */
@Composable
fun Table(
    modifier: Modifier,
    cell: ResultCell,
    header: Boolean = false,
    lastRow: Boolean = false,
) {
    Box(
        modifier
            .then(
                if (!header) {
                    modifier
                        .background(MaterialTheme.colorScheme.surface)
                        .borders(
                            bottom = BorderSpec(
                                if (lastRow) 0.dp else Dimens.dividerThickness,
                                MaterialTheme.colorScheme.outlineVariant,
                            ),
                        )
                } else {
                    Modifier
                }
            )
            .padding(4.dp)
    ) {
        // Check and icon-list cells get the start padding here. Text and icon cells apply the same
        // padding inside their own composables.
        when (cell) {
            is TextCell -> ResultEntry(Modifier.align(Alignment.CenterStart), cell)
            is IconCell -> ResultAction(Modifier.align(Alignment.CenterStart), cell)
            is CheckCell -> ResultToggle(
                Modifier.padding(start = CellPadding).align(Alignment.CenterStart),
                cell,
            )
            is IconListCell -> ResultRows(
                Modifier.padding(start = CellPadding).align(Alignment.CenterStart),
                cell,
            )
        }
    }
}

@Composable
private fun ResultRows(modifier: Modifier, rows: IconListCell) {
    // tooltipState.show() is a suspending call, so clicks launch it in a scope tied to this
    // composition.
    val scope = rememberCoroutineScope()
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Each item is drawn as a 32dp rounded badge. Its background and icon tint both come from
        // the item's BadgeColor, and its label is the tooltip text.
        rows.items.forEach { item ->
            val background = item.status.backgroundColor()
            val tint = item.status.contentColor()
            // The tooltip state is remembered per item position, so each badge opens only its own
            // tooltip.
            val tooltipState = rememberBasicTooltipState()
            InfoTooltip(tooltipState = tooltipState, comment = item.label, badgeColor = item.status) {
                Box(
                    Modifier
                        .padding(end = 8.dp)
                        .size(32.dp)
                        .background(background, RoundedCornerShape(8.dp))
                        .clickable { scope.launch { tooltipState.show() } },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painterResource(item.icon.resource),
                        null,
                        Modifier.size(20.dp),
                        tint = tint,
                    )
                }
            }
        }
    }
}

/**
 * Grid version of the check cell. It has the same icon and tint rule as in ResultItem, with the
 * caller's modifier for padding and alignment.
 */
@Composable
private fun ResultToggle(modifier: Modifier, toggle: CheckCell) {
    Icon(
        painterResource(AppIcon.CheckCircle.resource),
        null,
        modifier.size(20.dp),
        tint = if (toggle.checked) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.outline
        },
    )
}

@Composable
private fun ResultAction(modifier: Modifier, action: IconCell) {
    val scope = rememberCoroutineScope()
    val tooltipState = rememberBasicTooltipState()
    Box(modifier) {
        // The icon's description is both the tooltip text and the accessibility description.
        // Tapping the icon shows the tooltip.
        InfoTooltip(tooltipState = tooltipState, comment = action.description) {
            Icon(
                painterResource(action.icon.resource),
                action.description,
                Modifier
                    .padding(horizontal = CellPadding)
                    .clickable { scope.launch { tooltipState.show() } },
            )
        }
    }
}

@Composable
private fun ResultEntry(modifier: Modifier, entry: TextCell) {
    Column(modifier) {
        val title = entry.title
        if (title != null) {
            ResultTexts(title, true)
        }
        if (entry.subTitle != null) {
            ResultTexts(entry.subTitle, false)
        }
        if (entry.description != null) {
            ResultTexts(entry.description, false)
        }
    }
}

@Composable
private fun ResultTexts(text: ResultText, large: Boolean) {
    val color = when (text.style) {
        ResultTextStyle.NORMAL -> MaterialTheme.colorScheme.onSurface
        ResultTextStyle.SOFT -> MaterialTheme.colorScheme.secondaryText
        ResultTextStyle.BOLD -> MaterialTheme.colorScheme.onSurface
    }
    Text(
        text.text,
        Modifier.padding(horizontal = CellPadding),
        color = color,
        fontSize = if (large) 14.sp else 12.sp,
        lineHeight = if (large) 14.sp else 12.sp,
        fontWeight = when (text.style) {
            ResultTextStyle.NORMAL -> FontWeight.W500
            ResultTextStyle.SOFT -> FontWeight.W500
            ResultTextStyle.BOLD -> FontWeight.W700
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

// The table model under the names this panel reads it by: a table's group (the key its measured
// column widths are kept under), a row's id, a text cell's subtitle and detail lines, a text's
// value and style, and an icon list's items with their label and badge colour (status).
private val ResultTable.id: Int? get() = tableGroup
/**
 * The model's Row type is written out in full because the imported Compose Row has the same simple
 * name.
 */
private val no.callelor.results.Row.id: String get() = rowId
private val TextCell.subtitle: ResultText? get() = subTitle
private val TextCell.detail: ResultText? get() = description
private val ResultText.text: String get() = value
private val ResultText.style: ResultTextStyle get() = fontWeight
private val IconListCell.items: List<StatusIcon> get() = icons
private val StatusIcon.label: String get() = description
private val StatusIcon.status: BadgeColor get() = color
