/*
 * Deletes one team member remotely by id: invoke logs it, awaits verifySession, then sends
 * DeleteTeamMember with the id in an IdRequest.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.IdRequest
import no.callelor.common.Logger

internal class DeleteTeamMemberCoroutine(
    private val goAdminSetting: GoAdminSettingImpl,

    private val id: Long

) {
    suspend operator fun invoke() {
        Logger.i(goAdminSetting.logTag, "Delete team member $id")

        // verifySession runs first, so if it throws, the DeleteTeamMember call is never sent.
        goAdminSetting.verifySession()
        goAdminSetting.initConfig.rpcClient().callRemote(
            "DeleteTeamMember",
            IdRequest(id),
            IdRequest.ADAPTER,
            CommandResponse.ADAPTER
        )
    }
}
