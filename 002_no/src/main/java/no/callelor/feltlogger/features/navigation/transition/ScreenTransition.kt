package no.callelor.feltlogger.features.navigation.transition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.ScreenTransitionContent
import no.callelor.feltlogger.app.EmptyNavigationScreen

/**
 * A stack of the navigation host, shown with [showNavigator]'s transitions. Each screen is drawn on
 * the theme's background, which also takes the pointer, so what lies under the stack (the map, the
 * job list) neither shows nor reacts through the screen's empty parts; the stack's empty
 * placeholder stays see-through.
 */
@Composable
fun ScreenTransition(
    modifier: Modifier,
    navigator: Navigator,
    transition: NavigatorTransition,
    content: ScreenTransitionContent,
) {
    showNavigator(modifier, navigator, transition) { screen ->
        if (screen is EmptyNavigationScreen) {
            content(screen)
        } else {
            val scope = this
            Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).pointerInput(Unit) {}) {
                scope.content(screen)
            }
        }
    }
}
