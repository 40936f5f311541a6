/*
 * Builds a UserDataSource by hand from a NativeTestRig's parts, then logs in through sendOtp and
 * validateActivationCode with the code read from the rig's SMS outbox file. AuthService and
 * CredentialRemover share the rig's database, a store folder inside the rig and the app scope.
 * AdminSyncer gets a reflective proxy that fails on any call. The test waits for state to reach
 * LoggedIn and checks the names and the single team still to pick; the rig is closed after each
 * test.
 */
package no.callelor.feltlogger.datasources.auth

import java.io.File
import java.lang.reflect.Proxy
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.account.AccountType
import no.callelor.common.model.auth.OtpStatus
import no.callelor.common.model.auth.ValidationResult
import no.callelor.feature.admin.data.sync.AdminSyncer
import no.callelor.feature.admin.settings.data.FeatureAdSource
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.cleanup.CredentialRemover
import no.callelor.feltlogger.datasources.gateway.AuthenticationService
import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import no.callelor.feltlogger.datasources.go.auth.GOAuthenticationService
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.datasources.skogdata.auth.UserRepository
import no.callelor.feltlogger.tracker.WorkerEvent
import no.callelor.feltlogger.tracker.WorkerTriggerImpl
import no.callelor.library.store.core.StoreConfigLoader
import no.callelor.library.store.data.local.FeltBoksStore

/**
 * FeltLogg login with the SMS code the libfeltlogg stand-in sends: Kari Hogstad (+4790000001) of team 101 ends
 * logged in with her team still to pick.
 */
class VerifyLoginTest {

    /**
     * A fresh rig for each test instance, closed again in cleanUp.
     */
    private val rig = NativeTestRig("feltlogg-login")

    @AfterTest
    fun cleanUp() = rig.close()

    /**
     * The admin source is a java.lang.reflect.Proxy whose every method throws with the method's
     * name, so any unexpected admin call fails the test.
     */
    @Test
    fun theSmsCodeLoginLoadsTheUserWithHerTeamToPick() = runBlocking {
        // Logout is not used here, so the admin pages' source is never called.
        val admin = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeatureAdSource::class.java)) { _, method, _ ->
            error("admin source not used: ${method.name}")
        } as FeatureAdSource
        // AuthService shares the rig's settings queries, Go client and app scope with the rest of
        // the wiring.
        val auth = AuthService(rig.db.settingsQueries, SkogdataClient(rig.go), rig.jobSource(), GOAuthenticationService(rig.callbacks), rig.appScope)
        // Arguments in order: the authentication service, a worker trigger over a shared flow
        // nothing reads, the mapper, the app scope and the credential remover.
        val source = UserDataSource(
            AuthenticationService(rig.go), WorkerTriggerImpl(MutableSharedFlow<WorkerEvent>()), FeltLoggUserMapper(), rig.appScope,
            CredentialRemover(UserRepository(rig.db.settingsQueries), FeltBoksStore(StoreConfigLoader(File(rig.folder, "stores"))), auth, AdminSyncer(admin)),
        )

        assertEquals(OtpStatus.Success, source.sendOtp("+4790000001", AccountType.MobileNumber).status)
        // The code is the last space-separated word of the newest outbox line.
        val code = File(rig.folder, "sms-outbox.txt").readLines().last().substringAfterLast(' ')
        assertEquals(ValidationResult.Success, source.validateActivationCode("+4790000001", code, AccountType.MobileNumber))

        // Fails after ten seconds if state never becomes LoggedIn.
        val user = assertIs<LoggedIn>(withTimeout(10_000) { source.state.first { it is LoggedIn } })
        assertEquals("Kari" to "Hogstad", user.firstName to user.lastName)
        // She is logged in without a team chosen, so the role lists the teams to pick from.
        val role = assertIs<TeamNotSelected>(user.contractorRole)
        assertEquals(listOf(101L), role.teams.map { it.id })
    }
}
