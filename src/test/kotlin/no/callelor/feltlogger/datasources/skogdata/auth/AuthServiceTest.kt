/*
 * Builds AuthService from the rig's settings queries, a SkogdataClient on the rig's go
 * initializer, a job source and a GO authentication service that reads the rig's callbacks.
 * queryAssignmentCount logs in and returns the client's job count from the job table. A success
 * stores the login as a user row, and a refusal stores none. Logout goes to GO, and the user row
 * goes once GO's logout comes back as an event, so the test polls for it.
 */
package no.callelor.feltlogger.datasources.skogdata.auth

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.adapters.model.DeviationStatus
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.gateway.SkogdataClient
import no.callelor.feltlogger.datasources.go.auth.GOAuthenticationService
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.core.LoggedInOrgUserDb
import no.callelor.feltlogger.core.LoggedInOrgUserQueries

/** A login to a client's forestry system through AuthService, against the libfeltlogg stand-in and its seed users. */
class AuthServiceTest {

    private val rig = NativeTestRig()

    @AfterTest
    fun cleanUp() = rig.close()

    /**
     * Holds the service together with the queries and the job source it uses, so tests can seed
     * jobs and read users directly.
     */
    private class Login(val auth: AuthService, val users: LoggedInOrgUserQueries, val jobs: SkogdataJobSource2)

    private fun login(): Login {
        val client = SkogdataClient(rig.go)
        val jobs = rig.jobSource(client)
        val auth = AuthService(rig.db.settingsQueries, client, jobs, GOAuthenticationService(rig.callbacks), rig.appScope)
        return Login(auth, rig.db.settingsQueries, jobs)
    }

    @Test
    fun aLoginIsKeptWithTheClientsJobCountAndEndsWhenGoLogsItOut() = runBlocking {
        val login = login()
        // One saved job for the client, so the count after login is expected to be 1.
        login.jobs.saveJob(JobDb("CO-2026-0141", "987654321", "Dalen Skogeierlag SA", 260141L, "Per Dalen", "TO-55120",
            "SO-88141", "DAL-03", "", 1L, HarvestRole.NotSet, DeviationStatus.Produced, false, false, false))

        assertEquals(1L, login.auth.queryAssignmentCount("nordli.drift", "dalen-2026", "987654321", true).value)
        assertEquals(
            listOf(LoggedInOrgUserDb("987654321", "nordli.drift", "dalen-2026", fromFelLoggUser = true, isSkogData = true)),
            login.users.getAllUsers().executeAsList(),
        )

        // GO forgets the password, which ends its login and is reported back as a logout.
        login.auth.logout("987654321", "nordli.drift")
        // The removal happens asynchronously: polling every 20 ms under a 5 s timeout fails the
        // test if the row never goes.
        withTimeout(5_000) { while (login.users.getAllUsers().executeAsList().isNotEmpty()) delay(20) }
    }

    @Test
    fun aRefusedLoginKeepsNoUser() = runBlocking {
        val login = login()
        // Here a refused password throws AuthenticationException out of queryAssignmentCount.
        assertFailsWith<AuthenticationException> { login.auth.queryAssignmentCount("nordli.drift", "wrong", "987654321", false) }
        assertTrue(login.users.getAllUsers().executeAsList().isEmpty())
    }
}
