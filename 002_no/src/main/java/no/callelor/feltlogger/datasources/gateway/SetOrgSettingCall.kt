/*
 * Sets one boolean setting, named by its key, for an organisation. It sends a SetOrgSettings
 * request through the org settings client and returns the command response.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.SetOrgSettingsRequest

class SetOrgSettingCall(
    private val service: OrgSettingsService,
    private val orgNum: String,
    private val key: String,
    private val value: Boolean,
) {

    suspend operator fun invoke() : CommandResponse {
        val request = SetOrgSettingsRequest(
            orgNum = orgNum,
            key = key,
            value = value,
        )

        val res = service.client.apiClient().callRemote(
            methodName = "SetOrgSettings",
            request = request,
            adapter = SetOrgSettingsRequest.ADAPTER,
            responseAdapter = CommandResponse.ADAPTER,
        )

        // The response is passed on unread, so any failure it reports is for the caller to handle.
        return res
    }

}
