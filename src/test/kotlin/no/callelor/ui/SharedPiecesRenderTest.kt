/*
 * Renders shared UI pieces in a headless scene with a fixed light colour scheme built from
 * BrandColors, then checks both pixels and semantics. Each test builds a scene, renders at a
 * chosen time and saves a PNG for inspection. It then checks colours at sampled points and texts
 * or descriptions from the semantics tree, and closes the scene. The overlay and scaffold tests
 * also count clicks in plain counters captured by the lambdas, which shows which element each
 * press reached.
 */
package no.callelor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import no.callelor.common.model.DialogMessage
import no.callelor.feltlogger.features.components.ToggleSamples
import no.callelor.ui.compose.components.feedback.messages.LoadingIndicator
import no.callelor.ui.compose.components.feedback.messages.MessageDialog
import no.callelor.ui.compose.components.overlay.FullScreenOverlay
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import unnamed.BrandColors

class SharedPiecesRenderTest {

    /**
     * Fixed colours let the tests compare pixels with exact ARGB values taken from this scheme.
     */
    private val scheme = lightColorScheme(
        primary = BrandColors.elm.color,
        onPrimary = BrandColors.neutral600Light.color,
        background = BrandColors.neutral500Light.color,
        surface = BrandColors.neutral600Light.color,
        onSurface = BrandColors.neutral100Light.color,
        outline = BrandColors.neutral300Light.color,
    )

    @Composable
    private fun Themed(content: @Composable () -> Unit) = MaterialTheme(colorScheme = scheme, content = content)

    @Test
    fun loadingIndicatorFillsTheWindowAndSpinsInItsCentre() {
        val scene = scene(200, 200) { Themed { LoadingIndicator() } }
        // A frame 500 ms into the animation, with the PNG rendered at the same time so that it
        // matches the bitmap checked.
        val bitmap = scene.frame(500_000_000L)
        scene.savePng("loading-indicator", 500_000_000L)
        // The corners show the background, the spinner sits in the middle in the primary colour.
        assertEquals(scheme.background.toArgb(), bitmap.getColor(2, 2))
        // A 40 by 40 block around the centre of the 200 by 200 scene; one primary-coloured pixel
        // anywhere in it is enough, so the spinner's angle at this moment does not matter.
        val centre = (80 until 120).flatMap { x -> (80 until 120).map { y -> bitmap.getColor(x, y) } }
        assertTrue(centre.any { it == scheme.primary.toArgb() }, "no spinner pixel in the centre")
        // The indicator's Loading description must be the only content description in the scene.
        assertEquals(listOf("Loading"), scene.descriptions())
        scene.close()
    }

    @Test
    fun updateDialogOnTheOverlayShowsTheMessageAndOnlyItsActionReactsToClicks() {
        // Each counter belongs to one click target: actions for the dialog's action, clicksUnder
        // for the content under the overlay.
        var actions = 0
        var clicksUnder = 0
        val scene = scene(600, 400) {
            Themed {
                // White, clickable, full-size content under the overlay gives a known colour to
                // test the scrim against and counts any click that passes through.
                Box(Modifier.fillMaxSize().background(Color.White).clickable { clicksUnder++ }) {
                    Text("main content")
                }
                FullScreenOverlay {
                    MessageDialog(
                        message = DialogMessage("Update needed", "Install the new version to go on."),
                        onAction = { actions++ },
                    )
                }
            }
        }
        // The dialog fades in: the second frame, a second later, shows it settled.
        scene.render(0L)
        val bitmap = scene.frame(1_000_000_000L)
        scene.savePng("message-dialog-on-overlay", 1_000_000_000L)
        assertTrue(scene.texts().containsAll(listOf("Update needed", "Install the new version to go on.", "OK")))
        // The white content under the overlay is dimmed by the scrim.
        val corner = Color(bitmap.getColor(5, 5))
        // Each channel of white is 1.0, so values below 0.7 in every channel show something dark
        // drawn over it.
        assertTrue(corner.red < 0.7f && corner.green < 0.7f && corner.blue < 0.7f, "corner not dimmed: $corner")

        // A click beside the dialog lands on the overlay, not on the content under it.
        scene.click(Offset(10f, 10f))
        assertEquals(0, clicksUnder)
        assertEquals(0, actions)

        // Clicks the centre of the OK text's bounds, which lies on the dialog's action.
        val button = scene.nodeWithText("OK").boundsInWindow.center
        scene.click(button)
        // One action, and the content under the overlay has still seen no click.
        assertEquals(1, actions)
        assertEquals(0, clicksUnder)
        scene.close()
    }

    @Test
    fun segmentedTogglesFillOnlyTheSelectedSegmentWithThePrimaryColour() {
        val scene = scene(360, 80) {
            // The sample content gives one segment labelled Selected and two labelled Enabled, as
            // the lookups below require.
            Themed { SingleChoiceSegmentedButtonRow(content = ToggleSamples.toggleContent) }
        }
        val bitmap = scene.frame()
        scene.savePng("segmented-toggles")
        val first = scene.nodeWithText("Selected").boundsInWindow
        val others = scene.nodesWithText("Enabled").map { it.boundsInWindow }
        assertEquals(2, others.size)
        // Sample just above each label, inside its segment.
        assertEquals(scheme.primary.toArgb(), bitmap.getColor(first.center.x.toInt(), first.top.toInt() - 3))
        others.forEach { bounds ->
            assertEquals(scheme.surface.toArgb(), bitmap.getColor(bounds.center.x.toInt(), bounds.top.toInt() - 3))
        }
        scene.close()
    }

    @Test
    fun screenScaffoldShowsTitleSubtitleAndActionsAndItsBackArrowGoesBack() {
        var backs = 0
        val scene = scene(480, 240) {
            Themed {
                ScreenScaffold(
                    title = "Machine files",
                    subtitle = "Last 7 days",
                    onBack = { backs++ },
                    showDivider = true,
                    actions = { Text("Filter") },
                ) { Text("file list") }
            }
        }
        // A single frame at time 0 is rendered before the layout and click checks.
        scene.render(0L)
        scene.savePng("screen-scaffold")
        assertTrue(scene.texts().containsAll(listOf("Machine files", "Last 7 days", "Filter", "file list")))
        // The content sits under the bar.
        assertTrue(scene.nodeWithText("file list").boundsInWindow.top >= scene.nodeWithText("Last 7 days").boundsInWindow.bottom)
        // The back arrow is found by its Back content description, not by position.
        val back = scene.allNodes().first { "Back" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        scene.click(back.boundsInWindow.center)
        assertEquals(1, backs)
        scene.close()
    }
}
