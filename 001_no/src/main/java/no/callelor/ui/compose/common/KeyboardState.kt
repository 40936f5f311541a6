package no.callelor.ui.compose.common

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity

/**
 * Whether an on-screen keyboard is open: true while the keyboard's inset at the bottom of the
 * window is above zero. A desktop window has no such inset, so there it stays false.
 */
@Composable
fun rememberKeyboardState(): State<Boolean> {
    val density = LocalDensity.current
    val ime = WindowInsets.ime
    return remember(ime, density) { derivedStateOf { ime.getBottom(density) > 0 } }
}
