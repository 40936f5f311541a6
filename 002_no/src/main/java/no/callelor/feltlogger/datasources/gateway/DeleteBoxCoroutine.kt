/*
 * Deletes one box remotely: invoke logs the id, awaits verifySession, then sends DeleteBox with
 * the id wrapped in an IdRequest.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.IdRequest
import no.callelor.common.Logger

internal class DeleteBoxCoroutine(
    private val goAdminSetting: GoAdminSettingImpl, private val boxId: Long

) {
    suspend operator fun invoke() {
        Logger.i(goAdminSetting.logTag, "Delete box $boxId")
        goAdminSetting.verifySession()
        // The result of callRemote is discarded, so invoke returns Unit.
        goAdminSetting.initConfig.rpcClient().callRemote(
            "DeleteBox",
            IdRequest(boxId),
            IdRequest.ADAPTER,
            CommandResponse.ADAPTER
        )
    }
}
