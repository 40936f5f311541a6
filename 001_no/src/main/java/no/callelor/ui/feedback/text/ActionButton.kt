/*
 * Wraps a Material 3 button that shows a text label, with caller-supplied enabled state, colours
 * and click handler.
 */
package no.callelor.ui.feedback.text

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun showButton(
    title: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.heightIn(48.dp),
        colors = colors,
    ) {
        // heightIn with a single value sets a 48dp minimum height only. maxLines = 1 keeps a long
        // title on one line.
        Text(text = title, maxLines = 1)
    }
}
