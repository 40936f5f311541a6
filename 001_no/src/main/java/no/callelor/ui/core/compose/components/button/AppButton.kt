/*
 * Wraps the Material3 Button with a single Text label, passing the click, enabled state and
 * colours through unchanged.
 */
package no.callelor.ui.core.compose.components.button

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A filled button labelled [text], in [colors] (the theme's primary unless given). */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // When enabled is false, Button ignores clicks and uses the disabled colours held in colors.
    Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors) {
        Text(text)
    }
}
