package no.callelor.feature.preview.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.callelor.feature.viewer.pdf.renderPages
import no.callelor.ui.compose.components.feedback.messages.LoadingIndicator

/**
 * Shows the document at [filePath] (a PDF) in [modifier]'s space, its pages one under the other.
 * While the pages are drawn a spinner shows; a file that is no readable PDF is named instead.
 */
@Composable
fun PreviewContent(modifier: Modifier, filePath: String) {
    // null while the pages are drawn; empty when the file cannot be drawn
    var pages by remember(filePath) { mutableStateOf<List<ImageBitmap>?>(null) }
    LaunchedEffect(filePath) {
        pages = withContext(Dispatchers.IO) { renderPages(filePath) } ?: emptyList()
    }
    Box(modifier) {
        val shown = pages
        when {
            shown == null -> LoadingIndicator()
            shown.isEmpty() -> Text(
                text = File(filePath).name,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.align(Alignment.Center).padding(16.dp),
            )
            else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items(shown) { page ->
                    Image(
                        bitmap = page,
                        contentDescription = File(filePath).name,
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    )
                }
            }
        }
    }
}
