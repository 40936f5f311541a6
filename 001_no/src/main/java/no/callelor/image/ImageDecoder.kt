/*
 * Turns encoded image bytes into a Compose bitmap through Skia, returning null instead of throwing
 * when decoding fails.
 */
package no.callelor.image

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toComposeImageBitmap
import org.jetbrains.skia.Image

fun decodeImage(bytes: ByteArray): ImageBitmap? {
    return try {
        Image.makeFromEncoded(bytes).toComposeImageBitmap()
    } catch (e: Exception) {
        null
    }
}
