/*
 * Builds the measurement ticket list state from a PBMeasurementTicketsViewModel. The report table
 * and pickup cards are mapped, then narrowed either by caller-given ids or by the chosen filter's
 * ids. A drop-down model lists every filter. Its title text comes from suspend data source
 * requests.
 */
package no.callelor.feltlogger.features.job.measurementticket.list.intent

import no.callelor.common.model.source.DataSource
import no.callelor.dropdown.DropDownItem
import no.callelor.dropdown.DropDownUiModel
import no.callelor.feltlogger.keyfigures.KeyFiguresFilter
import no.callelor.feltlogger.keyfigures.PBMeasurementTicketsViewModel
import no.callelor.feltlogger.pickup.PickupResponseMapper
import no.callelor.feltlogger.pickup.ReportMapper
import app.resources.RequestFactory
import resources.createQuery
import resources.getMeasurementTicket
import resources.getNoMeasurementTickets

class MeasurementListBuilder(
    private val repository: DataSource,
    private val listMapper: ReportMapper,
    private val statusMapper: PickupResponseMapper
) {

    suspend fun fetchTitle(): String {
        return repository.execute(RequestFactory.getMeasurementTicket())
    }

    suspend fun fetchSubtitle(): String {
        return repository.execute(RequestFactory.getNoMeasurementTickets())
    }

    /**
     * Expects tickets.dataTable, tickets.cards and at least one filter to be present; filteredIds,
     * when given, overrides the filter for both table and cards.
     */
    suspend fun buildModel(
        tickets: PBMeasurementTicketsViewModel,
        index: Int,
        filteredIds: List<String>?
    ): MeasurementListUiModel {
        // An out-of-range index, such as 5 with three filters, falls back to the first filter;
        // first() throws if the list is empty.
        val filter = tickets.filter.getOrNull(index) ?: tickets.filter.first()
        val dataTable = tickets.dataTable!!
            .let { listMapper.buildReport(it) }
            .let { reportTable -> reportTable.filterRows(filteredIds ?: filter.ids) }
        val cards = tickets.cards!!
            .let { statusMapper.toPickupContent(it) }
            .let { content ->
                content.filterCards(filteredIds, filter)
            }
        // Only the entry at position index is marked selected, so a fallback index leaves the list
        // with no selected entry while the header shows the first filter.
        val filterUiModel = DropDownUiModel(
            "work_status",
            repository.execute(RequestFactory.createQuery()),
            false,
            filter.toDropDownItem(true),
            tickets.filter.mapIndexed { itemIndex, quality -> quality.toDropDownItem(itemIndex == index) },
        ).let { FilterUiModel(it, tickets.filter.mapIndexed { itemIndex, _ -> PickFilterIndex(itemIndex) }) }

        // The drop-down is returned only when no explicit ids were passed.
        return MeasurementListUiModel(
            dataTable,
            cards,
            if (null == filteredIds) filterUiModel else null
        )
    }

    suspend fun saveFilter(): String {
        return repository.execute(RequestFactory.getMeasurementTicket())
    }

    private fun KeyFiguresFilter.toDropDownItem(selected: Boolean): DropDownItem {
        return DropDownItem(
            name = name,
            selected = selected,
            enabled = true,
            icon = null
        )
    }

}
