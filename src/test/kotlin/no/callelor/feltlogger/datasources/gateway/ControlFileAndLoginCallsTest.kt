/*
 * Covers two failure cases against an unnamed rig. A control file the native side cannot place
 * gives a null machine key, and checkSession before any login throws. Each test wraps rig.go, the
 * GoInitializer, in the repository or service it needs.
 */
package no.callelor.feltlogger.datasources.gateway

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking
import no.callelor.feltlogger.NativeTestRig
import no.callelor.feltlogger.datasources.go.init.GoInitializer

/** The control file calls and the login replies, against the libfeltlogg stand-in and its seed. */
class ControlFileAndLoginCallsTest {

    private val rig = NativeTestRig()

    @AfterTest
    fun removeFolder() = rig.close()

    private fun initializer(): GoInitializer = rig.go

    @Test
    fun aControlFileTheNativeSideCannotPlaceHasNoMachineKey() = runBlocking {
        val repository = ControlFileRepository(initializer())
        assertNull(repository.processControlFile("unknown.ktr", byteArrayOf(1, 2, 3)))
    }

    @Test
    fun noSessionIsClaimedBeforeLogin() = runBlocking {
        val service = AuthenticationService(initializer())
        assertFailsWith<Exception> { service.checkSession() }
        // assertFailsWith returns the exception, so the trailing Unit keeps the test's result
        // Unit.
        Unit
    }
}
