/*
 * Two extension functions narrow a data table's rows and a card list to a set of ids. A null id
 * list keeps every row, but cards instead fall back to the given filter's own ids.
 */
package no.callelor.feltlogger.features.job.measurementticket.list.intent

import no.callelor.cards.ui.CardsUiModel as PickupContent
import no.callelor.results.DataTableUiModel as DataTable
import no.callelor.feltlogger.keyfigures.KeyFiguresFilter

/**
 * Keeps rows whose rowId is in filteredIds, in their original order; an empty list keeps none.
 */
fun DataTable.filterRows(filteredIds: List<String>?): DataTable {
    return copy(rows = rows.mapNotNull {
        if (filteredIds == null) it
        else {
            if (filteredIds.contains(it.rowId)) it else null
        }
    })
}

// Without explicit ids the groups are picked by the selected filter's ids
fun PickupContent.filterCards(filteredIds: List<String>?, filter: KeyFiguresFilter): PickupContent {
    return cards
        .mapNotNull {
            // With explicit ids the filter's ids are ignored: filteredIds ["a"] keeps only card a,
            // even if the filter lists b.
            if (filteredIds == null && filter.ids.contains(it.id)) it
            else {
                if (filteredIds != null && filteredIds.contains(it.id)) it else null
            }
        }
        .let { PickupContent(it) }

}
