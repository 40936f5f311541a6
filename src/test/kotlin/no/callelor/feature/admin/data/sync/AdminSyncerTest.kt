/*
 * Runs AdminSyncer against a fake admin source and reads each observed state with first(). The
 * expected states are Loading before any sync, an AdminOverview after a full sync, an updated
 * overview after a member-only sync, and an ErrorResult once the box call fails. The fake's
 * members and boxesDown are mutable, and the test changes them between syncs to show which parts
 * are fetched again and which are kept.
 */
package no.callelor.feature.admin.data.sync

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import no.callelor.common.BoxListResponse
import no.callelor.common.DeviceDto
import no.callelor.common.MachineTeamListResponse
import no.callelor.common.MemberDto
import no.callelor.common.Org
import no.callelor.common.OrgListResponse
import no.callelor.common.SkogDataCredentialListResponse
import no.callelor.common.TeamDto
import no.callelor.common.TeamMemberListResponse
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.SuccessResult
import no.callelor.feature.admin.domain.model.AdminOverview
import no.callelor.feature.admin.settings.data.FeatureAdSource

class AdminSyncerTest {

    /** One organisation's admin data; the boxes fail while [boxesDown]. */
    private class Admin : FeatureAdSource {
        /**
         * Set to true before the box-only sync, so getBoxes throws IllegalStateException with the
         * message offline.
         */
        var boxesDown = false
        /**
         * Kari's e-mail matches the organisation's, and her team 101 is the one holding box 501;
         * her mobile number becomes her username.
         */
        var members = listOf(MemberDto(id = 7, mobileNumber = "+4790000001", email = "kari@nordli.no", firstName = "Kari", lastName = "Hogstad", teamIds = listOf(101)))
        /**
         * The assertions below read Nordli Skogsdrift AS as the name, and Dalsvegen 1, 2480 and
         * Koppang joined as the address.
         */
        override suspend fun getAllOrganization() = OrgListResponse(listOf(Org("912345678", "Dalsvegen 1", "2480", "Koppang", "kari@nordli.no", "Nordli Skogsdrift AS")))
        override suspend fun getCurrentOrgNum() = "912345678"
        override suspend fun getTeamMembers() = TeamMemberListResponse(members)
        override suspend fun getBoxes() = if (boxesDown) throw IllegalStateException("offline") else BoxListResponse(listOf(DeviceDto(id = "501", serialNumber = "FB-0501", name = "FeltBoks 501")))
        /**
         * Team 101 lists box 501 and team 102 lists none, which gives the configured flags true
         * and then false.
         */
        override suspend fun getMachineTeams() = MachineTeamListResponse(listOf(TeamDto(id = 101, name = "Lag 1", feltBoksIds = listOf(501)), TeamDto(id = 102, name = "Lag 2")))
        override suspend fun getSkogDataCredentials() = SkogDataCredentialListResponse()
        /**
         * The sync has no reason to make these calls, so each throws AssertionError if reached.
         */
        override suspend fun getOrganization(): Org = throw AssertionError()
        override suspend fun setOrgNum(orgNum: String) = throw AssertionError()
        override suspend fun saveOrganization(orgNum: String, orgName: String, orgEmail: String, orgPhone: String, orgAddress: String, orgCity: String) = throw AssertionError()
        override suspend fun saveSkogDataLogin(id: Long?, entrepOrgNum: String, orgNum: String, email: String, password: String) = throw AssertionError()
        override suspend fun deleteSkogDataLogin(id: Long) = throw AssertionError()
        override suspend fun saveAndValidateFeltBoks(boxId: String, boxName: String, orgNum: String, apiKey: String, validate: Boolean, force: Boolean, strict: Boolean) = throw AssertionError()
        override suspend fun deleteFeltBoks(id: Long) = throw AssertionError()
        override suspend fun saveMachineTeam(orgNum: String, id: Long?, name: String, memberIds: List<Long>, machineIds: List<Long>) = throw AssertionError()
        override suspend fun deleteMachineTeam(id: Long) = throw AssertionError()
        override suspend fun saveTeamMember(orgNum: String, id: Long?, name: String, email: String, phone: String, role: String, machineIds: List<Long>) = throw AssertionError()
        override suspend fun deleteTeamMember(id: Long) = throw AssertionError()
    }

    @Test
    fun aSyncGivesTheOverviewAndAFailedPartGivesTheFailure() = runBlocking {
        val admin = Admin()
        val syncer = AdminSyncer(admin)
        // Before any sync, the first state observed is Loading.
        assertEquals(LoadingResult, syncer.observe().first())

        syncer.sync()
        val overview = assertIs<SuccessResult<*>>(syncer.observe().first()).data as AdminOverview
        val org = overview.organization!!
        // The address is built as street, then a comma, then postal code and city separated by a
        // space.
        assertEquals("Nordli Skogsdrift AS" to "Dalsvegen 1, 2480 Koppang", org.name to org.address)
        // The organisation's e-mail belongs to Kari, who is its contact.
        assertEquals("Kari Hogstad", org.contact!!.let { "${it.firstName} ${it.lastName}" })
        // A team with a FeltBoks is configured; one without is not.
        assertEquals(listOf(true, false), overview.teams.map { it.isConfigured })
        assertEquals(listOf("+4790000001"), overview.users.map { it.username })

        // Only the members are fetched again; the rest is kept.
        admin.members = emptyList()
        // With the Member target, only the members are fetched again; the devices from the first
        // sync stay, still one box.
        syncer.sync(AdminSyncTarget.Member)
        val after = (syncer.observe().first() as SuccessResult<*>).data as AdminOverview
        assertEquals(emptyList(), after.users)
        assertEquals(1, after.devices!!.size)
        // Without the member the contact has only the e-mail.
        assertEquals("" to "kari@nordli.no", after.organization!!.contact!!.let { it.firstName to it.email })

        admin.boxesDown = true
        // The failed box fetch makes the observed state an ErrorResult that carries the thrown
        // exception and its message.
        syncer.sync(AdminSyncTarget.Box)
        assertEquals("offline", assertIs<ErrorResult>(syncer.observe().first()).exception!!.message)
    }
}
