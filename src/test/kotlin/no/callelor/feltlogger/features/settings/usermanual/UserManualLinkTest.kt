/*
 * Starts listening to the session's navigation events, then renders the manual link card with the
 * app's container. It clicks the node that shows the link text and expects that same text back as
 * an OpenUrl event.
 */
package no.callelor.feltlogger.features.settings.usermanual

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.features.destination.OpenUrl
import no.callelor.ui.nodeWithText
import no.callelor.ui.scene
import org.kodein.di.compose.withDI
import org.kodein.di.instance
import no.callelor.ui.click

/** The user manual's link card, clicked, asks the program's navigation to open its address (OpenUrl). */
class UserManualLinkTest {

    @Test
    fun theLinkGoesThroughOpenUrl() = runBlocking {
        AppContainerRig("usermanual").use { app ->
            val opened = async(start = CoroutineStart.UNDISPATCHED) {
                // Started undispatched, this collector is already subscribed when the click sends
                // the event; first stops it after the first OpenUrl.
                app.di.instance<AuthSession>().navigationEvents().filterIsInstance<OpenUrl>().first()
            }
            val link = "https://wiki.example/spaces/DSS/pages/47382529/Android"
            // onClick is empty, so the OpenUrl event cannot come from this callback.
            val scene = scene(600, 300) { withDI(app.di.di) { ManualLinkCard(onClick = {}) } }
            try {
                scene.render()
                val at = scene.nodeWithText(link).boundsInRoot.center
                scene.click(at, 16_000_000)
            } finally {
                scene.close()
            }
            // The await is limited to ten seconds, so a missing event fails the test instead of
            // hanging it.
            assertEquals(OpenUrl(link), withTimeout(10_000) { opened.await() })
        }
    }
}
