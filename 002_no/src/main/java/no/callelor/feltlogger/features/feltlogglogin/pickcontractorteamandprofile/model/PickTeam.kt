/*
 * Intent to select the team with this id.
 */
package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model

data class PickTeam(val id: Long) : PickIntent()
