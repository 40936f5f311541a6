/*
 * Fetches the org admin organization list through the gateway client and logs the whole response
 * before returning it.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.Logger
import no.callelor.common.OrgListResponse

internal class OrgsFetch(
    private val settings: GoAdminSettingImpl
) {
    suspend operator fun invoke(): OrgListResponse = settings.initConfig.rpcClient().getOrgAdminOrgs().also {
        Logger.b(settings.logTag, "Orgs: $it")
    }
}
