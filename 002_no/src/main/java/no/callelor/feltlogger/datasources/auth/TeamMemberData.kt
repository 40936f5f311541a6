/*
 * Both a team and a member are picked; non-null pickedTeam keeps inherited primary from throwing.
 */
package no.callelor.feltlogger.datasources.auth

internal data class TeamMemberSelected(
    override val teams: List<Team>,
    override val teamMembers: List<TeamMember>,
    val pickedTeamMember: TeamMember,
    override val pickedTeam: Team
) : TeamSelectionState(teams, teamMembers, pickedTeam)
