/*
 * Saves a machine team: checks the session, builds a TeamDto with its login and box IDs, and sends
 * it to "SavePBMachineTeam".
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.Logger
import no.callelor.common.TeamDto

internal suspend fun GoAdminSettingImpl.saveTeam(
    name: String,
    machineTeamId: Long?,
    orgNum: String,
    loginIds: List<Long>,
    feltBoksIds: List<Long>
) {
    verifySession()
    // A null machineTeamId is sent as 0; for example, calling with null yields TeamDto(0, name,
    // ...).
    val team = TeamDto(machineTeamId ?: 0, name, orgNum, loginIds, feltBoksIds)
    Logger.d(logTag, "Save team $team")
    client.remote
        .callRemote(
            "SavePBMachineTeam",
            team,
            TeamDto.TYPE,
            CommandResponse.TYPE
        )
}
