/*
 * Screen title plus the rows to show, in mapper order.
 */
package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile.model

data class PickContractorTeamAndProfileUiModel(
    val title: String,
    val teamMembers: List<TeamMember>
)
