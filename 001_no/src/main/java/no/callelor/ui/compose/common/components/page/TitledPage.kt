/*
 * Builds the page as a column with two children: a fixed-height title row, then a box that takes
 * every bit of height left under it.
 */
package no.callelor.ui.compose.common.components.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A full page on the background: [header] as its title, with a close button at the end of the
 * title row that calls [onClose], and the page's [content] under it.
 */
@Composable
fun TitledPage(
    header: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The background is painted after the caller's modifier, so any padding the caller passes
    // stays outside the painted area.
    Column(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the title all the width the close button leaves free. A long header
            // is cut to one line with an ellipsis and never pushes the button out of the row.
            Text(
                text = header,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.titleLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            IconButton(onClick = onClose) {
                // The fixed description is what screen readers announce for the button.
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = MaterialTheme.colorScheme.onBackground)
            }
        }
        // Weight 1 makes this box fill the height below the title row, so content that fills its
        // parent still stays under the title.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            // The caller's content gets its own column, so any weights in it share this box's
            // height, not the whole page's.
            Column(content = content)
        }
    }
}
