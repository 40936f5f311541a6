/*
 * Runs CredentialUpdater.update over a UserDataSource whose state is set directly to a signed-in
 * team member. It then checks what lands in the user repository, the GO client list and the
 * FeltBoks store. The fields share the native rig's database and GO handle, so whatever the
 * updater writes is read back through the same repository and store. One test gives the team a
 * login the forestry system accepts. The other gives a password it refuses, after which nothing is
 * stored and no client is registered.
 */
package no.callelor.feltlogger.credentials

import java.io.File
import java.lang.reflect.Proxy
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.account.AccountType
import no.callelor.feature.admin.data.sync.AdminSyncer
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.cleanup.CredentialRemover
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.datasources.auth.FeltBoks
import no.callelor.feltlogger.datasources.auth.FeltLoggUserMapper
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.SkogDataLogin
import no.callelor.feltlogger.datasources.auth.Team
import no.callelor.feltlogger.datasources.auth.TeamMember
import no.callelor.feltlogger.datasources.auth.TeamMemberSelected
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.datasources.clients.ClientsDataSource
import no.callelor.feltlogger.datasources.gateway.AuthenticationService
import no.callelor.feltlogger.datasources.gateway.OrganizationClientsDataSource
import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import no.callelor.feltlogger.datasources.go.auth.GOAuthenticationService
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.feltlogger.tracker.WorkerEvent
import no.callelor.feltlogger.tracker.WorkerTriggerImpl
import no.callelor.library.store.core.StoreConfigLoader
import no.callelor.library.store.data.local.FeltBoksStore

/**
 * The worker's credential update: the logins and FeltBoks units of the signed-in member's team are
 * stored on this machine and GO is logged in to the client's forestry system (the libfeltlogg
 * stand-in: client 987654321 with its user nordli.drift).
 */
class CredentialUpdaterTest {

    private val rig = NativeTestRig("feltlogg-credentials")

    @AfterTest
    fun cleanUp() = rig.close()

    private val db = rig.db
    private val go = rig.go
    private val appScope = rig.appScope
    /**
     * The same client is passed to the auth service and queried by the assertions.
     */
    private val skogdata = SkogdataClient(go)
    private val users = UserRepository(db.settingsQueries)
    /**
     * FeltBoks units are kept under the rig folder's stores directory and read back with
     * getBySsid.
     */
    private val boxes = FeltBoksStore(StoreConfigLoader(File(rig.folder, "stores")))

    private fun authService(): AuthService =
        AuthService(db.settingsQueries, skogdata, rig.jobSource(skogdata), GOAuthenticationService(rig.callbacks), appScope)

    /** The member signed in with their team picked; the team holds [login] and one FeltBoks. */
    private fun updater(login: SkogDataLogin): CredentialUpdater {
        // Each updater gets one auth service, shared by the credential remover and the updater
        // itself.
        val auth = authService()
        // The admin pages are not opened here, so their source is never called.
        val admin = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureAdSource::class.java)) { _, method, _ ->
            error("admin source not used: ${method.name}")
        } as FeatureAdSource
        // The user source's credential remover is built from the same users, boxes and auth as the
        // updater.
        val source = UserDataSource(
            AuthenticationService(go), WorkerTriggerImpl(MutableSharedFlow<WorkerEvent>()), FeltLoggUserMapper(), appScope,
            CredentialRemover(users, boxes, auth, AdminSyncer(admin)),
        )
        // Member 1001 is both the team's only member and the selected member.
        val member = TeamMember(1001, "+4790000001", "Kari", "Hogstad", "")
        // Team 101 carries one FeltBoks, with ssid FB-0501, and the single login under test.
        val team = Team(101, "Lag Nordli 1", listOf(FeltBoks("FB-0501", "boks-501", "FeltBoks 501", true, false)), listOf(login))
        // The state is set directly instead of going through a sign-in, with the team already
        // picked.
        source.mutableState.value = LoggedIn("+4790000001", "Kari", "Hogstad", "", AccountType.MobileNumber, false,
            TeamMemberSelected(listOf(team), listOf(member), member, team))
        return CredentialUpdater(source, users, ClientsDataSource(OrganizationClientsDataSource(go), appScope), boxes, auth)
    }

    @Test
    fun theTeamsLoginAndFeltBoksAreStoredAndGoIsLoggedIn() = runBlocking {
        updater(SkogDataLogin("987654321", "nordli.drift", "dalen-2026")).update()

        // The stored row keeps the team's password and has both flags set.
        assertEquals(LoggedInOrgUserDb("987654321", "nordli.drift", "dalen-2026", true, true), users.fetchByOrgNum("987654321"))
        assertEquals(listOf("987654321" to "nordli.drift"), skogdata.getGoClients().map { it.credentials.orgNum to it.credentials.userName })
        val box = boxes.getBySsid("FB-0501")!!
        // box.toString() is the failure message, so a mismatch shows the whole stored record.
        assertTrue(box.isUpToDate && box.password == "boks-501" && box.alias == "FeltBoks 501", box.toString())
    }

    @Test
    fun aLoginTheForestrySystemRefusesIsNotStored() = runBlocking {
        updater(SkogDataLogin("987654321", "nordli.drift", "old-password")).update()

        // Neither a user row nor a GO client is left behind for the refused login.
        assertNull(users.fetchByOrgNum("987654321"))
        assertTrue(skogdata.getGoClients().isEmpty())
    }
}
