/*
 * Lays out a map sheet as one scrolling column. The title row comes first, and then the caller's
 * content, each spaced 8 dp apart.
 */
package no.callelor.feature.map.mapfeatures.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A map sheet's panel: [title] with a Close button over the scrolling [content]; on the machine
 * box's screen ([isLocalBox]) it fills the side drawer's height.
 */
@Composable
fun SheetPanel(
    title: String,
    isLocalBox: Boolean,
    modifier: Modifier,
    onClose: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Scrolling wraps the title row too, so the Close button scrolls out of view with long
    // content. The padding sits inside the scroll area.
    Column(
        (if (isLocalBox) modifier.fillMaxHeight() else modifier)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the title the width that is left over, which pushes Close to the
            // right end.
            Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onClose) { Text("Close") }
        }
        // Runs in the Column's scope, so the caller's items stack below the title with the same
        // spacing.
        content()
    }
}
