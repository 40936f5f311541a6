/*
 * Fetches contractor team members by sending an empty request to the remote
 * "GetPBContractorTeamMembers" call and returning the decoded ContractorTeamMembersResponse.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.EmptyRequest
import no.callelor.common.Logger
import no.callelor.common.ContractorTeamMembersResponse

internal suspend fun GoAdminSettingImpl.fetchContractorTeamMembers(): ContractorTeamMembersResponse =
    client.remote
        .callRemote(
            "GetPBContractorTeamMembers",
            EmptyRequest(),
            EmptyRequest.TYPE,
            ContractorTeamMembersResponse.TYPE
        ).also {
            // The response is logged at debug level and then returned unchanged.
            Logger.d(logTag, "Members: $it")
        }
