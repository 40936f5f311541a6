/*
 * Renders JobContent for the container's PickJobViewModel in a 400 x 600 scene, clicks the first
 * node that has a click action, and expects the session's first navigation event to be Settings.
 */
package no.callelor.feltlogger.features.job.detail2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import kotlin.test.Test
import kotlin.test.assertIs
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import no.callelor.common.model.session.AuthSession
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.features.destination.Settings
import no.callelor.feltlogger.features.job.cache.PickJobViewModel
import no.callelor.ui.allNodes
import no.callelor.ui.frame
import no.callelor.ui.scene
import org.kodein.di.instance

/** The job list's toolbar button, on the job list's own view model from the program's container, opens Settings. */
class JobListSettingsButtonTest {

    @Test
    fun theJobListsToolbarButtonOpensSettings() = runBlocking {
        AppContainerRig("joblistsettings").use { app ->
            val session = app.di.instance<AuthSession>()
            // Subscribes before the click; because the 30 s timeout sits inside the async block,
            // await throws instead of hanging.
            val opened = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(30_000) { session.navigationEvents().first() } }
            val scene = scene(400, 600) { JobContent(app.di.instance<PickJobViewModel>()) }
            // Renders one frame so the semantics nodes exist to search.
            scene.frame()
            // The toolbar button is taken to be the first clickable node in allNodes order; a
            // clickable node placed earlier would change what is clicked.
            val button = scene.allNodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            button.config[SemanticsActions.OnClick].action!!.invoke()
            assertIs<Settings>(opened.await())
            scene.close()
        }
    }
}
