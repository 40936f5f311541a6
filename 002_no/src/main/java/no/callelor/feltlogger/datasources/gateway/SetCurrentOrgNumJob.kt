/*
 * Sends the OrgAdminSetCurrentOrgNum command with orgNum wrapped in a CurrentOrgResponse, the same
 * type UploadSyncDatabases decodes as its reply.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.CurrentOrgResponse

class SetCurrentOrgNumJob(private val admin: GoAdminSettingImpl, private val orgNum: String) {

    suspend fun run() {
        admin.initConfig.storage.callRemote(
            "OrgAdminSetCurrentOrgNum",
            CurrentOrgResponse(orgNum),
            CurrentOrgResponse.Companion,
            CommandResponse.Companion
        )
    }
}
