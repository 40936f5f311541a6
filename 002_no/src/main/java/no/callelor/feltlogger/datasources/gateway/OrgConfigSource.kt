package no.callelor.feltlogger.datasources.gateway

import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class OrgConfigSource(
    internal val apiClient: GoInitializer
) {
    /** The same fetch under the name the org config fetcher uses. */
    suspend fun fetch(orgNum: String) = fetchOrgConfig(orgNum)

    suspend fun fetchOrgConfig(orgNum: String) = RemoteCallHelper.callRemote("GetOrgConfig") {
        // OrgConfigRequest is given this source and does the actual loading.
        OrgConfigRequest(source = this@OrgConfigSource, orgNum = orgNum).load()
    }
}
