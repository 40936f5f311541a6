/*
 * Fetches measuring-ticket view models over RPC. Each method takes the client from the
 * initializer's getStorage() and builds a request with the org number, the order number and the
 * cached flag. It then runs the call inside RemoteCallHelper.callRemote under its own lowercase
 * label, which differs from the RPC method name.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.ContractorOrderId
import no.callelor.common.MeasuringTicketDetailRequest
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.feltlogger.keyfigures.PBMeasurementTicketsViewModel
import no.callelor.feltlogger.keyfigures.TicketDetailViewModel
import no.callelor.service.RemoteCallHelper

class MeasuringTicketsSource(
    private val apiClient: GoInitializer
) {
    suspend fun fetchMeasuringTickets(
        orgNum: String,
        orderNumber: String,
        cached: Boolean
    ): PBMeasurementTicketsViewModel = RemoteCallHelper.callRemote("measuringTicketsVM") {
        // The client is looked up inside the block on each call, so each fetch uses whatever
        // getStorage returns at that moment.
        val rpcClient = apiClient.getStorage()

        // cached goes into the request only as useFallback; nothing else here reads it.
        val request = ContractorOrderId(
            orgNum = orgNum,
            orderNumber = orderNumber,
            useFallback = cached,
        )

        rpcClient.callRemote(
            methodName = "MeasuringTicketsVM",
            request = request,
            adapter = ContractorOrderId.ADAPTER,
            responseAdapter = PBMeasurementTicketsViewModel.ADAPTER
        )
    }

    suspend fun fetchMeasuringTicketDetail(
        orgNum: String,
        orderNumber: String,
        ticketId: String,
        cached: Boolean
    ): TicketDetailViewModel = RemoteCallHelper.callRemote("measuringTicketsDetailVM") {
        val rpcClient = apiClient.getStorage()
        // The detail request nests the same ContractorOrderId as the list call and adds the ticket
        // id as ticketGuid.
        val request = MeasuringTicketDetailRequest(
            contractorOrderID = ContractorOrderId(
                orgNum = orgNum,
                orderNumber = orderNumber,
                useFallback = cached,
            ),
            ticketGuid = ticketId
        )

        // The request adapter must match the request type and the response adapter must match the
        // declared return type, or encoding or decoding fails.
        rpcClient.callRemote(
            methodName = "MeasuringTicketsDetailVM",
            request = request,
            adapter = MeasuringTicketDetailRequest.ADAPTER,
            responseAdapter = TicketDetailViewModel.ADAPTER,
        )
    }
}
