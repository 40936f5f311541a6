package no.callelor.ui.core.compose.theme

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's button colours beside the theme's own, read as `with(AppButtonColors) { ButtonDefaults.x() }`. */
object AppButtonColors {
    /** For an action that removes something: the theme's error colours. */
    @Composable
    fun ButtonDefaults.destructiveColors(): ButtonColors = buttonColors(
        containerColor = MaterialTheme.colorScheme.error,
        contentColor = MaterialTheme.colorScheme.onError,
    )
}
