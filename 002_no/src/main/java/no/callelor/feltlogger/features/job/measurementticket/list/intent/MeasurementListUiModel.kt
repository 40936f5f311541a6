/*
 * Output of buildModel: the filtered table, the filtered cards, and a filter drop-down that is
 * null whenever explicit ids were used.
 */
package no.callelor.feltlogger.features.job.measurementticket.list.intent

import no.callelor.cards.ui.CardsUiModel as PickupContent
import no.callelor.results.DataTableUiModel as DataTable

data class MeasurementListUiModel(
    val dataTableUiModel: DataTable,
    val cardsUiModel: PickupContent,
    val filter: FilterUiModel?,
)
