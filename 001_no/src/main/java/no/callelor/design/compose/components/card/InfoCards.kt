package no.callelor.design.compose.components.card

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import no.callelor.results.DataTableUiModel
import no.callelor.results.TableScaling
import no.callelor.ui.compose.components.table.DataTableKt

/** The titled table a card shows. */
typealias InfoCardData = DataTableUiModel

/** A card's table as the screens that are kept in their compiled form call it. */
object InfoCards {
    /** [DataTableKt.DataTable] of [data]; the arguments and [defaults] bits are the same as there. */
    @JvmStatic
    fun infoCard(
        modifier: Modifier,
        data: InfoCardData,
        onRowClick: Function1<*, *>?,
        scaling: TableScaling?,
        flag: Boolean,
        value: Any?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = DataTableKt.DataTable(modifier, data, onRowClick, scaling, flag, value, composer, changed, defaults)
}
