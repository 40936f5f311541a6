package no.callelor.ui.compose.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * Calls [onBack] when the user goes back (on the desktop, the Escape key of the window) while
 * [enabled]; the innermost enabled handler takes the event.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) =
    androidx.compose.ui.backhandler.BackHandler(enabled, onBack)
