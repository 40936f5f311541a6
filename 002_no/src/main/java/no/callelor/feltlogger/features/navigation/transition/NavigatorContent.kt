/*
 * Holds a shared lambda that renders a Screen by calling its own Content inside an animated
 * visibility scope, and showNavigator uses it as its default content.
 */
package no.callelor.feltlogger.features.navigation.transition

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen

object NavigatorContent {
    val content: @Composable AnimatedVisibilityScope.(Screen) -> Unit =
        { screen ->
            screen.Content()
        }

    private val screenContent: @Composable (Screen) -> Unit =
        { screen ->
            screen.Content()
        }
}
