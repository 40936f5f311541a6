/*
 * Draws up to four separately coloured border sides behind a composable's content. The public
 * function forwards to a private one that attaches a drawBehind block. On each draw, that block
 * converts each side's width to pixels and fills the side as a closed four-point path. A side is
 * skipped when its Border is null or its width converts to zero pixels.
 */
package no.callelor.border

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Handles border drawing logic for UI elements
 */
private fun applyBorder(
    modifier: Modifier,
    leftBorder: Border?,
    topBorder: Border?,
    rightBorder: Border?,
    bottomBorder: Border?
) : Modifier {
    // drawBehind draws before the content, so content painted over the edge hides the border, and
    // size is the element's laid-out size at draw time.
    return modifier.drawBehind { drawBorders(leftBorder, topBorder, rightBorder, bottomBorder) }
}

fun applyBorderWithDefaults(
    modifier: Modifier, 
    leftBorder: Border? = null, 
    topBorder: Border? = null, 
    rightBorder: Border? = null, 
    bottomBorder: Border? = null
): Modifier {
    return applyBorder(modifier, leftBorder, topBorder, rightBorder, bottomBorder)
}

// Each side is filled as a trapezoid; corners are mitred where a neighbouring border exists.
private fun DrawScope.drawBorders(
    leftBorder: Border?,
    topBorder: Border?,
    rightBorder: Border?,
    bottomBorder: Border?
) {
    leftBorder?.let { border ->
        val strokeWidth = border.strokeWidth.toPx()
        // A zero-width side would make a path with no area, so nothing is drawn for it.
        if (strokeWidth != 0f) {
            val leftSide = Path()
            leftSide.moveTo(0f, 0f)
            // The inner corner moves down by this side's own width only when a top Border exists,
            // which slants the corner; with width 2px and a top border, the inner edge starts at
            // (2, 2). A top Border whose width is zero still counts here.
            leftSide.lineTo(strokeWidth, if (topBorder != null) strokeWidth else 0f)
            // With height 100px, width 2px and a bottom Border, the inner edge ends at y = 98.
            leftSide.lineTo(strokeWidth, size.height.let { if (bottomBorder != null) it - strokeWidth else it })
            leftSide.lineTo(0f, size.height)
            leftSide.close()
            drawPath(leftSide, border.color)
        }
    }
    
    topBorder?.let { border ->
        val strokeWidth = border.strokeWidth.toPx()
        if (strokeWidth != 0f) {
            val topSide = Path()
            topSide.moveTo(0f, 0f)
            // This mirrors the left side. The top strip's inner left corner moves right by the top
            // width only when a left Border exists.
            topSide.lineTo(if (leftBorder != null) strokeWidth else 0f, strokeWidth)
            topSide.lineTo(size.width.let { if (rightBorder != null) it - strokeWidth else it }, strokeWidth)
            topSide.lineTo(size.width, 0f)
            topSide.close()
            drawPath(topSide, border.color)
        }
    }
    
    rightBorder?.let { border ->
        val strokeWidth = border.strokeWidth.toPx()
        if (strokeWidth != 0f) {
            val rightSide = Path()
            rightSide.moveTo(size.width, 0f)
            // The points are mirrored from x = size.width, so the strip grows leftward into the
            // element.
            rightSide.lineTo(size.width - strokeWidth, if (topBorder != null) strokeWidth else 0f)
            rightSide.lineTo(size.width - strokeWidth, size.height.let { if (bottomBorder != null) it - strokeWidth else it })
            rightSide.lineTo(size.width, size.height)
            rightSide.close()
            drawPath(rightSide, border.color)
        }
    }
    
    bottomBorder?.let { border ->
        val strokeWidth = border.strokeWidth.toPx()
        if (strokeWidth != 0f) {
            val bottomSide = Path()
            bottomSide.moveTo(0f, size.height)
            // The inner edge sits at size.height - strokeWidth. Its ends are inset only toward
            // sides that have a Border.
            bottomSide.lineTo(if (leftBorder != null) strokeWidth else 0f, size.height - strokeWidth)
            bottomSide.lineTo(size.width.let { if (rightBorder != null) it - strokeWidth else it }, size.height - strokeWidth)
            bottomSide.lineTo(size.width, size.height)
            bottomSide.close()
            drawPath(bottomSide, border.color)
        }
    }
}
