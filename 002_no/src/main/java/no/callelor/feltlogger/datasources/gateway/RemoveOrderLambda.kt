/*
 * Wraps the RemoveOrder RPC as a suspend callable that captures an organization number and an
 * order id. Each invoke fetches the RPC client from the provider and returns the whole BoolMessage
 * reply.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.BoolMessage
import no.callelor.common.MeasuringTicketsRequest

internal class RemoveOrderLambda(
    private val client: SkogdataClient,
    private val orgNum: String,
    private val orderId: String
){
    suspend operator fun invoke() =
        client.clientProvider.getRpcClient().callRemote(
            methodName = "RemoveOrder",
            request = MeasuringTicketsRequest(orgNum, orderId),
            adapter = MeasuringTicketsRequest.ADAPTER,
            responseAdapter = BoolMessage.ADAPTER
        )
}
