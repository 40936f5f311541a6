/*
 * Starts the app's DI container in a test rig, logs Kari in, sends a support report, and waits for
 * the share event that the send emits on the session's navigation events.
 */
package no.callelor.feature.contactsupport

import java.io.File
import kotlin.test.Test
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.features.destination.ShareMultipleFiles
import org.kodein.di.instance

/** A support report sent while Kari is logged in names her and is handed on to be shared to support. */
class ContactSupportSendTest {

    @Test
    fun theSentReportIsSharedAndNamesWhoIsLoggedIn() = runBlocking {
        AppContainerRig("support").use { app ->
            app.logInAs("+4790000001", "Kari")
            // UNDISPATCHED starts collecting at once, so the collector is already waiting when
            // send runs.
            val shared = async(start = CoroutineStart.UNDISPATCHED) {
                app.di.instance<AuthSession>().navigationEvents().filterIsInstance<ShareMultipleFiles>().first()
            }
            val support = app.di.instance<ContactSupportRepository>()
            support.send(support.buildReport("The map stays blank"))
            // Waits at most 10_000 ms for the share event.
            val share = withTimeout(10_000) { shared.await() }
            assertTrue(share.addCalleLorEmail)
            // The first shared file is the written report, read as text to check who is signed in.
            val report = File(share.files.first()).readText()
            assertTrue("Signed in: true" in report && "User: Kari Hogstad" in report, report)
        }
    }
}
