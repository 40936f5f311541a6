package no.callelor.ui.compose.components.table

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import no.callelor.results.DataTable
import no.callelor.results.DataTableUiModel
import no.callelor.results.TableScaling

/** The data table as the screens that are kept in their compiled form call it. */
object DataTableKt {
    /**
     * [DataTable] of [table] under [scaling]; with [onRowClick] set, a click on a data row hands
     * that row back. In [defaults], 16 and 32 leave the flag and the value after [scaling] at
     * their defaults; the table has no counterpart for them.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun DataTable(
        modifier: Modifier,
        table: DataTableUiModel,
        onRowClick: Function1<*, *>?,
        scaling: TableScaling?,
        flag: Boolean,
        value: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val click = onRowClick as ((Any?) -> Any?)?
        val body: @Composable () -> Unit = {
            DataTable(modifier, table, click?.let { handler -> { row -> handler(row); Unit } }, scaling)
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
