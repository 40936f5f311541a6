/*
 * Shows one failure message as a full-width, centred line of semi-bold text in the theme's error
 * colour, with 8 dp above and below it.
 */
package no.callelor.ui.shared.compose.components.result

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A failure's message over a form, centred in the theme's error colour. */
@Composable
fun ErrorMessage(message: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so fillMaxWidth and the padding are added after whatever
    // it sets; centring needs the full width, because a text only as wide as its content has
    // nothing to centre within.
    Text(
        text = message,
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        color = MaterialTheme.colorScheme.error,
        fontWeight = FontWeight.W600,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge,
    )
}
