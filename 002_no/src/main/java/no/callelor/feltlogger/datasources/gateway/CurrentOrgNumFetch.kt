/*
 * Reads the current org number from the gateway and, when the reply is empty, falls back to the
 * first organization in the full list, saving that choice through the settings.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CurrentOrgResponse
import no.callelor.common.EmptyRequest
import no.callelor.common.Logger

internal class CurrentOrgNumFetch(
    private val settings: GoAdminSettingImpl
) {
    suspend operator fun invoke(): String? = settings.initConfig.rpcClient().callRemote(
        methodName = "OrgAdminGetCurrentOrgNum",
        request = EmptyRequest(),
        adapter = EmptyRequest.serializer,
        responseAdapter = CurrentOrgResponse.serializer
    ).let {
        val orgNum: String?
        if (it.orgNum.isEmpty()) {
            orgNum = settings.getAllOrganization().orgs.firstOrNull()?.orgNum
            // With no organizations at all, null is returned and nothing is saved.
            if (orgNum != null) {
                settings.setOrgNum(orgNum)
            }
            Logger.b(settings.logTag, "No current org num set. First org num: $orgNum")
        } else {
            orgNum = it.orgNum
            Logger.b(settings.logTag, "Get current org: $orgNum")
        }
        orgNum
    }
}
