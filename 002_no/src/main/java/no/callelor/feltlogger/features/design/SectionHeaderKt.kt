/*
 * Renders a section title as a medium-weight Text in the theme's headlineSmall style, with 32dp of
 * space above and 8dp below to set it apart from the rows before it.
 */
package no.callelor.feltlogger.features.design

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun SectionHeader(title: String) {
    Text(
        title,
        modifier = Modifier
            .padding(top = 32.dp, bottom = 8.dp),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.headlineSmall,
    )
}
