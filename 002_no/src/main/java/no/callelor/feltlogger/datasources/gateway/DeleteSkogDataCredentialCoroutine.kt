/*
 * Deletes one Skogdata credential remotely by its login id: invoke logs it, awaits verifySession,
 * then sends DeleteSkogDataCredential with the id in an IdRequest.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.IdRequest
import no.callelor.common.Logger

internal class DeleteSkogDataCredentialCoroutine(
    private val goAdminSetting: GoAdminSettingImpl, private val loginId: Long
) {
    suspend operator fun invoke() {
        Logger.i(goAdminSetting.logTag, "Delete Skogdata credential $loginId")
        // If verifySession throws, invoke stops before any remote call is sent.
        goAdminSetting.verifySession()

        goAdminSetting.initConfig.rpcClient().callRemote(
            "DeleteSkogDataCredential",
            IdRequest(loginId),
            IdRequest.ADAPTER,
            CommandResponse.ADAPTER
        )
    }
}
