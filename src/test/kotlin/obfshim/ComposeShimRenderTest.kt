package obfshim

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import no.callelor.feltlogger.features.components.ToastPreviews
import no.callelor.feltlogger.features.components.componentsPreview
import no.callelor.topbar.Spacer16
import no.callelor.ui.labels.label
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import java.io.File
import kotlin.math.abs
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

/** Renders compose-lowered composables of the first commit through the Compose shim and checks what they draw. */
class ComposeShimRenderTest {

    private val scheme = lightColorScheme()

    private fun render(name: String, width: Int, height: Int, content: @androidx.compose.runtime.Composable () -> Unit): Bitmap {
        val scene = ImageComposeScene(width, height, Density(1f)) {
            MaterialTheme(colorScheme = scheme) {
                Box(Modifier.background(Color.White)) { content() }
            }
        }
        try {
            val image: Image = scene.render()
            File("target/compose-shim").mkdirs()
            File("target/compose-shim/$name.png").writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            return Bitmap.makeFromImage(image)
        } finally {
            scene.close()
        }
    }

    /** Pixels in [area] within [tolerance] per channel of [color]. */
    private fun Bitmap.count(color: Color, area: Rect, tolerance: Int = 6): Int {
        val want = color.toArgb()
        var n = 0
        for (y in area.top.toInt() until area.bottom.toInt()) for (x in area.left.toInt() until area.right.toInt()) {
            val got = getColor(x, y)
            if ((0..2).all { abs(((got shr (it * 8)) and 0xff) - ((want shr (it * 8)) and 0xff)) <= tolerance }) n++
        }
        return n
    }

    @Test
    fun loweredSpacerAndLabelDrawTheirSpacingTextColourAndPadding() {
        var aboveBottom = 0f
        var belowTop = 0f
        var labelArea = Rect.Zero
        val bitmap = render("spacer-label", 300, 200) {
            Column {
                Box(Modifier.size(20.dp).onGloballyPositioned { aboveBottom = it.boundsInRoot().bottom })
                Spacer16()
                Box(Modifier.size(20.dp).onGloballyPositioned { belowTop = it.boundsInRoot().top })
                Box(Modifier.onGloballyPositioned { labelArea = it.boundsInRoot() }) {
                    label("Shim label", Modifier, currentComposer, 0, 2)
                }
            }
        }
        // Spacer16 is 16 dp tall.
        assertEquals(16f, belowTop - aboveBottom)
        // The label's default padding is 24 dp at the sides, 32 on top and 8 below its 16 sp text.
        assertTrue(labelArea.width > 48f && labelArea.height >= 40f + 16f, "label area $labelArea")
        val top = Rect(labelArea.left, labelArea.top, labelArea.right, labelArea.top + 32f)
        assertEquals(0, top.width.toInt() * 32 - bitmap.count(Color.White, top), "nothing drawn in the top padding")
        // The text is drawn in the scheme's onSurfaceVariant colour, not in onSurface.
        val text = Rect(labelArea.left + 24f, labelArea.top + 32f, labelArea.right - 24f, labelArea.bottom - 8f)
        assertTrue(bitmap.count(scheme.onSurfaceVariant, text) > 20, "onSurfaceVariant text pixels")
        assertEquals(0, bitmap.count(scheme.onSurface, text, tolerance = 2), "no onSurface text pixels")
    }

    @Test
    fun loweredButtonRowDrawsEachMaterialVariantAndArityThreeLambdasRun() {
        var area = Rect.Zero
        val bitmap = render("buttons", 420, 420) {
            Column(Modifier.onGloballyPositioned { area = it.boundsInRoot() }) {
                componentsPreview(currentComposer, 0)
                // A remembered (RowScope, Composer, Int) lambda: its cast only holds through the arity wrapper.
                Row { ToastPreviews.toastInfoContainerPreview(this, currentComposer, 0) }
            }
        }
        // Five buttons of 40 dp and the toast text below them.
        assertTrue(area.height >= 5 * 40f + 16f, "column area $area")
        // The filled button's container is the primary colour, the tonal one's the secondary container.
        assertTrue(bitmap.count(scheme.primary, area) > 500, "primary container pixels")
        assertTrue(bitmap.count(scheme.secondaryContainer, area) > 500, "secondary container pixels")
        // The outlined button's border is the outline colour.
        assertTrue(bitmap.count(scheme.outline, area, tolerance = 10) > 50, "outline pixels")
    }
}
