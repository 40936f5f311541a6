/*
 * Sealed set of team-selection states for contractors.
 */
package no.callelor.feltlogger.datasources.auth

sealed class ContractorRole(
    open val teams: List<Team>,
    open val teamMembers: List<TeamMember>,
    open val pickedTeam: Team?
) {
    /**
     * Null unless this role is TeamMemberSelected.
     */
    val contractor get() = (this as? TeamMemberSelected)?.pickedTeamMember
}
