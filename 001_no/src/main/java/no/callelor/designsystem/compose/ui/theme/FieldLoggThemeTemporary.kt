package no.callelor.designsystem.compose.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import no.callelor.ui.theme.themedContainer

/**
 * The app theme for the main window: [themedContainer] (the Material theme with the app's light
 * or dark colour scheme and fonts) at the normal density, dark when [darkTheme] is true.
 */
@Composable
fun FieldLoggThemeTemporary(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // A composable lambda is compiled as a (Composer, Int) function, which is what the lowered
    // theme takes; the defaults mask 2 leaves the density scale at its default of 1.
    @Suppress("UNCHECKED_CAST")
    val lowered = (content as Any) as (Composer, Int) -> Unit
    themedContainer(darkTheme, 1f, lowered, currentComposer, 0, 2)
}
