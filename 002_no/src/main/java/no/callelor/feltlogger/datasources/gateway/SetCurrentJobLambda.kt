/*
 * Wraps the SetCurrentJob RPC, sending the organization number and order id as a
 * MeasuringTicketsRequest. Unlike RemoveOrderLambda, invoke unwraps the BoolMessage reply and
 * returns only its value.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.BoolMessage
import no.callelor.common.MeasuringTicketsRequest

internal class SetCurrentJobLambda(
    private val client: SkogdataClient,
    private val orgNum: String,
    private val orderId: String
) {
    suspend operator fun invoke() = client
        .clientProvider.getRpcClient().callRemote(
            methodName = "SetCurrentJob",
            request = MeasuringTicketsRequest(orgNum, orderId),
            adapter = MeasuringTicketsRequest.ADAPTER,
            responseAdapter = BoolMessage.ADAPTER
        ).value
}
