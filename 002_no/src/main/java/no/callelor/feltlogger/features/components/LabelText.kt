/*
 * Renders a text label in the bodyLarge style with medium weight, with more space above it than
 * below.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun LabelText(text: String) {
    // The 24 dp top and 4 dp bottom padding keep the label close to the content that follows it.
    Text(
        text = text,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.padding(top = 24.dp, bottom = 4.dp),
        fontWeight = FontWeight.Medium
    )
}
