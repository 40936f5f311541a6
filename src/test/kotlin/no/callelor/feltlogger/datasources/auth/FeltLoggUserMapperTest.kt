package no.callelor.feltlogger.datasources.auth

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import no.callelor.common.MemberDto
import no.callelor.common.TeamDto
import no.callelor.common.UserResponse

class FeltLoggUserMapperTest {

    private val user = UserResponse(
        userId = "u1",
        firstName = "Kari",
        teams = listOf(
            TeamDto(id = 1, name = "Lag 1", members = listOf(MemberDto(id = 10, firstName = "Ola"))),
            TeamDto(id = 2, name = "Lag 2", members = listOf(MemberDto(id = 20, firstName = "Per"))),
        ),
    )

    @Test
    fun pickedTeamAndMemberGiveTheSelectedRole() {
        val role = FeltLoggUserMapper().map(user, teamId = 2, memberId = 20).contractorRole

        val selected = assertIs<TeamMemberSelected>(role)
        assertEquals(2, selected.pickedTeam.id)
        assertEquals("Per", selected.pickedTeamMember.firstName)
        assertEquals(selected.pickedTeamMember, role.contractor)
    }

    @Test
    fun aMemberOfAnotherTeamCountsAsNoMemberPicked() {
        val role = FeltLoggUserMapper().map(user, teamId = 1, memberId = 20).contractorRole

        val notSelected = assertIs<TeamMemberNotSelected>(role)
        assertEquals(1, notSelected.pickedTeam.id)
        assertEquals(listOf(10L), notSelected.teamMembers.map { it.id })
    }

    @Test
    fun withoutTeamsTheUserHasNoContractorRoleWhateverIdsAreGiven() {
        val role = FeltLoggUserMapper().map(UserResponse(userId = "u2"), teamId = 1, memberId = 10).contractorRole

        assertEquals(NoContractorRole, role)
    }

    @Test
    fun noTeamPickedListsEveryTeam() {
        val role = FeltLoggUserMapper().map(user, teamId = null, memberId = null).contractorRole

        val notSelected = assertIs<TeamNotSelected>(role)
        assertEquals(listOf(1L, 2L), notSelected.teams.map { it.id })
    }
}
