/*
 * Renders sample Material 3 cards and a text block for a component showcase. Buttons emits an
 * elevated, a filled and an outlined card, each with 8dp vertical padding and a one-word label.
 * SampleText passes its string to a private helper that stacks it as a title above fixed body
 * text.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Demonstrates the Material 3 card variants
 */
@Composable
fun Buttons() {
    // Elevated variant
    ElevatedCard(
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        Text("Elevated")
    }

    // Filled variant
    Card(
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        Text("Filled")
    }

    // Outlined variant
    OutlinedCard(
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        Text("Outlined")
    }
}

/**
 * Demonstrates multi-line text wrapping in Material 3 components
 */
@Composable
fun SampleText(sampleText: String) {
    SampleTextContent(sampleText)
}

/**
 * Private, so SampleText is its only caller in this file.
 */
@Composable
private fun SampleTextContent(sampleText: String) {
    // The column stacks the title above the body, with 16dp padding on all sides.
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = sampleText,
            style = MaterialTheme.typography.titleLarge
        )
        // The three literals are joined with no separator, giving one long string that wraps over
        // several lines.
        Text(
            text = "Lorem ipsum dolor sit amet consectetur." +
                   "Lorem ipsum dolor sit amet consectetur." +
                   "Lorem ipsum dolor sit amet consectetur.",
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
