/*
 * Shows a modal dialog on a titled surface and reports dismissal to the caller. The dialog stays
 * on screen until the caller stops composing it.
 */
package no.callelor.ui.compose.components.dialog.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * A dialog that lists choices: [title] over the [content] (the rows to pick from) on the surface.
 * Tapping outside it or pressing back calls [onDismissRequest].
 */
@Composable
fun SelectionDialog(
    title: String,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // The width is held between 280 and 560 dp. The height follows the title and the rows.
        Surface(
            modifier = Modifier.widthIn(min = 280.dp, max = 560.dp),
            shape = MaterialTheme.shapes.extraLarge,
            color = MaterialTheme.colorScheme.surface,
        ) {
            Column {
                // The title has 24 dp of padding on three sides and 16 dp above the rows.
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.headlineSmall,
                )
                // No scrolling is added here, so rows taller than the window are cut off unless
                // the content scrolls itself.
                content()
            }
        }
    }
}
