package no.callelor.feltlogger.features.feltlogglogin.pickcontractorteamandprofile

import kotlinx.serialization.Serializable

/**
 * What the contractor still has to pick after logging in: the team, or the team member (profile)
 * within the chosen team.
 */
@Serializable
enum class PickContractorTeamAndProfileType {
    Team,
    TeamMember,
}
