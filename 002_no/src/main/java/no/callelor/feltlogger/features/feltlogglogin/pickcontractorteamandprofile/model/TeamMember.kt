/*
 * One picker row: identifier, label, selection state, and its intent.
 */
package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model

data class TeamMember(
    val id: Long,
    val name: String,
    val picked: Boolean,
    val intent: PickIntent
)
