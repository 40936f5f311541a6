/*
 * Wraps the SetEverythingEverythingProduced remote method as a suspend callable. A
 * MeasuringTicketsRequest built from orgNum and orderId is nested in an EverythingProducedRequest
 * with the flag value. Each invoke gets the RPC client from the provider and returns the
 * CommandResponse as received.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.EverythingProducedRequest
import no.callelor.common.MeasuringTicketsRequest

internal class SetEverythingProducedLambda(
    private val client: SkogdataClient,
    private val orgNum: String,
    private val orderId: String,
    private val value: Boolean
) {
    suspend operator fun invoke() = client
        .clientProvider.getRpcClient().callRemote(
            methodName = "SetEverythingEverythingProduced",
            request = EverythingProducedRequest(MeasuringTicketsRequest(orgNum, orderId), value),
            adapter = EverythingProducedRequest.ADAPTER,
            responseAdapter = CommandResponse.ADAPTER
        )
}
