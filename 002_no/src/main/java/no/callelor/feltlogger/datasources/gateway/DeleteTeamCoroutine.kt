/*
 * Deletes one machine team remotely: invoke logs the id, awaits verifySession, then sends
 * DeleteTeamById with the id in an IdRequest.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.IdRequest
import no.callelor.common.Logger

internal class DeleteTeamCoroutine(
    private val goAdminSetting: GoAdminSettingImpl, private val machineTeamId: Long
) {
    suspend operator fun invoke() {
        Logger.i(goAdminSetting.logTag, "Delete team $machineTeamId")
        goAdminSetting.verifySession()

        // Any result from callRemote is ignored, so invoke returns Unit.
        goAdminSetting.initConfig.rpcClient().callRemote(
            "DeleteTeamById",
            IdRequest(machineTeamId),
            IdRequest.ADAPTER,
            CommandResponse.ADAPTER
        )
    }
}
