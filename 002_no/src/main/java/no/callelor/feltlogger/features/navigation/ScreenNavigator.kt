/*
 * Shows one screen at a time on a Voyager navigator and tracks it in a caller-owned MutableState
 * flag. pushScreen replaces the whole stack, then sets the flag, while reset clears the flag and
 * swaps in EmptyScreen. Both run in coroutines on the given scope, so their effects may land after
 * the call returns.
 */
package no.callelor.feltlogger.features.navigation

import androidx.compose.runtime.MutableState
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenNavigator(
    private val navigator: Navigator,
    private val loadingState: MutableState<Boolean>,
    private val scope: CoroutineScope,
) {
    val isLoading get() = loadingState.value

    // The names the navigation host and its event handler use for the dialog this navigator shows.
    val isShowing get() = isLoading
    val isOpen get() = isLoading
    val currentScreen get() = lastScreen()
    fun show(screen: Screen) = pushScreen(screen)
    fun dismiss() = reset()
    fun close() = reset()

    fun pushScreen(screen: Screen) {
        // The screen is replaced before the flag is set, so the flag goes true only once the new
        // screen is in place.
        scope.launch {
            this@ScreenNavigator.replaceScreen(screen)
            loadingState.value = true
        }
    }

    fun reset() {
        scope.launch {
            // Checked when the launched block runs, not when reset is called; if nothing is
            // showing, the stack is left as is.
            if (isLoading) {
                loadingState.value = false
                replaceScreen(EmptyScreen)
            }
        }
    }

    fun replaceScreen(screen: Screen) {
        navigator.replaceAll(screen)
    }

    fun lastScreen(): Screen? {
        return navigator.lastItemOrNull
    }

}
