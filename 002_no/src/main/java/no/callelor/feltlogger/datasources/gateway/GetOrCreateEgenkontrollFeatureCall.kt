/*
 * A suspend function object that sends its stored organisation number, contractor order ID and
 * harvester flag as a MeasuringTicketsRequest to the remote method GetOrCreateEgenkontrollFeature,
 * and returns the ServiceResult reply.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.ServiceResult

class GetOrCreateEgenkontrollFeatureCall(
    private val egenService: EgenkontrollService,
    private val orgNum: String,
    private val contractorOrderId: String,
    private val isHarvester: Boolean,
) : suspend () -> ServiceResult {
    override suspend operator fun invoke(): ServiceResult {
        // The storage client is fetched from egenService again on every invocation.
        val client = egenService.service.getStorage()
        val request = MeasuringTicketsRequest(
            orgNum = orgNum,
            ContractorOrderId = contractorOrderId,
            IsHarvester = isHarvester,
        )
        return client.callRemote(
            "GetOrCreateEgenkontrollFeature",
            request,
            MeasuringTicketsRequest.ADAPTER,
            ServiceResult.ADAPTER,
        )
    }
}
