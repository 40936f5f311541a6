/*
 * A suspend function object that sends its stored organisation number, contractor order ID and
 * harvester flag as a MeasuringTicketsRequest to the remote method ResolveEgenkontrollCollection,
 * and returns the CollectionNameResult reply. It builds the same request as
 * GetOrCreateEgenkontrollFeatureCall; only the method name and the reply adapter differ.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CollectionNameResult
import no.callelor.common.MeasuringTicketsRequest

class ResolveEgenkontrollCollectionCall(
    private val egenService: EgenkontrollService,
    private val orgNum: String,
    private val contractorOrderId: String,
    private val isHarvester: Boolean,
) : suspend () -> CollectionNameResult {
    override suspend operator fun invoke(): CollectionNameResult {
        val client = egenService.service.getStorage()
        val request = MeasuringTicketsRequest(
            orgNum = orgNum,
            ContractorOrderId = contractorOrderId,
            IsHarvester = isHarvester,
        )
        return client.callRemote(
            "ResolveEgenkontrollCollection",
            request,
            MeasuringTicketsRequest.ADAPTER,
            CollectionNameResult.ADAPTER,
        )
    }
}
