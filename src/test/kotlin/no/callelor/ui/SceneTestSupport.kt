/*
 * Helpers for driving Compose content in an ImageComposeScene without a window. Tests build a
 * scene, render frames at chosen times, send clicks and look up semantics nodes by text or content
 * description across every semantics owner. savePng writes a frame under target/ui-shots for
 * inspection. click renders after the release, so state changed by the click is in place before
 * the next lookup.
 */
package no.callelor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import java.io.File
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image

/** Renders content headless at density 1, so pixels and dp are the same numbers. */
fun scene(width: Int, height: Int, content: @Composable () -> Unit): ImageComposeScene =
    ImageComposeScene(width, height, Density(1f), content = content)

fun ImageComposeScene.frame(nanos: Long = 0L): Bitmap {
    val image: Image = render(nanos)
    return Bitmap.makeFromImage(image).also { File("target/ui-shots").mkdirs() }
}

fun ImageComposeScene.savePng(name: String, nanos: Long = 0L) {
    // Encoding to PNG can give null, and the helper then writes nothing.
    val data = render(nanos).encodeToData(EncodedImageFormat.PNG) ?: return
    File("target/ui-shots").mkdirs()
    File("target/ui-shots/$name.png").writeBytes(data.bytes)
}

/** A press and release at [at], then a frame at [nanos]. */
fun ImageComposeScene.click(at: Offset, nanos: Long = 0L) {
    sendPointerEvent(PointerEventType.Press, at)
    sendPointerEvent(PointerEventType.Release, at)
    render(nanos)
}

/** Every semantics node of the scene and its layers (dialogs draw in a layer of their own). */
fun ImageComposeScene.allNodes(): List<SemanticsNode> =
    semanticsOwners.flatMap { owner ->
        val out = mutableListOf<SemanticsNode>()
        // Depth-first with each parent before its children, so nodes come in tree order within
        // each owner.
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        // The unmerged tree keeps each child node apart, so text lookups reach the node that holds
        // the text.
        walk(owner.unmergedRootSemanticsNode)
        out
    }

/**
 * A node can carry several text entries, and each one is listed.
 */
fun ImageComposeScene.texts(): List<String> =
    allNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

fun ImageComposeScene.nodesWithText(text: String): List<SemanticsNode> =
    allNodes().filter { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

/**
 * Throws NoSuchElementException when no node has the text.
 */
fun ImageComposeScene.nodeWithText(text: String): SemanticsNode = nodesWithText(text).first()

fun ImageComposeScene.descriptions(): List<String> =
    allNodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
