package no.callelor.design.compose.ui.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A border line on one side of a component: its width and colour. A zero width draws nothing. */
data class SideBorder(val width: Dp, val color: Color)

/**
 * Draws a line along each side given a [SideBorder], inside the component's bounds; sides
 * without one, or with a zero-width one, get no line.
 */
fun Modifier.sideBorders(
    start: SideBorder? = null,
    top: SideBorder? = null,
    end: SideBorder? = null,
    bottom: SideBorder? = null,
): Modifier = drawBehind {
    start?.let { border -> drawSide(border) { half -> Offset(half, 0f) to Offset(half, size.height) } }
    top?.let { border -> drawSide(border) { half -> Offset(0f, half) to Offset(size.width, half) } }
    end?.let { border ->
        drawSide(border) { half -> Offset(size.width - half, 0f) to Offset(size.width - half, size.height) }
    }
    bottom?.let { border ->
        drawSide(border) { half -> Offset(0f, size.height - half) to Offset(size.width, size.height - half) }
    }
}

/** Draws [border] between the two points [line] gives for half the stroke width (so it stays inside). */
private fun DrawScope.drawSide(border: SideBorder, line: (Float) -> Pair<Offset, Offset>) {
    if (border.width <= 0.dp) return
    val stroke = border.width.toPx()
    val (from, to) = line(stroke / 2)
    drawLine(border.color, from, to, stroke)
}
