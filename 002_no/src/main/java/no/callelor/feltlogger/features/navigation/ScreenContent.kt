/*
 * Holds a composable that takes a ScreenNavigator and renders the surrounding Voyager navigator's
 * current screen.
 */
package no.callelor.feltlogger.features.navigation

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.CurrentScreen

object ScreenContent {
    val content: @Composable (ScreenNavigator) -> Unit = {
        CurrentScreen()
    }

}
