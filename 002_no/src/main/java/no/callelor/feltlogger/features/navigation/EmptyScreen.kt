/*
 * Screen that emits nothing; ScreenNavigator.reset swaps it in to clear the shown screen.
 */
package no.callelor.feltlogger.features.navigation

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen

object EmptyScreen : Screen {
    @Composable
    override fun Content() {
        // Intentionally empty
    }
}
