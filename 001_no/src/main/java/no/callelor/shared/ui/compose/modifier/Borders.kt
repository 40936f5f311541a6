package no.callelor.shared.ui.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import no.callelor.border.Border

/**
 * Draws a line along the top and/or the bottom edge, each in its [Border]'s width and colour, inside
 * the element's bounds; a null border draws nothing on that edge.
 */
fun Modifier.borders(top: Border? = null, bottom: Border? = null): Modifier = drawBehind {
    top?.let { border ->
        val width = border.strokeWidth.toPx()
        drawLine(border.color, Offset(0f, width / 2), Offset(size.width, width / 2), width)
    }
    bottom?.let { border ->
        val width = border.strokeWidth.toPx()
        drawLine(border.color, Offset(0f, size.height - width / 2), Offset(size.width, size.height - width / 2), width)
    }
}
