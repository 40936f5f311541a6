// Stand-in for the organisation admin side of the native library libfeltlogg and the product's backend
// behind it: the organisations a logged-in admin works in, the current one, and its FeltBoks units,
// machine teams, team members and logins to the clients' forestry systems, each fetched, saved and
// deleted. All of it is kept in the store (Store.kt); only an admin of the organisation may change it.
package feltloggstub

import no.callelor.common.BoxListResponse
import no.callelor.common.CommandResponse
import no.callelor.common.CurrentOrgResponse
import no.callelor.common.DeviceDto
import no.callelor.common.DeviceRole
import no.callelor.common.EmptyRequest
import no.callelor.common.IdRequest
import no.callelor.common.MachineTeamListResponse
import no.callelor.common.MemberDto
import no.callelor.common.Org
import no.callelor.common.OrgListResponse
import no.callelor.common.SkogDataCredential
import no.callelor.common.SkogDataCredentialListResponse
import no.callelor.common.TeamDto
import no.callelor.common.TeamMemberListResponse

class OrgAdmin(private val store: Store, private val session: Session) {

    internal val methods: Map<String, Method<*, *>> = mapOf(
        "OrgAdminOrgs_PBOrganizations" to Method(EmptyRequest.ADAPTER, OrgListResponse.ADAPTER) {
            OrgListResponse(session.adminOrgs().map { Org(it.orgNum, it.address, it.postalCode, it.postalCity, it.email, it.name) })
        },
        "OrgAdminGetCurrentOrgNum" to Method(EmptyRequest.ADAPTER, CurrentOrgResponse.ADAPTER) { CurrentOrgResponse(currentOrgNum()) },
        "OrgAdminSetCurrentOrgNum" to Method(CurrentOrgResponse.ADAPTER, CommandResponse.ADAPTER) { setCurrentOrgNum(it.org_num) },
        "SavePBOrganization" to Method(Org.ADAPTER, CommandResponse.ADAPTER) { saveOrganization(it) },
        "GetPBBoxes" to Method(EmptyRequest.ADAPTER, BoxListResponse.ADAPTER) { BoxListResponse(current().boxes.map { it.toDto(current().orgNum) }) },
        "SavePBBox" to Method(DeviceDto.ADAPTER, CommandResponse.ADAPTER) { saveBox(it) },
        "DeleteBox" to Method(IdRequest.ADAPTER, CommandResponse.ADAPTER) { request ->
            change("box", request.id) { org -> org.boxes.any { it.id == request.id } to org.copy(boxes = org.boxes.filter { it.id != request.id }) }
        },
        "GetPBMachineTeams" to Method(EmptyRequest.ADAPTER, MachineTeamListResponse.ADAPTER) {
            val org = current()
            MachineTeamListResponse(org.teams.map { session.teamDto(org, it) })
        },
        "SavePBMachineTeam" to Method(TeamDto.ADAPTER, CommandResponse.ADAPTER) { saveTeam(it) },
        "DeleteTeamById" to Method(IdRequest.ADAPTER, CommandResponse.ADAPTER) { request ->
            change("team", request.id) { org ->
                org.teams.any { it.id == request.id } to org.copy(
                    teams = org.teams.filter { it.id != request.id },
                    members = org.members.map { it.copy(teamIds = it.teamIds - request.id) },
                    boxes = org.boxes.map { if (it.teamId == request.id) it.copy(teamId = 0) else it },
                )
            }
        },
        "GetPBContractorTeamMembers" to Method(EmptyRequest.ADAPTER, TeamMemberListResponse.ADAPTER) {
            val org = current()
            TeamMemberListResponse(org.members.map { it.toDto(org.orgNum) })
        },
        "SavePBTeamMember" to Method(MemberDto.ADAPTER, CommandResponse.ADAPTER) { saveMember(it) },
        "DeleteTeamMember" to Method(IdRequest.ADAPTER, CommandResponse.ADAPTER) { request ->
            if (request.id == session.loggedIn().second.id) throw NativeError("an admin cannot delete themselves")
            change("team member", request.id) { org ->
                org.members.any { it.id == request.id } to org.copy(members = org.members.filter { it.id != request.id })
            }
        },
        "GetPBSdLogins" to Method(EmptyRequest.ADAPTER, SkogDataCredentialListResponse.ADAPTER) {
            val org = current()
            SkogDataCredentialListResponse(org.sdLogins.map { SkogDataCredential(it.id, org.orgNum, it.orgNum, it.email, it.pwd) })
        },
        "SavePBSdLogin" to Method(SkogDataCredential.ADAPTER, CommandResponse.ADAPTER) { saveSdLogin(it) },
        "DeleteSkogDataCredential" to Method(IdRequest.ADAPTER, CommandResponse.ADAPTER) { request ->
            change("login", request.id) { org ->
                org.sdLogins.any { it.id == request.id } to org.copy(sdLogins = org.sdLogins.filter { it.id != request.id })
            }
        },
    )

    /** The organisation the admin works in, or "" when none is chosen or it is no longer the admin's. */
    private fun currentOrgNum(): String {
        val chosen = store.data.device.currentOrgNum ?: return ""
        return chosen.takeIf { orgNum -> session.adminOrgs().any { it.orgNum == orgNum } } ?: ""
    }

    private fun current(): Organisation {
        val orgs = session.adminOrgs()
        if (orgs.isEmpty()) throw NativeError("only an organisation admin may do this")
        val orgNum = currentOrgNum()
        return orgs.firstOrNull { it.orgNum == orgNum } ?: orgs.first()
    }

    private fun setCurrentOrgNum(orgNum: String): CommandResponse {
        if (session.adminOrgs().none { it.orgNum == orgNum }) throw NativeError("not an organisation you administer: $orgNum")
        store.update { it.copy(device = it.device.copy(currentOrgNum = orgNum)) }
        return CommandResponse(message = orgNum)
    }

    /**
     * Replaces the current organisation by [edit]'s result; [edit] also tells whether the thing was there. Through
     * [save], which edits inside the store's update, so a change made meanwhile by another call is kept.
     */
    private fun change(what: String, id: Long, edit: (Organisation) -> Pair<Boolean, Organisation>): CommandResponse =
        save(current().orgNum, what, id) { org ->
            edit(org).let { (found, changed) -> if (found) changed else throw NativeError("no $what $id in ${org.name}") }
        }

    /** Saves into the organisation the request names; it must be one the admin administers. */
    private fun save(orgNum: String, what: String, id: Long, edit: (Organisation) -> Organisation): CommandResponse {
        val org = session.adminOrgs().firstOrNull { it.orgNum == orgNum } ?: current().takeIf { orgNum.isBlank() }
            ?: throw NativeError("not an organisation you administer: $orgNum")
        store.update { data -> data.copy(organisations = data.organisations.map { if (it.orgNum == org.orgNum) edit(it) else it }) }
        return CommandResponse(message = "$what $id saved")
    }

    /** A new organisation is created with the admin as its administrator; an existing one must be the admin's. */
    private fun saveOrganization(org: Org): CommandResponse {
        if (org.orgNum.isBlank() || org.name.isBlank()) throw NativeError("an organisation needs a number and a name")
        val existing = store.data.organisations.firstOrNull { it.orgNum == org.orgNum }
        if (existing == null) {
            val userId = session.loggedIn().second.id
            store.update { data ->
                data.copy(organisations = data.organisations + Organisation(
                    org.orgNum, org.name, org.address, org.postalCode, org.postalCity, org.email, adminUserIds = listOf(userId),
                ))
            }
            return CommandResponse(message = "organisation ${org.orgNum} created")
        }
        return save(org.orgNum, "organisation", 0) {
            it.copy(name = org.name, address = org.address, postalCode = org.postalCode, postalCity = org.postalCity, email = org.email)
        }.let { CommandResponse(message = "organisation ${org.orgNum} saved") }
    }

    /** A box is known by its network name: saving one that exists changes it, else a new box is added. */
    private fun saveBox(dto: DeviceDto): CommandResponse {
        if (dto.id.isBlank()) throw NativeError("a FeltBoks needs its network name")
        val existing = store.data.organisations.flatMap { it.boxes }.firstOrNull { it.serial == dto.id }
        val id = existing?.id ?: nextId(store.data.organisations.flatMap { o -> o.boxes.map { it.id } })
        return save(dto.orgNum, "box", id) { org ->
            val box = (existing ?: Box(id, "", dto.id, 0)).copy(name = dto.serialNumber, password = dto.name, role = dto.role.name)
            org.copy(boxes = org.boxes.filter { it.id != id } + box)
        }
    }

    /** Id 0 is a new team; the team's members and boxes are the ones the request lists. */
    private fun saveTeam(dto: TeamDto): CommandResponse {
        if (dto.name.isBlank()) throw NativeError("a team needs a name")
        val id = dto.id.takeIf { it != 0L } ?: nextId(store.data.organisations.flatMap { o -> o.teams.map { it.id } })
        return save(dto.orgNum, "team", id) { org ->
            if (dto.id != 0L && org.teams.none { it.id == dto.id }) throw NativeError("no team ${dto.id} in ${org.name}")
            org.copy(
                teams = if (org.teams.any { it.id == id }) org.teams.map { if (it.id == id) it.copy(name = dto.name) else it }
                else org.teams + Team(id, dto.name),
                members = org.members.map { m ->
                    if (m.id in dto.loginIds) m.copy(teamIds = (m.teamIds + id).distinct()) else m.copy(teamIds = m.teamIds - id)
                },
                boxes = org.boxes.map { b ->
                    when {
                        b.id in dto.feltBoksIds -> b.copy(teamId = id)
                        b.teamId == id -> b.copy(teamId = 0)
                        else -> b
                    }
                },
            )
        }
    }

    /** Id 0 is a new member; the backend keeps no role, so a member keeps the one it had. */
    private fun saveMember(dto: MemberDto): CommandResponse {
        if (dto.mobileNumber.isBlank()) throw NativeError("a team member needs a mobile number")
        val name = listOf(dto.firstName, dto.lastName).filter { it.isNotBlank() }.joinToString(" ")
        val id = dto.id.takeIf { it != 0L } ?: nextId(store.data.organisations.flatMap { o -> o.members.map { it.id } })
        return save(dto.orgNum, "team member", id) { org ->
            val existing = org.members.firstOrNull { it.id == id }
            if (dto.id != 0L && existing == null) throw NativeError("no team member ${dto.id} in ${org.name}")
            val teams = dto.teamIds.filter { t -> org.teams.any { it.id == t } }
            val member = (existing ?: TeamMember(id, name, "", dto.mobileNumber))
                .copy(name = name, phone = dto.mobileNumber, email = dto.email, teamIds = teams)
            org.copy(members = org.members.filter { it.id != id } + member)
        }
    }

    /** The login of the organisation ([SkogDataCredential.entrepOrgNum]) to the client [SkogDataCredential.orgNum]. */
    private fun saveSdLogin(credential: SkogDataCredential): CommandResponse {
        if (store.client(credential.orgNum) == null) throw NativeError("unknown client ${credential.orgNum}")
        if (credential.email.isBlank()) throw NativeError("a login needs a user name")
        val id = credential.id.takeIf { it != 0L } ?: nextId(store.data.organisations.flatMap { o -> o.sdLogins.map { it.id } })
        return save(credential.entrepOrgNum, "login", id) { org ->
            val existing = org.sdLogins.firstOrNull { it.id == id }
            if (credential.id != 0L && existing == null) throw NativeError("no login ${credential.id} in ${org.name}")
            // An empty password keeps the one stored.
            val login = SdLogin(id, credential.orgNum, credential.email, credential.pwd.ifEmpty { existing?.pwd.orEmpty() })
            org.copy(sdLogins = org.sdLogins.filter { it.id != id } + login)
        }
    }

    private fun nextId(ids: List<Long>) = (ids.maxOrNull() ?: 0L) + 1
}

/** The box as the program sends and reads it: network name, alias and password, in that order. */
fun Box.toDto(orgNum: String) =
    DeviceDto(serial, name, password, orgNum, DeviceRole.entries.firstOrNull { it.name == role } ?: DeviceRole.combi, boxId = id)
