/*
 * Checks Table's sizing and DataTable's clicks against a three-column model whose second data row
 * has only two cells. layout renders Table once in a scene of the given size and keeps what Table
 * passes to its content lambda, so sizes are read without sampling pixels. The other tests render
 * DataTable itself, click rows by their text, and swap the model while the table is shown. Because
 * scene uses density 1, dp and pixel values can be compared directly.
 */
package no.callelor.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import no.callelor.results.CellText
import no.callelor.results.DataTable
import no.callelor.results.DataTableUiModel
import no.callelor.results.FontWeight
import no.callelor.results.Row
import no.callelor.results.Table
import no.callelor.results.TableScaling
import no.callelor.results.Text

/** The column and row sizes that Table hands its content for one window size. */
class TableScalingTest {

    private val table = DataTableUiModel(
        title = "Volumes",
        header = Row("h", listOf(cell("Assortment", FontWeight.BOLD), cell("m3", FontWeight.BOLD), cell("Logs", FontWeight.BOLD))),
        rows = listOf(
            Row("1", listOf(cell("Spruce saw logs"), cell("120.5"), cell("431"))),
            Row("2", listOf(cell("Pine pulp"), cell("80.0"))),
        ),
    )

    /**
     * Holds what one layout pass reported.
     */
    private class Layout(val columns: List<Dp>, val rows: List<Dp>, val scrollable: Boolean)

    private fun layout(width: Int, height: Int, scaling: TableScaling): Layout {
        // Set from the content lambda during render; result!! fails the test if Table never called
        // that lambda.
        var result: Layout? = null
        val scene = scene(width, height) {
            Table(table, scaling) { columns, rows, scrollable ->
                result = Layout(columns, rows, scrollable)
                // The content only has to take up space, since the sizes are what is checked.
                Box(Modifier.fillMaxSize())
            }
        }
        scene.render(0L)
        scene.close()
        return result!!
    }

    @Test
    fun columnsKeepNaturalWidthsWhenTooWideAndShareTheRestWhenNarrower() {
        // 60 px cannot hold the text, so ScaleOrScroll keeps each column at its widest cell.
        val natural = layout(60, 400, TableScaling.ScaleOrScroll).columns
        assertEquals(3, natural.size, "the header's three cells make three columns, the short row has two")

        val wide = layout(1000, 400, TableScaling.ScaleOrScroll)
        // How much each column grew from its natural width in the 1000 px layout.
        val added = wide.columns.zip(natural) { w, n -> w - n }
        // Every column grows by the same share of what is left after 32 dp of padding.
        added.forEach { assertTrue(abs((it - added[0]).value) < 1f, "unequal share: $added") }
        // The column widths plus 32 dp of padding must add up to the 1000 px window, within 3 px.
        assertTrue(abs((wide.columns.fold(0.dp) { a, b -> a + b } + 32.dp).value - 1000f) < 3f)

        val first = layout(1000, 400, TableScaling.FirstColumnScales).columns
        assertEquals(natural.drop(1), first.drop(1))
        // The first column takes all the room the others leave: 1000 minus the 32 dp of padding
        // minus the natural widths of columns 2 and 3.
        assertEquals(1000f - 32f - natural.drop(1).sumOf { it.value.toDouble() }.toFloat(), first[0].value, 0.5f)
    }

    @Test
    fun rowsAreAtLeast56DpAndTheTableScrollsWhenTheyDoNotFit() {
        val tall = layout(1000, 400, TableScaling.ScaleOrScroll)
        // The header counts as a row.
        assertEquals(3, tall.rows.size)
        tall.rows.forEach { assertTrue(it >= 56.dp) }
        assertFalse(tall.scrollable)

        // 100 px cannot hold three rows of at least 56 dp each (168 dp), so the table becomes
        // scrollable.
        assertTrue(layout(1000, 100, TableScaling.ScaleOrScroll).scrollable)
    }

    @Test
    fun aClickOnADataRowHandsBackThatRowAndTheHeaderIsNotClickable() {
        val clicked = mutableListOf<String>()
        val scene = scene(600, 400) {
            DataTable(Modifier, table, { clicked += it.rowId }, TableScaling.ScaleOrScroll)
        }
        scene.render(0L)
        scene.savePng("data-table")
        assertTrue(scene.texts().containsAll(listOf("Assortment", "Spruce saw logs", "431", "Pine pulp")))

        // Clicks in the order Pine pulp, Spruce saw logs, then the header, so the recorded ids
        // follow that order and the header adds none.
        listOf("Pine pulp", "Spruce saw logs", "Assortment").forEach { text ->
            val at = scene.nodeWithText(text).boundsInWindow.center
            scene.click(at)
        }
        assertEquals(listOf("2", "1"), clicked)
        scene.close()
    }

    @Test
    fun aShownTableThatGainsRowsDrawsThemAll() {
        // The wreck-and-downgrade switch to a longer table: the rows are drawn before Table measured them.
        var shown by mutableStateOf(table.copy(rows = table.rows.take(1)))
        val scene = scene(600, 400) { DataTable(Modifier, shown, null, TableScaling.ScaleOrScroll) }
        // The first frame shows the one-row table.
        scene.render(0L)
        shown = table
        // The second frame has to draw the added row as well.
        scene.render(1L)
        assertTrue(scene.texts().contains("Pine pulp"))
        scene.close()
    }

    /**
     * Each cell is a Text holding CellText, with NORMAL weight unless a weight is given, as BOLD
     * is for the header cells.
     */
    private fun cell(text: String, weight: FontWeight = FontWeight.NORMAL) = Text(CellText(text, weight))
}
