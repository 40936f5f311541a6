/*
 * Fetches the data processor agreement settings through the org settings client with an empty
 * request. It decodes the JSON string in the reply into a list of settings.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.EmptyRequest
import no.callelor.common.JsonStringResult
import no.callelor.feltlogger.datasources.go.dtos.DataProcessorAgreementSettingDto

class DataProcessorAgreementsFetchCall(
    private val service: OrgSettingsService,
) {

    suspend operator fun invoke() : List<DataProcessorAgreementSettingDto>{

        val jsonStringResult = service.client.apiClient().callRemote(
            methodName = "GetDataProcessorAgreementSettings",
            request = EmptyRequest(),
            adapter = EmptyRequest.ADAPTER,
            responseAdapter = JsonStringResult.ADAPTER,
        )

        // Malformed JSON makes decodeFromString throw, and nothing here catches it.
        val dataProcessorAgreementSettings = service.json.json.decodeFromString<List<DataProcessorAgreementSettingDto>>(jsonStringResult.json)

        return dataProcessorAgreementSettings
    }

}
