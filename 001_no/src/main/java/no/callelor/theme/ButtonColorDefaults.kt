package no.callelor.theme

import androidx.compose.material3.P
import androidx.compose.material3.Q
import no.callelor.ui.theme.ThemeStyles

/**
 * Button colours for states that need their own button look. A failure (a retry after an error)
 * takes the theme's error container colours, the same pair [ThemeStyles] gives container buttons.
 */
object ButtonColorDefaults {

    /** Colours of the button shown after a failure, from the theme's error colours. */
    fun failureButtonColors(defaults: Q, composer: androidx.compose.d.s, changed: Int): P =
        with(ThemeStyles) { defaults.containerColors(composer, changed shr 3) }
}
