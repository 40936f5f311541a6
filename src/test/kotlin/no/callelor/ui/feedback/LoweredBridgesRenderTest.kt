/*
 * Renders StatusIndicator, GoToItem and the lowered DropDownField in the light material scheme,
 * saves frames as PNGs and checks pixels, texts and tap handling against the values their code
 * uses. Each test builds its own scene, draws a frame, reads its bitmap, then sends presses and
 * releases at node centres and asserts the callbacks they fire. The status test shares one retries
 * counter across its two scenes, and only the failing scene is tapped.
 */
package no.callelor.ui.feedback

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import no.callelor.dropdown.DropDownField
import no.callelor.dropdown.DropDownItem
import no.callelor.dropdown.DropDownUiModel
import no.callelor.ui.frame
import no.callelor.ui.gotoitem.GoToItem
import no.callelor.ui.gotoitem.GoToItemUIModel
import no.callelor.ui.nodeWithText
import no.callelor.ui.savePng
import no.callelor.ui.scene
import no.callelor.ui.texts
import org.jetbrains.skia.Bitmap
import unnamed.lightMaterialScheme
import unnamed.successColor

/** Lowered composables reached through their source-signature bridges, drawn as their code says. */
class LoweredBridgesRenderTest {

    @Composable
    private fun Themed(content: @Composable () -> Unit) =
        MaterialTheme(colorScheme = lightMaterialScheme, content = content)

    /**
     * Collects the colour of every pixel in the x by y rectangle, column by column, so callers can
     * test it with any or none against one ARGB value.
     */
    private fun Bitmap.pixels(x: IntRange, y: IntRange) = x.flatMap { px -> y.map { py -> getColor(px, py) } }

    @Test
    fun statusIndicatorShowsTheThumbInTheSuccessColourOrARetryButtonInTheErrorColours() {
        var expectedTint = Color.Unspecified
        var retries = 0
        val okScene = scene(200, 120) {
            Themed {
                // The expected tint is read inside the composition because successColor takes the
                // scheme MaterialTheme provides; it is only set once the frame below has composed.
                expectedTint = successColor(MaterialTheme.colorScheme)
                StatusIndicator(status = true, onClick = { retries++ })
            }
        }
        val ok = okScene.frame()
        okScene.savePng("status-indicator-ok")
        // The thumb is a 48 dp icon at the top left, tinted with the theme's success colour.
        assertTrue(ok.pixels(0 until 48, 0 until 48).any { it == expectedTint.toArgb() }, "no pixel in the success tint")
        // The area from (60, 60) to the far corner lies clear of the top-left 48 by 48 square, so
        // any success-tint pixel there means the icon grew past it.
        assertTrue(ok.pixels(60 until 200, 60 until 120).none { it == expectedTint.toArgb() }, "the icon is larger than 48 dp")
        okScene.close()

        val failedScene = scene(200, 120) {
            Themed { StatusIndicator(status = false, onClick = { retries++ }) }
        }
        val failed = failedScene.frame()
        failedScene.savePng("status-indicator-failed")
        // The retry button takes the error colours of the theme and says what it does.
        val errorArgb = lightMaterialScheme.error.toArgb()
        // More than 400 pixels in the error colour within the top 60 rows of the 200 wide scene
        // are taken as the button's container.
        assertTrue(failed.pixels(0 until 200, 0 until 60).count { it == errorArgb } > 400, "the button is not in the error colour")
        // single() fails unless the failing indicator shows exactly one text, its button label;
        // only that the label is not blank is checked.
        val label = failedScene.texts().single()
        assertTrue(label.isNotBlank())
        val bounds = failedScene.nodeWithText(label).boundsInRoot
        failedScene.sendPointerEvent(PointerEventType.Press, bounds.center)
        failedScene.sendPointerEvent(PointerEventType.Release, bounds.center)
        // The ok scene got no tap, so a count of 1 shows the button's onClick runs the given
        // lambda once.
        assertEquals(1, retries)
        failedScene.close()
    }

    @Test
    fun goToItemRowDrawsItsTextsAndTheLoweredPanelBelowThem() {
        val scene = scene(300, 120) {
            Themed {
                GoToItem(item = GoToItemUIModel(title = "Machine files", subTitle = "3 new"), showPanel = true, action = {})
            }
        }
        val bitmap = scene.frame()
        scene.savePng("go-to-item-with-panel")
        // Title first, then subtitle, in the order the row composes them.
        assertEquals(listOf("Machine files", "3 new"), scene.texts())
        // The panel is a hairline (1 dp) under the 64 dp row in the theme's outline variant colour,
        // inset by the caller's 16 dp on both sides.
        val line = lightMaterialScheme.outlineVariant.toArgb()
        // A hairline row is one where every pixel from x 20 to 279 has the outline variant colour;
        // only rows 60 to 119, below the texts, are searched.
        val rows = (60 until 120).filter { y -> (20 until 280).all { x -> bitmap.getColor(x, y) == line } }
        assertEquals(1, rows.size, "expected one hairline row, found $rows")
        // x 8 lies inside the 16 wide inset, so the line colour there would mean the panel reaches
        // the edge.
        assertTrue(bitmap.getColor(8, rows.single()) != line, "the panel is not inset by 16 dp")
        scene.close()
    }

    @Test
    fun dropDownFieldOpensItsMenuAndPicksTheTappedItem() {
        val picked = mutableListOf<Int>()
        val open = mutableStateOf(false)
        val model = DropDownUiModel(
            id = "machine",
            title = "Machine type",
            mustPick = true,
            currentItem = null,
            items = listOf(DropDownItem("Harvester", false, true, null), DropDownItem("Forwarder", false, true, null)),
        )
        val scene = scene(400, 400) {
            Themed {
                // Called in its lowered form with the current composer and changed flags 0; the
                // lambda records the index of each picked item.
                DropDownField.renderField(Modifier, open, model, { picked += it }, currentComposer, 0)
            }
        }
        scene.frame()
        // The menu items must not be drawn before the field is tapped.
        assertTrue("Harvester" !in scene.texts(), "the menu is open before it is tapped")
        // With no current item the field shows some text besides its title; that text, whatever
        // its wording, is the tap target.
        val title = scene.texts().first { it != "Machine type" }
        val field = scene.nodeWithText(title).boundsInRoot
        scene.sendPointerEvent(PointerEventType.Press, field.center)
        scene.sendPointerEvent(PointerEventType.Release, field.center)
        // Draws at a later frame time than the first frame, giving the menu's opening time to
        // finish before its texts are read.
        scene.frame(500_000_000L)
        scene.savePng("drop-down-open", 500_000_000L)
        assertTrue(scene.texts().containsAll(listOf("Harvester", "Forwarder")), "menu items: ${scene.texts()}")

        val second = scene.nodeWithText("Forwarder").boundsInRoot
        scene.sendPointerEvent(PointerEventType.Press, second.center)
        scene.sendPointerEvent(PointerEventType.Release, second.center)
        scene.frame(1_000_000_000L)
        // Forwarder is the second item, so one tap gives exactly one callback with index 1.
        assertEquals(listOf(1), picked)
        scene.close()
    }
}
