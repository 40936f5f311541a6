/*
 * Checks how FeltLoggUserMapper turns a UserResponse, an optional team id and an optional member
 * id into a contractor role. Each test maps with a fresh mapper and inspects contractorRole. A
 * team together with one of its own members gives TeamMemberSelected, and a member id outside the
 * picked team gives TeamMemberNotSelected. No team id gives TeamNotSelected, a user without teams
 * gives NoContractorRole whatever the ids, and a missing login type throws.
 */
package no.callelor.feltlogger.datasources.auth

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertFailsWith
import no.callelor.common.LoginIdentifierKind
import no.callelor.common.MemberDto
import no.callelor.common.TeamDto
import no.callelor.common.UserResponse

class FeltLoggUserMapperTest {

    /**
     * Each member belongs to only one of the two teams, so member 20 matches team 2 but not team
     * 1.
     */
    private val user = UserResponse(
        userId = "u1",
        firstName = "Kari",
        loginIdentifierType = LoginIdentifierKind.LOGIN_IDENTIFIER_TYPE_MOBILE_NUMBER,
        teams = listOf(
            TeamDto(id = 1, name = "Lag 1", members = listOf(MemberDto(id = 10, firstName = "Ola"))),
            TeamDto(id = 2, name = "Lag 2", members = listOf(MemberDto(id = 20, mobileNumber = "40000020", firstName = "Per", lastName = "Hansen"))),
        ),
    )

    @Test
    fun pickedTeamAndMemberGiveTheSelectedRole() {
        val role = FeltLoggUserMapper().map(user, teamId = 2, memberId = 20).contractorRole

        val selected = assertIs<TeamMemberSelected>(role)
        assertEquals(2, selected.pickedTeam.id)
        // The picked member keeps the mobile number and both names from its MemberDto.
        assertEquals(listOf("40000020", "Per", "Hansen"), selected.pickedTeamMember.run { listOf(mobileNumber, firstName, lastName) })
        // In the selected case the role's contractor is the picked member itself.
        assertEquals(selected.pickedTeamMember, role.contractor)
    }

    @Test
    fun aMemberOfAnotherTeamCountsAsNoMemberPicked() {
        val role = FeltLoggUserMapper().map(user, teamId = 1, memberId = 20).contractorRole

        val notSelected = assertIs<TeamMemberNotSelected>(role)
        assertEquals(1, notSelected.pickedTeam.id)
        // Team 1 holds only member 10, so the unmatched id 20 leaves that team's full member list
        // to choose from.
        assertEquals(listOf(10L), notSelected.teamMembers.map { it.id })
    }

    @Test
    fun withoutTeamsTheUserHasNoContractorRoleWhateverIdsAreGiven() {
        val role = FeltLoggUserMapper().map(
            UserResponse(userId = "u2", loginIdentifierType = LoginIdentifierKind.LOGIN_IDENTIFIER_TYPE_EMAIL),
            teamId = 1,
            memberId = 10,
        ).contractorRole

        // The ids are ignored because this UserResponse has no teams at all.
        assertEquals(NoContractorRole, role)
    }

    @Test
    fun noTeamPickedListsEveryTeam() {
        val role = FeltLoggUserMapper().map(user, teamId = null, memberId = null).contractorRole

        val notSelected = assertIs<TeamNotSelected>(role)
        assertEquals(listOf(1L, 2L), notSelected.teams.map { it.id })
    }

    @Test
    fun anUnknownLoginTypeFromTheNativeSideIsAnError() {
        assertFailsWith<IllegalStateException> {
            // loginIdentifierType is left at its default, which map rejects with an
            // IllegalStateException instead of returning a role.
            FeltLoggUserMapper().map(UserResponse(userId = "u3"), teamId = null, memberId = null)
        }
    }
}
