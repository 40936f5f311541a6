/*
 * Measures every table cell ahead of time and passes column widths, row heights and an overflow
 * flag to a caller-supplied composable that draws the table. Inside one SubcomposeLayout, each
 * cell is subcomposed through ResultEntry twice, once grouped by column and once by row, and
 * measured without bounds. Column widths are then adjusted by the scaling mode. Only the content
 * slot is placed.
 */
package no.callelor.results

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

val defaultPadding = 8.dp

/**
 * A null scaling behaves exactly like ScaleOrScroll.
 */
@Composable
fun Table(
    table: DataTableUiModel,
    scaling: TableScaling? = TableScaling.ScaleOrScroll,
    content: @Composable (
        columns: List<Dp>,
        rows: List<Dp>,
        isScrollable: Boolean,
    ) -> Unit,
) {
    // The column count is the longest of the header and every row, so ragged rows leave gaps; a
    // 2-cell header over rows of 3 and 1 cells gives 3 columns, the last holding one cell.
    SubcomposeLayout(
        measurePolicy = { constraints ->
            val maxWidth = constraints.maxWidth
            val maxHeight = constraints.maxHeight

            val countHeaderColumns = table.header?.cells?.size ?: 0
            val countValueColumns =
                if (table.rows.isNotEmpty()) table.rows.maxOf { row -> row.cells.size } else 0
            val countColumns = maxOf(countHeaderColumns, countValueColumns)
            val columns = (0 until countColumns).map { index ->
                listOfNotNull(table.header?.cells?.getOrNull(index)) +
                    table.rows.mapNotNull { row -> row.cells.getOrNull(index) }
            }

            // Width of the widest cell in each column
            val subcomposedMeasurables = columns.mapIndexed { index, cells ->
                cells.mapIndexed { innerIndex, text ->
                    val measurable =
                        subcompose("viewToMeasure_column_$index-$innerIndex") {
                            ResultEntry(
                                Modifier,
                                text,
                            )
                        }

                    // Empty Constraints let each cell report its natural width; only the first
                    // node ResultEntry emits is measured, and the column keeps its widest cell.
                    measurable[0].measure(Constraints()).width.toDp()
                }.maxBy { it.toPx() }
            }

            val scaledColumns = when (scaling) {
                TableScaling.FirstColumnScales -> {
                    val countFirstColumnOffset = 1
                    val subcomposedMeasurablesNormal =
                        subcomposedMeasurables.drop(countFirstColumnOffset)
                    // The first column takes whatever width the other columns leave over
                    val firstColumnWidth =
                        maxWidth - subcomposedMeasurablesNormal.map { it.toPx() }.sum() - 32.dp.toPx()
                    // Example at density 1: with maxWidth 400px and the other columns at 100px and
                    // 80px, the first column gets 400 - 180 - 32 = 188px, whatever its own cells
                    // measured.
                    subcomposedMeasurables.mapIndexed { index, dp ->
                        if (index == 0) {
                            firstColumnWidth.toDp()
                        } else {
                            dp
                        }
                    }
                }

                TableScaling.ScaleOrScroll,
                null -> {
                    val contentWidth = subcomposedMeasurables.map { it.toPx() }.sum().roundToInt()
                    val totalPadding = 32.dp.toPx()
                    // Width is added only when the content plus the 32.dp margin fits; otherwise
                    // the measured widths pass through unchanged.
                    val deltaBelow = (contentWidth + totalPadding) < maxWidth
                    if (deltaBelow) {
                        // Spread the unused width evenly over all columns
                        val remainingWidth =
                            ((maxWidth - contentWidth - totalPadding) / subcomposedMeasurables.size).toInt()

                        // Example at density 1: with maxWidth 400px and columns of 100px and
                        // 120px, each column gains (400 - 220 - 32) / 2 = 74px, giving 174px and
                        // 194px; toInt truncation can leave under a pixel per column unused.
                        subcomposedMeasurables.map { it + remainingWidth.toDp() }
                    } else {
                        subcomposedMeasurables
                    }
                }
            }

            val rows = listOfNotNull(table.header?.cells) + table.rows.map { row -> row.cells }
            // Height of the tallest cell in each row, at least 56.dp
            val measurables = rows.mapIndexed { index, cells ->
                cells.mapIndexed { innerIndex, text ->
                    val placeable =
                        subcompose("viewToMeasure_row_$index-$innerIndex") {
                            ResultEntry(
                                Modifier,
                                text,
                            )
                        }

                    // The row keys differ from the column keys, so every cell is composed a second
                    // time here; each row takes its tallest cell, never less than 56.dp.
                    maxOf(placeable[0].measure(Constraints()).height.toDp(), 56.dp)
                }.maxBy { it.toPx() }
            }
            val totalRowHeight = measurables.sumOf { it.toPx().toInt() }

            val placeable =
                subcompose("content") {
                    // The flag is true only when the row heights, each truncated to whole pixels,
                    // add up to more than maxHeight; column widths play no part in it.
                    content(
                        scaledColumns,
                        measurables,
                        totalRowHeight > maxHeight,
                    )
                }[0]
                    .measure(constraints)

            layout(placeable.width, placeable.height) {
                // The layout takes the content's own measured size.
                placeable.placeRelative(0, 0)
            }
        },
    )
}
