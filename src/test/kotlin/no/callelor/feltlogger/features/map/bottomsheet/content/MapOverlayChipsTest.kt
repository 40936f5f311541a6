/*
 * Renders the map overlay off-screen at 900 by 600 and checks its chip row across one tracking
 * change. First, an accuracy message built with true must be missing from the texts. Then, after a
 * switch to a weak fix inside the no-go zone, the zone warning and the accuracy text must both be
 * laid out with a nonzero size. The tracking model sits in a Compose mutable state that is read
 * inside the scene's content, so assigning it recomposes the overlay on the next render.
 */
package no.callelor.feltlogger.features.map.bottomsheet.content

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.ModelResult
import no.callelor.feature.map.mapfeatures.level.ActiveLevel
import no.callelor.feature.map.mapfeatures.message.LocalizedMessage
import no.callelor.feltlogger.AppContainerRig
import no.callelor.feltlogger.awaitFirst
import no.callelor.feltlogger.features.map.flow.MapViewModel
import no.callelor.feltlogger.features.map.ui.MapTrackingUiModel
import no.callelor.ui.nodesWithText
import no.callelor.ui.scene
import no.callelor.ui.texts
import org.kodein.di.instance

/** The chip row of the map overlay (showMapOverlay) as a user without developer mode sees it while tracking. */
class MapOverlayChipsTest {

    private val app = AppContainerRig("mapchips")

    @AfterTest
    fun cleanUp() = app.close()

    @Test
    fun enteringTheNoGoZoneWithAWeakFixShowsTheWarningAndTheAccuracy() = runBlocking {
        app.logInToDalen()
        app.openJob()
        val map = app.di.instance<MapViewModel>()
        // Waits for a successful layer state so the overlay is handed a built model, not a loading
        // one.
        val model = map.layerState.awaitFirst { it is ModelResult.Success }.dataOrNull!!
        // Tracking has started without a fix: no zone is near, and the accuracy message is hidden.
        val tracking = mutableStateOf(MapTrackingUiModel(LocalizedMessage(true, "No fix (25 m)")))
        val scene = scene(900, 600) {
            MapOverlay(Modifier.fillMaxSize(), model, tracking.value, null, map.arcGisEvents, map.mapController, map,
                app.di.instance(), false, true, false, {}, {}, {})
        }
        try {
            scene.render()
            assertFalse("No fix (25 m)" in scene.texts())
            // Then inside no-go zone F-2 with a weak fix.
            tracking.value = MapTrackingUiModel(LocalizedMessage(false, "Weak fix"), ActiveLevel(1f, "In the no-go zone Bekkekant"))
            // The argument is the frame time in nanoseconds (16 ms), and this render picks up the
            // changed tracking state.
            scene.render(16_000_000)
            for (text in listOf("In the no-go zone Bekkekant", "Weak fix")) {
                // singleOrNull gives null when the text is in no node or in more than one, so the
                // assertion also fails on a duplicated chip.
                val size = scene.nodesWithText(text).singleOrNull()?.size
                assertTrue(size != null && size.width > 0 && size.height > 0, "$text: $size")
            }
        } finally {
            scene.close()
        }
    }
}
