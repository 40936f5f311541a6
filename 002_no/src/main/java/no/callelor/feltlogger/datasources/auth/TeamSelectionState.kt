package no.callelor.feltlogger.datasources.auth

/**
 * Sealed, so the only subclasses are TeamMemberSelected and TeamMemberNotSelected.
 */
internal sealed class TeamSelectionState(
    override val teams: List<Team>,
    override val teamMembers: List<TeamMember>,
    override val pickedTeam: Team?
) : ContractorRole(teams, teamMembers, pickedTeam) {
    /** The picked team: a team is picked in every team selection state. */
    val primary: Team get() = checkNotNull(pickedTeam)
}
