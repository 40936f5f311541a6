package no.callelor.feltlogger.features.job.measurementticket.list.intent

import no.callelor.design.compose.components.cards.PickupContent
import no.callelor.design.compose.components.datatable.DataTable

/**
 * filter is null when the list was narrowed to explicit ids.
 */
data class MeasurementListUiModel(
    val dataTableUiModel: DataTable,
    val cardsUiModel: PickupContent,
    val filter: FilterUiModel?,
)
