package no.callelor.feltlogger.datasources.gateway

import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class OrgConfigSource(
    private val apiClient: GoInitializer
) {
    suspend fun fetchOrgConfig(orgNum: String) = RemoteCallHelper.callRemote("GetOrgConfig") {
        // OrgConfigRequest is given this source and does the actual loading.
        OrgConfigRequest(source = this@OrgConfigSource, orgNum = orgNum).load()
    }
}
