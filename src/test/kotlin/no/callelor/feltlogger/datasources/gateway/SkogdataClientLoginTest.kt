/*
 * Runs SkogdataClient's login against the seeded native library through NativeTestRig, for a
 * refused password and for a client not on the forestry system. A refused login is stored in
 * skogdataClientFatalException instead of being thrown, and getGoClients gains no entry. A later
 * login is judged only after that exception is cleared. A successful login leaves exactly one
 * entry, whose credentials and endpoint carry the organisation number, the user name and the
 * seed's client name.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.skogdata.auth.AuthenticationException

/** Logins to a client's forestry system through SkogdataClient, against the libfeltlogg stand-in and its seed. */
class SkogdataClientLoginTest {

    private val rig = NativeTestRig()

    @AfterTest
    fun removeFolder() = rig.close()

    private fun client(): SkogdataClient = SkogdataClient(rig.go)

    @Test
    fun aRefusedLoginIsKeptNotThrownAndLeavesNoLogin() = runBlocking {
        val skogdata = client()
        skogdata.skogdataClientLogin("987654321", "nordli.drift", "wrong", isSkogData = true)
        assertIs<AuthenticationException>(skogdata.skogdataClientFatalException)
        assertTrue(skogdata.getGoClients().isEmpty())

        // Cleared before the retry, so the assertNull below judges only the second login.
        skogdata.clearSkogdataClientFatalException()
        skogdata.skogdataClientLogin("987654321", "nordli.drift", "dalen-2026", isSkogData = true)
        assertNull(skogdata.skogdataClientFatalException)
        val login = skogdata.getGoClients().single()
        assertEquals("987654321", login.credentials.orgNum)
        assertEquals("nordli.drift", login.credentials.userName)
        assertEquals("Dalen Skogeierlag SA", login.endpoint.clientName)
    }

    @Test
    fun aClientOffTheForestrySystemIsNotLoggedIn() = runBlocking {
        val skogdata = client()
        skogdata.skogdataClientLogin("987654321", "nordli.drift", "dalen-2026", isSkogData = false)
        assertNull(skogdata.skogdataClientFatalException)
        assertTrue(skogdata.getGoClients().isEmpty())
    }
}
