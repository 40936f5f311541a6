// Stand-in for the login side of the native library libfeltlogg and the product's backend behind it:
// a one-time code sent to a team member's mobile number (the text message is written to
// sms-outbox.txt in the program's folder), the logged-in user, and the team and team member chosen
// on this device. All of it is kept in the store (Store.kt).
package feltloggstub

import java.io.File
import java.security.SecureRandom
import no.callelor.common.ActivationCodeRequest
import no.callelor.common.ActivationCodeResponse
import no.callelor.common.CommandResponse
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.ImpersonateRequest
import no.callelor.common.LoginIdentifierKind
import no.callelor.common.MemberDto
import no.callelor.common.MembershipDto
import no.callelor.common.TeamDto
import no.callelor.common.UserResponse
import no.callelor.common.ValidateCodeRequest
import no.callelor.common.ValidateCodeResponse

class Session(private val store: Store, private val callbacks: Callbacks) {
    private val random = SecureRandom()

    /** Spaces and dashes do not count; a number without country code is Norwegian. */
    private fun normalize(phone: String): String {
        val digits = phone.filter { it.isDigit() || it == '+' }
        return if (digits.startsWith("+")) digits else if (digits.length == 8) "+47$digits" else digits
    }

    private fun memberByPhone(phone: String): Pair<Organisation, TeamMember>? {
        val wanted = normalize(phone)
        return store.data.organisations.firstNotNullOfOrNull { org ->
            org.members.firstOrNull { normalize(it.phone) == wanted }?.let { org to it }
        }
    }

    fun requestCode(request: ActivationCodeRequest): ActivationCodeResponse {
        if (normalize(request.mobileNumber).length < 8) {
            return ActivationCodeResponse(error = true, errorMessage = "invalid phone number: '${request.mobileNumber}'")
        }
        val (_, member) = memberByPhone(request.mobileNumber)
            ?: return ActivationCodeResponse(error = true, errorMessage = "unknown phone number ${request.mobileNumber}")
        val code = 100000L + random.nextInt(900000)
        store.update { it.copy(device = it.device.copy(pendingLogin = PendingLogin(member.phone, code))) }
        File(store.folder, SMS_OUTBOX).appendText("${member.phone}: your FeltLogg code is $code\n")
        callbacks.log("INFO", "activation code sent to ${member.phone}")
        return ActivationCodeResponse(userId = member.id)
    }

    fun validateCode(request: ValidateCodeRequest): ValidateCodeResponse {
        if (normalize(request.mobileNumber).length < 8) return ValidateCodeResponse(isInvalidPhoneNumber = true)
        val (org, member) = memberByPhone(request.mobileNumber) ?: return ValidateCodeResponse(isUnknownPhoneNumber = true)
        val pending = store.data.device.pendingLogin
        if (pending == null || normalize(pending.phone) != normalize(member.phone) || pending.code != request.oneTimeCode) {
            return ValidateCodeResponse(isInvalidCode = true)
        }
        if (org.teams.none { it.id in member.teamIds }) {
            return ValidateCodeResponse(isMissingOrganization = true)
        }
        store.update { it.copy(device = it.device.copy(pendingLogin = null, userId = member.id, teamId = null, teamMemberId = null)) }
        return ValidateCodeResponse(isSuccess = true, user = user())
    }

    fun loggedIn(): Pair<Organisation, TeamMember> {
        // The native side's own wording: the app tells "not logged in" from other failures by it
        // (UserDataSource.isNotLoggedInMessage).
        val id = store.data.device.userId ?: throw NativeError("ikke logget inn")
        return store.data.organisations.firstNotNullOfOrNull { org ->
            org.members.firstOrNull { it.id == id }?.let { org to it }
        } ?: throw NativeError("user $id no longer exists")
    }

    fun user(): UserResponse {
        val (org, member) = loggedIn()
        return UserResponse(
            userId = member.id.toString(),
            userName = member.name,
            firstName = member.firstName,
            lastName = member.lastName,
            loginIdentifier = member.phone,
            loginIdentifierType = LoginIdentifierKind.LOGIN_IDENTIFIER_TYPE_MOBILE_NUMBER,
            companyName = org.name,
            teams = org.teams.map { team -> teamDto(org, team) },
        )
    }

    fun teamDto(org: Organisation, team: Team) = TeamDto(
        id = team.id,
        name = team.name,
        orgNum = org.orgNum,
        loginIds = org.membersOf(team.id).map { it.id },
        feltBoksIds = org.boxes.filter { it.teamId == team.id }.map { it.id },
        // A box travels as network name, alias and password; the team's machines use the organisation's logins.
        devices = org.boxes.filter { it.teamId == team.id }.map { it.toDto(org.orgNum) },
        memberships = org.sdLogins.map { MembershipDto(it.orgNum, it.email, it.pwd) },
        members = org.membersOf(team.id).map { it.toDto(org.orgNum) },
    )

    fun userId(): CurrentOrgResponse {
        val (org, member) = loggedIn()
        return CurrentOrgResponse(org_num = org.orgNum, userId = member.id.toString())
    }

    fun teamId(): Long = store.data.device.teamId ?: 0L

    /** Only a team of the user's own organisation can be chosen. */
    fun setTeamId(teamId: Long): Boolean {
        val (org, _) = loggedIn()
        if (org.teams.none { it.id == teamId }) return false
        store.update { it.copy(device = it.device.copy(teamId = teamId, teamMemberId = null)) }
        return true
    }

    fun teamMemberId(): Long = store.data.device.teamMemberId ?: 0L

    /** The member must belong to the chosen team; doSync false marks a device shared by several users. */
    fun setTeamMemberId(teamMemberId: Long, doSync: Boolean): Boolean {
        val (org, _) = loggedIn()
        val team = org.teams.firstOrNull { it.id == store.data.device.teamId } ?: return false
        if (org.membersOf(team.id).none { it.id == teamMemberId }) return false
        store.update { it.copy(device = it.device.copy(teamMemberId = teamMemberId, sharedDevice = !doSync)) }
        return true
    }

    fun logout(): String {
        val was = store.data.device.userId ?: return "not logged in"
        store.update { it.copy(device = it.device.copy(userId = null, teamId = null, teamMemberId = null, pendingLogin = null)) }
        return "logged out $was"
    }

    /** An organisation admin may act as another user (given by its address) and switch back. */
    fun impersonate(request: ImpersonateRequest): CommandResponse {
        if (!orgAdminShouldShow()) return CommandResponse(error = true, errorMessage = "only an organisation admin may impersonate")
        if (request.impersonate && request.authUrl.isBlank()) return CommandResponse(error = true, errorMessage = "no user to impersonate")
        val user = request.authUrl.takeIf { request.impersonate }
        store.update { it.copy(device = it.device.copy(impersonating = user)) }
        return CommandResponse(message = user?.let { "impersonating $it" } ?: "impersonation ended")
    }

    fun orgAdminShouldShow(): Boolean = store.data.device.userId?.let { adminOrgs().isNotEmpty() } ?: false

    /** The organisations the logged-in user administers: as an admin member, or as the one who created it. */
    fun adminOrgs(): List<Organisation> {
        val (_, member) = loggedIn()
        return store.data.organisations.filter { org ->
            member.id in org.adminUserIds || org.members.any { it.id == member.id && it.admin }
        }
    }

    companion object {
        const val SMS_OUTBOX = "sms-outbox.txt"
    }
}

/** The first and last name: the full name split at its last space, as the admin pages save it. */
val TeamMember.firstName: String get() = name.substringBeforeLast(' ', name)
val TeamMember.lastName: String get() = if (' ' in name) name.substringAfterLast(' ') else ""

/** The member as the backend sends it. */
fun TeamMember.toDto(orgNum: String) = MemberDto(id, phone, email, firstName, lastName, orgNum, teamIds)
