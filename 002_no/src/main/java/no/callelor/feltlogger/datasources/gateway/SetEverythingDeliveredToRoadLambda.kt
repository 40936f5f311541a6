/*
 * Wraps the SetEverythingDeliveredToRoad RPC as a suspend callable. The order is identified by a
 * MeasuringTicketsRequest built from orgNum and orderId, nested in a DeliveredToRoadRequest
 * together with the flag to set. invoke returns the CommandResponse unchanged.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.DeliveredToRoadRequest
import no.callelor.common.MeasuringTicketsRequest

internal class SetEverythingDeliveredToRoadLambda(
    private val client: SkogdataClient,
    private val orgNum: String,
    private val orderId: String,
    private val value: Boolean
) {
    suspend operator fun invoke() = client
        .clientProvider.getRpcClient().callRemote(
            methodName = "SetEverythingDeliveredToRoad",
            request = DeliveredToRoadRequest(MeasuringTicketsRequest(orgNum, orderId), value),
            adapter = DeliveredToRoadRequest.ADAPTER,
            responseAdapter = CommandResponse.ADAPTER
        )
}
