/*
 * Renders the start-up scaffold inside the dark theme once for each ModelResult state and checks
 * what shows: a spinner, an error text with an OK button, or the wrapped content. A second scene
 * puts a light and a dark theme call side by side, then compares their schemes and type scale with
 * the Material 3 defaults. Each scene is built with the shared scene helper, rendered, saved as a
 * PNG where useful, queried, and closed before the next one is made.
 */
package no.callelor.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import no.callelor.common.model.ModelResult
import no.callelor.designsystem.compose.ui.layout.scaffold.InitStateScaffold
import no.callelor.designsystem.compose.ui.theme.FieldLoggThemeTemporary
import no.callelor.ui.descriptions
import no.callelor.ui.frame
import no.callelor.ui.nodeWithText
import no.callelor.ui.savePng
import no.callelor.ui.scene
import no.callelor.ui.texts
import unnamed.darkMaterialScheme
import unnamed.lightMaterialScheme

/** The main window's theme (through the lowered theme container) and its start-up scaffold. */
class MainThemeAndInitScaffoldTest {

    /**
     * The scaffold's background argument is read inside the dark theme, so it takes the dark
     * scheme. onMessage does nothing by default, and the error case passes a counter instead.
     */
    private fun initScene(state: ModelResult<Boolean>, onMessage: () -> Unit = {}) = scene(400, 300) {
        FieldLoggThemeTemporary(darkTheme = true) {
            InitStateScaffold(
                state = state,
                onMessage = onMessage,
                backgroundColor = MaterialTheme.colorScheme.background,
            ) {
                // This is the content that the Success state shows and that the Loading and Error
                // states must hide.
                Text("main screen")
            }
        }
    }

    @Test
    fun darkThemeReachesTheScaffoldWhichShowsSpinnerErrorOrContentByState() {
        val loadingScene = initScene(ModelResult.Loading)
        // The pixel at (3, 3) sits near the top-left corner, so the frame's background colour is
        // read there.
        val loading = loadingScene.frame()
        loadingScene.savePng("init-scaffold-loading")
        // The dark scheme is what MaterialTheme gives inside the theme, so the spinner sits on its background.
        assertEquals(darkMaterialScheme.background.toArgb(), loading.getColor(3, 3))
        // The list equals exactly one description, so the spinner is the only described node on
        // screen.
        assertEquals(listOf("Loading"), loadingScene.descriptions())
        loadingScene.close()

        // Counts onMessage calls; the tap on OK below must bring it to exactly one.
        var dismissed = 0
        val errorScene = initScene(ModelResult.Error("The native library did not start")) { dismissed++ }
        // The scene is rendered at time zero before its text nodes are read.
        errorScene.render(0L)
        errorScene.savePng("init-scaffold-error", 1_000_000_000L)
        assertTrue("The native library did not start" in errorScene.texts(), "texts: ${errorScene.texts()}")
        // The error takes the content's place instead of drawing over it, so the content text is
        // absent.
        assertTrue("main screen" !in errorScene.texts())
        // A press followed by a release at the centre of OK's root bounds makes one click.
        val ok = errorScene.nodeWithText("OK").boundsInRoot
        errorScene.sendPointerEvent(PointerEventType.Press, ok.center)
        errorScene.sendPointerEvent(PointerEventType.Release, ok.center)
        assertEquals(1, dismissed)
        errorScene.close()

        val readyScene = initScene(ModelResult.Success(true))
        readyScene.render(0L)
        // The texts equal only the content text, so neither the spinner nor any error text remains
        // once the state is Success.
        assertEquals(listOf("main screen"), readyScene.texts())
        readyScene.close()
    }

    @Test
    fun themeKeepsTheStockTypeScaleInTheAppFontAndPicksTheLightOrDarkScheme() {
        // These holders are filled during composition, so they stay null until the scene renders;
        // the !! below depends on render having run first.
        var typography: Typography? = null
        var light: ColorScheme? = null
        var dark: ColorScheme? = null
        val scene = scene(400, 200) {
            Column {
                // The light theme also draws one text in the largest compared display style and
                // one in a small body style, and their drawn heights are compared at the end.
                FieldLoggThemeTemporary(darkTheme = false) {
                    typography = MaterialTheme.typography
                    light = MaterialTheme.colorScheme
                    Text("Jobs", style = MaterialTheme.typography.displaySmall)
                    Text("12 open orders", style = MaterialTheme.typography.bodySmall)
                }
                // A second theme call in the same Column yields the dark scheme without building a
                // second scene.
                FieldLoggThemeTemporary(darkTheme = true) { dark = MaterialTheme.colorScheme }
            }
        }
        scene.render(0L)
        scene.savePng("theme-type-scale")
        // Equality with the two known schemes shows that darkTheme alone picks which scheme
        // MaterialTheme gives.
        assertEquals(lightMaterialScheme, light)
        assertEquals(darkMaterialScheme, dark)

        // Each of the fifteen styles keeps its own stock size, weight and line height; only the font changes.
        val stock = Typography()
        val themed = typography!!
        val pairs = listOf(
            stock.displayLarge to themed.displayLarge, stock.displayMedium to themed.displayMedium,
            stock.displaySmall to themed.displaySmall, stock.headlineLarge to themed.headlineLarge,
            stock.headlineMedium to themed.headlineMedium, stock.headlineSmall to themed.headlineSmall,
            stock.titleLarge to themed.titleLarge, stock.titleMedium to themed.titleMedium,
            stock.titleSmall to themed.titleSmall, stock.bodyLarge to themed.bodyLarge,
            stock.bodyMedium to themed.bodyMedium, stock.bodySmall to themed.bodySmall,
            stock.labelLarge to themed.labelLarge, stock.labelMedium to themed.labelMedium,
            stock.labelSmall to themed.labelSmall,
        )
        // Size, weight and line height must each match the stock style; the font family is left
        // out here and checked on its own.
        pairs.forEach { (expected, actual) ->
            assertEquals(expected.fontSize, actual.fontSize)
            assertEquals(expected.fontWeight, actual.fontWeight)
            assertEquals(expected.lineHeight, actual.lineHeight)
        }
        // A single family shared by all fifteen styles, which is neither null nor the stock
        // family, means the theme puts one app font on every style.
        val fonts = pairs.map { it.second.fontFamily }.toSet()
        assertEquals(1, fonts.size)
        assertTrue(fonts.single() != null && fonts.single() != stock.bodyLarge.fontFamily, "styles keep the stock font")

        // Drawn, the display line stands taller than the body line.
        val title = scene.nodeWithText("Jobs").size.height
        val body = scene.nodeWithText("12 open orders").size.height
        // Node heights are in scene pixels, and the display line must be more than twice as tall
        // as the body line.
        assertTrue(title > 2 * body, "display $title, body $body")
        scene.close()
    }
}
