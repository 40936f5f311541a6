/*
 * Shows a message in a scrolling, selectable text box and turns an HTML message into plain text
 * first. htmlToText runs again only when the message changes, because remember is keyed on it. The
 * regexes are built once, at file level.
 */
package no.callelor.feature.overlay.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lays the state's message over the screen, scrollable and selectable. An HTML message is shown
 * as its text: block ends and line breaks start new lines, table cells are separated by tabs, and
 * the tags themselves are left out.
 */
@Composable
fun StatusOverlay(modifier: Modifier = Modifier, state: MessageOverlayState) {
    val text = remember(state.message) { htmlToText(state.message) }
    Box(
        modifier
            .background(MaterialTheme.colorScheme.surface)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        SelectionContainer {
            Text(
                text = text,
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}

private val hiddenBlocks = Regex("(?is)<(script|style|head)[^>]*>.*?</\\1>")
private val lineBreaks = Regex("(?i)<br\\s*/?>|</(p|div|tr|li|h[1-6]|table|title)>")
private val cellEnds = Regex("(?i)</t[dh]>")
private val tags = Regex("<[^>]*>")
private val blankRuns = Regex("[ \\t\\x0B\\f\\r]*\\n[\\s]*\\n+")

internal fun htmlToText(message: String): String {
    // A message with no '<' counts as plain text and is returned unchanged, keeping its own line
    // breaks and entities.
    if (!message.contains('<')) return message
    // The order matters. Source newlines become spaces before block ends become newlines, so only
    // tags make line breaks. &amp; is decoded last, so "&amp;lt;" becomes "&lt;" and not "<".
    val text = message
        .replace(hiddenBlocks, "")
        .replace(Regex("\\s*\\n\\s*"), " ")
        .replace(lineBreaks, "\n")
        .replace(cellEnds, "\t")
        .replace(tags, "")
        .replace("&nbsp;", " ")
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&#39;", "'")
        .replace("&amp;", "&")
    // Runs of blank lines shrink to one empty line, then each line and the whole text are trimmed:
    // "a\n \n\n b" becomes "a\n\nb".
    return text.replace(blankRuns, "\n\n").lines().joinToString("\n") { it.trim() }.trim()
}
