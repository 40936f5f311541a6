package no.callelor.feature.admin.settings.data

import no.callelor.common.BoxListResponse
import no.callelor.common.MachineTeamListResponse
import no.callelor.common.Org
import no.callelor.common.OrgListResponse
import no.callelor.common.SkogDataCredentialListResponse
import no.callelor.common.TeamMemberListResponse

/**
 * The organisation's admin data as the backend keeps it: the organisation, its Skogdata logins,
 * FeltBoks boxes, machine teams and team members. A null id saves a new entry.
 */
interface FeatureAdSource {
    suspend fun setOrgNum(orgNum: String)
    suspend fun getCurrentOrgNum(): String
    suspend fun getAllOrganization(): OrgListResponse
    suspend fun getOrganization(): Org
    suspend fun getSkogDataCredentials(): SkogDataCredentialListResponse
    suspend fun getBoxes(): BoxListResponse
    suspend fun getMachineTeams(): MachineTeamListResponse
    suspend fun getTeamMembers(): TeamMemberListResponse
    suspend fun saveOrganization(orgNum: String, orgName: String, orgEmail: String, orgPhone: String, orgAddress: String, orgCity: String)
    suspend fun saveSkogDataLogin(id: Long?, entrepOrgNum: String, orgNum: String, email: String, password: String)
    suspend fun deleteSkogDataLogin(id: Long)
    suspend fun saveAndValidateFeltBoks(boxId: String, boxName: String, orgNum: String, apiKey: String, validate: Boolean, force: Boolean, strict: Boolean)
    suspend fun deleteFeltBoks(id: Long)
    suspend fun saveMachineTeam(orgNum: String, id: Long?, name: String, memberIds: List<Long>, machineIds: List<Long>)
    suspend fun deleteMachineTeam(id: Long)
    suspend fun saveTeamMember(orgNum: String, id: Long?, name: String, email: String, phone: String, role: String, machineIds: List<Long>)
    suspend fun deleteTeamMember(id: Long)
}
