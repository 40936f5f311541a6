package no.callelor.feature.viewer.pdf

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.callelor.common.Logger
import no.callelor.ui.compose.components.feedback.messages.LoadingIndicator
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer

/**
 * Shows the PDF at [filePath] under the title [type], its pages one under the other. The back
 * arrow leaves the screen as a missing file does ([noFileAction]); the share icon (when
 * [showBackButton]) runs [backButtonAction], which shares the file; [finishAction], when given, is offered as
 * the screen's action. A file that is missing or is no readable PDF runs [noFileAction] once.
 */
@Composable
fun FileViewerOnPdf(
    type: String,
    filePath: String,
    showBackButton: Boolean,
    backButtonAction: () -> Unit,
    finishAction: (() -> Unit)?,
    noFileAction: () -> Unit,
) {
    // null while the pages are drawn
    var pages by remember(filePath) { mutableStateOf<List<ImageBitmap>?>(null) }
    LaunchedEffect(filePath) {
        val drawn = withContext(Dispatchers.IO) { renderPages(filePath) }
        if (drawn == null) noFileAction() else pages = drawn
    }
    ScreenScaffold(
        title = type,
        onBack = noFileAction,
        actions = {
            if (showBackButton) {
                IconButton(onClick = backButtonAction) { Icon(Icons.Default.Share, contentDescription = null) }
            }
            if (finishAction != null) {
                IconButton(onClick = finishAction) { Icon(Icons.Default.Check, contentDescription = null) }
            }
        },
    ) {
        val shown = pages
        if (shown == null) {
            LoadingIndicator()
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(shown) { page ->
                    Image(
                        bitmap = page,
                        contentDescription = type,
                        contentScale = ContentScale.FillWidth,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    )
                }
            }
        }
    }
}

// Pages are drawn at 110 dpi, sharp enough on screen without large bitmaps.
private const val PAGE_DPI = 110f

internal fun renderPages(filePath: String): List<ImageBitmap>? {
    val file = File(filePath)
    if (!file.isFile) return null
    return try {
        Loader.loadPDF(file).use { document ->
            val renderer = PDFRenderer(document)
            (0 until document.numberOfPages).map { renderer.renderImageWithDPI(it, PAGE_DPI).toComposeImageBitmap() }
        }
    } catch (e: Exception) {
        Logger.error("FileViewerOnPdf", "Cannot read PDF $filePath", e)
        null
    }
}
