/*
 * Logs a phone number in through the storage RPC with the code from the outbox file, then builds
 * GoAdminSettingImpl with a feature data source that holds an access token. The admin test saves a
 * member and a team and reads both back. The other test expects a non-admin's team fetch to throw.
 */
package no.callelor.feltlogger.datasources.gateway

import java.io.File
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig
import no.callelor.library.feature.common.datasource.DefaultFeatureDataSource

/**
 * The organisation admin pages' source against the libfeltlogg stand-in: the seed's organisation 912345678,
 * administered by Kari Hogstad (+4790000001); Ola Lunde (+4790000002) is no admin.
 */
class GoAdminSettingImplTest {

    private val rig = NativeTestRig("feltlogg-admin")

    @AfterTest
    fun removeFolder() = rig.close()

    private fun loggedInAs(phone: String): GoAdminSettingImpl = runBlocking {
        val rpc = rig.go.storage
        rpc.requestActivationCode(phone)
        // The last word of the newest outbox line is parsed to a Long for validateActivationCode;
        // a non-numeric word would throw here.
        val code = File(rig.folder, "sms-outbox.txt").readLines().last().substringAfterLast(' ').toLong()
        rpc.validateActivationCode(phone, code)
        GoAdminSettingImpl(rig.go, DefaultFeatureDataSource().apply { setAccessToken("session") }, rig.texts)
    }

    @Test
    fun aSavedTeamAndMemberAreFetchedBack() = runBlocking {
        val admin = loggedInAs("+4790000001")
        assertEquals("912345678", admin.getCurrentOrgNum())

        // The full name is stored as a first and a last name split at the last space, which the
        // assertion below checks.
        admin.saveTeamMember("912345678", null, "Per Olav Moen", "per@nordli-skog.no", "+4790000003", "", emptyList())
        val per = admin.getTeamMembers().members.single { it.mobileNumber == "+4790000003" }
        assertEquals("Per Olav" to "Moen", per.firstName to per.lastName)

        // The new team gets the new member and member 1002 together with box 501.
        admin.saveMachineTeam("912345678", null, "Lag Nordli 2", listOf(per.id, 1002), listOf(501))
        val team = admin.getMachineTeams().teams.single { it.name == "Lag Nordli 2" }
        // Both lists are sorted, so the order in which ids come back does not matter.
        assertEquals(listOf(1002L, per.id).sorted(), team.loginIds.sorted())
        assertEquals(listOf(501L), team.feltBoksIds)
        // The box moved: the first team has none left.
        assertEquals(emptyList(), admin.getMachineTeams().teams.single { it.id == 101L }.feltBoksIds)
    }

    @Test
    fun aMemberWhoIsNoAdminGetsNoAdminData() {
        val member = loggedInAs("+4790000002")
        // The test body is not a coroutine, so the suspend call runs in its own runBlocking inside
        // the assertion.
        assertFailsWith<Exception> { runBlocking { member.getMachineTeams() } }
    }
}
