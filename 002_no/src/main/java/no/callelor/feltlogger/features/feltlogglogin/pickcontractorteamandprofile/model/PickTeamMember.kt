/*
 * Intent to select a member, keeping the screen's multiple-users flag.
 */
package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model

data class PickTeamMember(
    val id: Long,
    val usedByMultipleUsers: Boolean
) : PickIntent()
