/*
 * Records whether one organisation has agreed to the data processor agreement. It sends a
 * SetDataProcessorAgreementSettings request through the org settings client and returns the
 * command response.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.SetDataProcessorAgreementSettingsRequest

class SetDataProcessorAgreementCall(
    private val service: OrgSettingsService,
    private val orgNum: String,
    private val enabled: Boolean,
) {

    suspend operator fun invoke() : CommandResponse {
        val request = SetDataProcessorAgreementSettingsRequest(
            organization_id = orgNum,
            agreed_to_data_processor_agreement = enabled,
        )

        val res = service.client.apiClient().callRemote(
            methodName = "SetDataProcessorAgreementSettings",
            request = request,
            adapter = SetDataProcessorAgreementSettingsRequest.ADAPTER,
            responseAdapter = CommandResponse.ADAPTER,
        )

        // Nothing in the response is checked here; the caller must read it to learn whether the
        // change took effect.
        return res
    }

}
