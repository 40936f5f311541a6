/*
 * Renders a Voyager navigator wrapped in ScreenTransition inside an offscreen scene, over a
 * full-size coloured box. Before any push, the empty placeholder screen lets the box show at a
 * sample pixel. After a text-only screen is pushed and frames are rendered past the slide, that
 * same pixel must show the theme's background.
 */
package no.callelor.feltlogger.features.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import cafe.adriel.voyager.navigator.Navigator
import no.callelor.feltlogger.app.EmptyNavigationScreen
import no.callelor.feltlogger.features.destination.ScreenPresentation
import no.callelor.feltlogger.features.navigation.transition.NavigatorTransition
import no.callelor.feltlogger.features.navigation.transition.ScreenTransition
import no.callelor.ui.frame
import no.callelor.ui.scene
import unnamed.lightMaterialScheme
import kotlin.test.Test
import kotlin.test.assertEquals

class ScreenTransitionRenderTest {

    /**
     * The screen draws only one line of text, so the sampled pixel lands on empty space and its
     * colour comes from what the transition paints behind the screen.
     */
    private object TextOnlyScreen : BaseScreen() {
        @Composable
        override fun Content() {
            Text("Only a line")
        }
    }

    @Test
    fun aScreenPushedOnTheRightStackCoversWhatLiesUnderIt() {
        // Set during composition, so it is assigned by the time scene() returns and right.push is
        // called.
        lateinit var right: Navigator
        val under = Color(0xFFCC0000)
        val scene = scene(300, 300) {
            MaterialTheme(colorScheme = lightMaterialScheme) {
                // Drawn first, so the navigator's content lies over it and the box shows only
                // where nothing opaque is painted.
                Box(Modifier.fillMaxSize().background(under))
                // The host's right stack, as NavHost shows it over the map and the job list.
                Navigator(EmptyNavigationScreen(ScreenPresentation.OnRightSlideIn)) { navigator ->
                    right = navigator
                    ScreenTransition(Modifier.fillMaxSize(), navigator, NavigatorTransition.SlideIn) { screen ->
                        screen.Content()
                    }
                }
            }
        }
        // The empty placeholder lets what is under the stack show.
        assertEquals(under.toArgb(), scene.frame().getColor(150, 200))

        right.push(TextOnlyScreen)
        // Two frames 100 ms apart start the slide animation's clock; the check below samples at 2
        // s, well after it has ended.
        scene.render(1_000_000_000L)
        scene.render(1_100_000_000L)
        // Past the 350 ms slide, the screen's empty part is its background, not what lies under it.
        assertEquals(lightMaterialScheme.background.toArgb(), scene.frame(2_000_000_000L).getColor(150, 200))
        // Releases the scene's offscreen resources.
        scene.close()
    }
}
