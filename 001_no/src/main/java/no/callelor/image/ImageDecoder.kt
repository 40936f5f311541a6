package no.callelor.image

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import org.jetbrains.skia.Image

/**
 * Returns null for bytes Skia cannot decode instead of throwing.
 */
actual fun decodeImage(bytes: ByteArray): ImageBitmap? {
    return try {
        Image.makeFromEncoded(bytes).asImageBitmap()
    } catch (e: Exception) {
        null
    }
}
