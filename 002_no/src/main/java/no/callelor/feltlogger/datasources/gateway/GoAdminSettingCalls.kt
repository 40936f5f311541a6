package no.callelor.feltlogger.datasources.gateway

import adminresources.AdminStrings
import adminresources.organizationMissing
import no.callelor.common.BoxListResponse
import no.callelor.common.MachineTeamListResponse
import no.callelor.common.Org
import no.callelor.common.OrgListResponse
import no.callelor.common.SkogDataCredentialListResponse
import no.callelor.common.TeamMemberListResponse
import no.callelor.service.ApiException
import no.callelor.feltlogger.datasources.gateway.saveOrganization as saveOrganizationJob

// The calls GoAdminSettingImpl wraps in RemoteCallHelper, each made by the gateway job of the same
// request: the fetches, saves and deletes of the organisation's admin data.

internal suspend fun GoAdminSettingImpl.setOrgNumCall(orgNum: String) =
    SetCurrentOrgNumJob(this, orgNum).run()

/** The organisation the admin works in; empty when the admin has none. */
internal suspend fun GoAdminSettingImpl.getCurrentOrgNumCall(): String =
    CurrentOrgNumFetch(this)().orEmpty()

internal suspend fun GoAdminSettingImpl.getAllOrganizationCall(): OrgListResponse = OrgsFetch(this)()

/** The current organisation; an admin without one gets the "organization missing" text as the failure. */
internal suspend fun GoAdminSettingImpl.getOrganizationCall(): Org =
    OrgByNumFinder(this)() ?: throw ApiException(repository.query(AdminStrings.organizationMissing))

internal suspend fun GoAdminSettingImpl.getSkogDataCredentialsCall(): SkogDataCredentialListResponse = fetchSdLogins()

internal suspend fun GoAdminSettingImpl.getBoxesCall(): BoxListResponse = BoxesFetch(this)()

internal suspend fun GoAdminSettingImpl.getMachineTeamsCall(): MachineTeamListResponse = fetchMachineTeams()

internal suspend fun GoAdminSettingImpl.getTeamMembersCall(): TeamMemberListResponse = fetchContractorTeamMembers()

/**
 * The backend keeps no phone number for the organisation, and [orgCity] is the city line (postal
 * code, then city): the code and the city are sent each under its own name.
 */
internal suspend fun GoAdminSettingImpl.saveOrganizationCall(
    orgNum: String,
    orgEmail: String,
    orgPhone: String,
    orgAddress: String,
    orgCity: String,
    orgName: String,
) = orgCity.trim().split(' ', limit = 2).let { parts ->
    val coded = parts.size == 2 && parts[0].all(Char::isDigit)
    saveOrganizationJob(
        orgNum = orgNum,
        address = orgAddress,
        postalCode = if (coded) parts[0] else "",
        postalCity = if (coded) parts[1] else orgCity,
        email = orgEmail,
        name = orgName,
    )
}

internal suspend fun GoAdminSettingImpl.deleteSkogDataLoginCall(id: Long) =
    DeleteSkogDataCredentialCoroutine(this, id)()

/**
 * Saves a FeltBoks: its network name ([boxId]), alias ([boxName]), network password ([apiKey]) and
 * which machine it sits in, the three flags in the order combi, harvester, forwarder.
 */
internal suspend fun GoAdminSettingImpl.saveAndValidateFeltBoksCall(
    validate: Boolean,
    force: Boolean,
    strict: Boolean,
    boxName: String,
    apiKey: String,
    orgNum: String,
    boxId: String,
) = saveBox(
    ssid = boxId,
    alias = boxName,
    password = apiKey,
    orgNum = orgNum,
    combi = validate,
    harvester = force,
    forwarder = strict,
)

internal suspend fun GoAdminSettingImpl.deleteFeltBoksCall(id: Long) = DeleteBoxCoroutine(this, id)()

internal suspend fun GoAdminSettingImpl.saveMachineTeamCall(
    id: Long?,
    name: String,
    orgNum: String,
    memberIds: List<Long>,
    machineIds: List<Long>,
) = saveTeam(name = name, machineTeamId = id, orgNum = orgNum, loginIds = memberIds, feltBoksIds = machineIds)

internal suspend fun GoAdminSettingImpl.deleteMachineTeamCall(id: Long) = DeleteTeamCoroutine(this, id)()

/**
 * A member is kept with a first and a last name: the full [name] is split at its last space. The
 * backend keeps no role for a member.
 */
internal suspend fun GoAdminSettingImpl.saveTeamMemberCall(
    id: Long?,
    name: String,
    role: String,
    email: String,
    phone: String,
    orgNum: String,
    machineIds: List<Long>,
) {
    val fullName = name.trim()
    val firstName = fullName.substringBeforeLast(' ', fullName)
    val lastName = if (' ' in fullName) fullName.substringAfterLast(' ') else ""
    SaveTeamMemberJob(this, id, phone, email, firstName, lastName, orgNum, machineIds).run()
}

internal suspend fun GoAdminSettingImpl.deleteTeamMemberCall(id: Long) = DeleteTeamMemberCoroutine(this, id)()
