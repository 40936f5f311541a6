/*
 * Finds the organization whose number equals the current org number, or null when none matches.
 */
package no.callelor.feltlogger.datasources.gateway

internal class OrgByNumFinder(private val settings: GoAdminSettingImpl) {
    suspend operator fun invoke() = settings.getCurrentOrgNum().let { orgNum ->
        settings.initConfig.rpcClient().getOrgAdminOrgs().orgs.firstOrNull { org -> org.orgNum == orgNum }
    }
}
