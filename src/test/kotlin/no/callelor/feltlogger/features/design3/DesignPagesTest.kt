/*
 * Checks that calling dismissDialog on the design pages' screen model, taken from the app
 * container, sends NavigateBack(false) on the session's navigation events.
 */
package no.callelor.feltlogger.features.design3

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import no.callelor.common.model.navigation.NavigateBack
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.AppContainerRig
import org.kodein.di.instance

/** The design pages' screen model comes from the app container, and their back arrow goes back. */
class DesignPagesTest {

    @Test
    fun theDesignPagesBackArrowGoesBack(): Unit = runBlocking {
        AppContainerRig("designpages").use { app ->
            val back = async { app.di.instance<AuthSession>().navigationEvents().first { it is NavigateBack } }
            // Lets the async block run up to its first suspension, so it is already collecting
            // navigationEvents when dismissDialog is called.
            yield()
            app.di.instance<DesignViewModel>().dismissDialog()
            // The timeout makes the test fail after 10 s instead of hanging if no NavigateBack
            // arrives.
            assertEquals(NavigateBack(false), withTimeout(10_000) { back.await() })
        }
    }
}
