/*
 * Supplies RowScope lambdas for button rows: a plain trigger label, and two dialog action labels
 * tinted with the theme's onSurface color.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Labels for the date picker's trigger, confirm and dismiss buttons.
object DialogButtons {

    val showPickerContent: @Composable RowScope.() -> Unit = {
        Text("Show modal date picker")
    }

    /**
     * The color is read from MaterialTheme during composition, so it follows whatever theme
     * encloses the dialog.
     */
    val confirmContent: @Composable RowScope.() -> Unit = {
        Text("Ok", color = MaterialTheme.colorScheme.onSurface)
    }

    val dismissContent: @Composable RowScope.() -> Unit = {
        Text("Cancel", color = MaterialTheme.colorScheme.onSurface)
    }
}
