/*
 * Pairs a list of logged-in org users with a list of ClientData entries, one per client.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.feltlogger.core.LoggedInOrgUserDb

data class SkogDataData(
    val skogDataUsers: List<LoggedInOrgUserDb>,
    val clients: List<ClientData>
)
