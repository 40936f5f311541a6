/*
 * Saves an organization: checks the session, builds an Org from the six fields, stores orgNum
 * through setOrgNum, then sends the Org to "SavePBOrganization".
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CommandResponse
import no.callelor.common.Logger
import no.callelor.common.Org

internal suspend fun GoAdminSettingImpl.saveOrganization(
    orgNum: String,
    address: String,
    postalCode: String,
    postalCity: String,
    email: String,
    name: String
) {
    verifySession()
    val org = Org(orgNum, address, postalCode, postalCity, email, name)
    Logger.d(logTag, "Save org $org")
    // This runs before the remote call, so orgNum is already stored if that call then throws.
    setOrgNum(orgNum)
    client.remote
        .callRemote(
            "SavePBOrganization",
            org,
            Org.TYPE,
            CommandResponse.TYPE
        )
}
