package no.callelor.results

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Row as LayoutRow

/**
 * Draws a data table: the header row (on the surface variant) and then the rows, each cell in the
 * column width and row height that Table measured, with a divider between rows. A table wider than
 * its space scrolls sideways under ScaleOrScroll; one taller than its space scrolls down. With
 * onRowClick set, a click on a data row hands that row back (the header is not clickable).
 */
@Composable
fun DataTable(
    modifier: Modifier,
    table: DataTableUiModel,
    onRowClick: ((Row) -> Unit)?,
    scaling: TableScaling?,
) {
    Table(table, scaling) { columns, rowHeights, isScrollable ->
        val horizontal = rememberScrollState()
        val vertical = rememberScrollState()
        Column(
            modifier
                .then(if (scaling != TableScaling.FirstColumnScales) Modifier.horizontalScroll(horizontal) else Modifier)
                .then(if (isScrollable) Modifier.verticalScroll(vertical) else Modifier)
                .padding(horizontal = TablePadding),
        ) {
            val rows = listOfNotNull(table.header) + table.rows
            rows.forEachIndexed { index, row ->
                val isHeader = table.header != null && index == 0
                LayoutRow(
                    Modifier
                        .height(rowHeights.getOrElse(index) { 56.dp })
                        .then(if (isHeader) Modifier.background(MaterialTheme.colorScheme.surfaceVariant) else Modifier)
                        .then(
                            if (!isHeader && onRowClick != null) Modifier.clickable { onRowClick(row) } else Modifier,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    columns.forEachIndexed { column, width ->
                        Box(Modifier.width(width), contentAlignment = Alignment.CenterStart) {
                            row.cells.getOrNull(column)?.let { ResultEntry(Modifier, it) }
                        }
                    }
                }
                if (index < rows.lastIndex) {
                    HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                }
            }
        }
    }
}

/** Table leaves 32 dp of its width for this padding, 16 dp on each side. */
private val TablePadding = 16.dp
