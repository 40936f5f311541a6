/*
 * Loads measurement ticket data from a data source and turns a ticket detail view model into the
 * detail screen's UI model. The two fetch calls read different DefaultHolder entries. toUiModel
 * only maps data: it pairs each info row with an icon from iconMapper and builds each section's
 * table through assortmentMapper.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail.model

import app.resources.DefaultHolder
import resources.measurementTicket
import resources.measurementTicketsFailed
import no.callelor.common.model.source.DataSource
import no.callelor.core.data.connection.connector.DataConnector
import no.callelor.feltlogger.keyfigures.TicketDetailViewModel
import no.callelor.feltlogger.pickup.ReportMapper

class Fetcher(
    private val dataSource: DataSource,
    private val iconMapper: DataConnector,
    private val assortmentMapper: ReportMapper
) {

    suspend fun fetchInfo() = dataSource.get(DefaultHolder.measurementTicketsFailed)

    /**
     * Info rows keep their order. The filter before the map is what makes the non-null assertion
     * on table hold, so removing it would throw for any section without a table.
     */
    fun toUiModel(ticket: TicketDetailViewModel): MeasurementDetailUiModel = MeasurementDetailUiModel(
        info = ticket.info.map { NameValueIcon(it.name, it.value, iconMapper.toDesignIcon(it.icon)) },
        // Sections without a table are skipped
        assortmentTable = ticket.tableSections.filter { it.table != null }
            .map { TableSection(it.title, assortmentMapper.buildReport(it.table!!)) }
    )

    suspend fun fetchAssortments() = dataSource.get(DefaultHolder.measurementTicket)
}
