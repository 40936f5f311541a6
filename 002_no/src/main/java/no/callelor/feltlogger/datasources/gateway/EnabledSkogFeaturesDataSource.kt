/*
 * Fetches the enabled feature set for one organization number through the RPC client, wrapped in
 * RemoteCallHelper.call under the EnabledSkogDataFeatures name.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class EnabledSkogFeaturesDataSource(
    private val api: GoInitializer
){
    suspend fun getEnabledSkogDataFeatures(orgNum: String) = RemoteCallHelper.call(
        remoteName = "EnabledSkogDataFeatures",
        body = {api.getRpcClient().getEnabledSkogDataFeatures(orgNum)}
    )
}
