/*
 * Shows a failure message as one Text in the theme's error colour and bodyMedium style, with the
 * modifier passed through for placement.
 */
package no.callelor.ui.core.compose.components.content

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A failure's [message], in the theme's error colour. */
@Composable
fun ErrorText(message: String, modifier: Modifier = Modifier) {
    Text(
        text = message,
        modifier = modifier,
        color = MaterialTheme.colorScheme.error,
        style = MaterialTheme.typography.bodyMedium,
    )
}
