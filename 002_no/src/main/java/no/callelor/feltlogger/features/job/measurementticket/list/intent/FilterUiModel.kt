/*
 * Holds the filter drop-down plus one selection intent per filter entry, in matching order.
 */
package no.callelor.feltlogger.features.job.measurementticket.list.intent

import no.callelor.dropdown.DropDownUiModel

data class FilterUiModel(
    val dropDownUiModel: DropDownUiModel,
    val itemIntents: List<TicketIntent>
)
