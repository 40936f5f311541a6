package no.callelor.feltlogger.features.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator

/**
 * Reading this local outside a DialogHost fails at once with an error instead of handing back a
 * default navigator.
 */
private val localDialogNavigator: ProvidableCompositionLocal<ScreenNavigator> =
    staticCompositionLocalOf {
        error("LocalDialogNavigator not initialized")
    }

// Radix used to turn the composite key hash into the default navigator key
private val radix = 36

/**
 * This is a composable function that is responsible for rendering dialog host.
 * The dialog navigator is provided to the hosted content through a composition local.
 * Navigation is simple as showing or hiding given content.
 */
@Suppress("FunctionName")
@Composable
public fun DialogHost(
    key: String = currentCompositeKeyHash.toString(radix),
    content: @Composable ScreenNavigator.() -> Unit = {
        CurrentScreen()
    },
    dialogContent: @Composable (ScreenNavigator) -> Unit,
) {
    // The flag is held outside the Navigator so that it survives while the navigator's screens
    // change; the ScreenNavigator flips it to show or hide the content.
    val forceUpdate = remember {
        mutableStateOf(false)
    }

    val scope = rememberCoroutineScope()

    // The navigator starts on EmptyScreen and takes no back presses, so it shows nothing until
    // content is pushed.
    Navigator(
        EmptyScreen,
        onBackPressed = null,
        key = key,
        content = {
            val dialogNavigator = remember(it, scope) {
                // The navigator is rebuilt only when the Voyager navigator or the scope changes,
                // so the same instance is kept across recompositions.
                ScreenNavigator(it, forceUpdate, scope)
            }

            CompositionLocalProvider(
                localDialogNavigator provides dialogNavigator
            ) {
                dialogContent(dialogNavigator)

                // The hosted content is composed only while the flag is true, after dialogContent,
                // so it is drawn above it.
                if (forceUpdate.value) {
                    dialogNavigator.content()
                }
            }
        }
    )
}
