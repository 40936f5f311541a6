/*
 * Forwards measuring-ticket list and detail requests for an order to MeasuringTicketsSource,
 * passing the cached flag through unchanged and returning its nullable view models as given.
 */
package no.callelor.feltlogger.datasources.skogdata.tickets

import no.callelor.feltlogger.keyfigures.PBMeasurementTicketsViewModel
import no.callelor.feltlogger.keyfigures.TicketDetailViewModel
import no.callelor.feltlogger.datasources.gateway.MeasuringTicketsSource

class TreeDataSource(
    private val dataSource: MeasuringTicketsSource
) {

    suspend fun loadTree(orgNum: String, orderId: String, cached: Boolean): PBMeasurementTicketsViewModel? = dataSource.fetchMeasuringTickets(orgNum, orderId, cached)

    suspend fun loadTreeDetails(orgNum: String, orderId: String, token: String, cached: Boolean): TicketDetailViewModel? = dataSource.fetchMeasuringTicketDetail(orgNum, orderId, token, cached)
}
