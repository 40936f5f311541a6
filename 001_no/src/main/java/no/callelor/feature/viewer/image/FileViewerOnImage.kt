package no.callelor.feature.viewer.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import java.io.File
import no.callelor.common.Logger
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold
import org.jetbrains.skia.Image as SkiaImage

/**
 * Shows the image at [filePath] under the title [type], fitted to the screen. The back arrow
 * leaves the screen as a missing file does ([noFileAction]); the share icon (when
 * [showBackButton]) runs [backButtonAction], which shares the file; [finishAction], when given, is offered as the
 * screen's action. A file that is missing or is no readable image runs [noFileAction] once.
 */
@Composable
fun FileViewerOnImage(
    type: String,
    filePath: String,
    showBackButton: Boolean,
    backButtonAction: () -> Unit,
    finishAction: (() -> Unit)?,
    noFileAction: () -> Unit,
) {
    val image = remember(filePath) { readImage(filePath) }
    if (image == null) {
        LaunchedEffect(filePath) { noFileAction() }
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
        if (image != null) {
            Image(
                bitmap = image,
                contentDescription = type,
                contentScale = ContentScale.Fit,
                modifier = Modifier.fillMaxSize().padding(8.dp),
            )
        }
    }
}

private fun readImage(filePath: String): ImageBitmap? {
    val file = File(filePath)
    if (!file.isFile) return null
    return try {
        SkiaImage.makeFromEncoded(file.readBytes()).toComposeImageBitmap()
    } catch (e: Exception) {
        Logger.error("FileViewerOnImage", "Cannot read image $filePath", e)
        null
    }
}
