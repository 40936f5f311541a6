/*
 * A team is picked but no member yet; non-null pickedTeam satisfies primary.
 */
package no.callelor.feltlogger.datasources.auth

internal data class TeamMemberNotSelected(
    override val teams: List<Team>,
    override val teamMembers: List<TeamMember>,
    override val pickedTeam: Team
) : TeamSelectionState(teams, teamMembers, pickedTeam)
