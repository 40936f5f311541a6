/*
 * Builds the logged-in state from a server user response and the team and member ids picked
 * earlier. The login method comes from LoginTypeMapper. The picked team and member are looked up
 * in the response, and the private extension helpers convert team, member, device and membership
 * DTOs into app models. Those models fill one of four contractor roles, chosen by how far
 * selection has got.
 */
package no.callelor.feltlogger.datasources.auth

import no.callelor.common.DeviceDto
import no.callelor.common.DeviceRole
import no.callelor.common.Logger
import no.callelor.common.MembershipDto
import no.callelor.common.MemberDto
import no.callelor.common.TeamDto
import no.callelor.common.UserResponse

class FeltLoggUserMapper {
    fun map(userResponse: UserResponse, teamId: Long?, memberId: Long?): LoggedIn {
        // Throws for an unknown identifier kind, so map fails before any state is built.
        val loginMethod = LoginTypeMapper.toLoginMethod(userResponse.loginIdentifierType)
        Logger.log("FeltLoggUserMapper", "LoggedInUserGo: ${userResponse.userName} / ${userResponse.userId} \n " +
            " PickedTeamMemberId: $memberId")
        
        // A null teamId never matches, so the picked team stays null; if ids repeat, the first
        // team wins.
        val pickedTeam = userResponse.teams.find { teamId != null && it.id == teamId }
        // The member is searched only inside the picked team, so a member id belonging to another
        // team gives null.
        val pickedMember = pickedTeam?.members?.find { memberId != null && it.id == memberId }
        
        val teams = userResponse.teams.map { it.toTeamInfo() }
        
        // Branch order matters: with teams present, teamId 5 found but memberId 9 absent from that
        // team, the result is TeamMemberNotSelected listing team 5's members.
        val role: ContractorRole = when {
            userResponse.teams.isEmpty() -> NoContractorRole
            pickedTeam == null -> TeamNotSelected(teams)
            pickedMember == null -> TeamMemberNotSelected(
                teams,
                pickedTeam.members.map { it.toMemberInfo() },
                pickedTeam.toTeamInfo(),
            )
            else ->
                TeamMemberSelected(
                    teams,
                    pickedTeam.members.map { it.toMemberInfo() },
                    pickedMember.toMemberInfo(),
                    pickedTeam.toTeamInfo(),
                )
        }
        
        return LoggedIn(
            userResponse.userId,
            userResponse.firstName,
            userResponse.lastName,
            userResponse.loginIdentifier,
            loginMethod,
            // A user who belongs to no company yet may create an organisation.
            userResponse.companyName.isBlank(),
            role,
        )
    }
    
    private fun MembershipDto.toMembershipInfo(): SkogDataLogin =
        SkogDataLogin(
            id,
            name,
            userName,
        )
    
    /**
     * A combi device sets both flags, a harvester only the first, a forwarder only the second, and
     * any other role neither.
     */
    private fun DeviceDto.toDeviceInfo(): FeltBoks =
        FeltBoks(
            id,
            name,
            serialNumber,
            role == DeviceRole.harvester || role == DeviceRole.combi,
            role == DeviceRole.forwarder || role == DeviceRole.combi,
        )
    
    
    private fun TeamDto.toTeamInfo(): Team =
        Team(
            id,
            name,
            devices.map { it.toDeviceInfo() },
            memberships.map { it.toMembershipInfo() },
        )
    
    private fun MemberDto.toMemberInfo(): TeamMember =
        TeamMember(id = id, mobileNumber = phoneNumber, firstName = firstName, lastName = lastName, email = email)
}
