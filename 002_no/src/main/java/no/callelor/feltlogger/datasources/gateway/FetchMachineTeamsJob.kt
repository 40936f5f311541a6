/*
 * Fetches machine teams through the remote "GetPBMachineTeams" call with an empty request and
 * returns the decoded MachineTeamsResponse.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.EmptyRequest
import no.callelor.common.Logger
import no.callelor.common.MachineTeamsResponse

internal suspend fun GoAdminSettingImpl.fetchMachineTeams(): MachineTeamsResponse =
    client.remote
        .callRemote(
            "GetPBMachineTeams",
            EmptyRequest(),
            EmptyRequest.TYPE,
            MachineTeamsResponse.TYPE
        ).also {
            // The response is logged at debug level and then returned unchanged.
            Logger.d(logTag, "Teams: $it")
        }
