package no.callelor.ui.scrollbar

import androidx.compose.foundation.HorizontalScrollbar as FoundationHorizontalScrollbar
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.VerticalScrollbar as FoundationVerticalScrollbar
import androidx.compose.foundation.defaultScrollbarStyle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.rememberScrollbarAdapter
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import no.callelor.border.lazyGridScrollable
import no.callelor.border.lazyListScrollable
import no.callelor.border.scrollStateScrollable

/*
 * Scrollbars of the touch screens in the machine cabins: content scrolls by dragging it (the
 * scrollable helpers of ScrollEffects.kt) and a thin thumb at the edge shows where the view is.
 */

/** Width of a scrollbar thumb and its distance from the edge. */
private val thumbThickness = 4.dp
private val thumbInset = 2.dp

@Composable
private fun thumbColor(): Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)

@Composable
private fun style() = defaultScrollbarStyle().copy(
    thickness = 8.dp,
    unhoverColor = thumbColor(),
    hoverColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
)

/** A scrollbar beside a scrolled column, which can also be dragged with the pointer. */
@Composable
fun VerticalScrollbar(modifier: Modifier, state: ScrollState) {
    FoundationVerticalScrollbar(rememberScrollbarAdapter(state), modifier, style = style())
}

@Composable
fun VerticalScrollbar(modifier: Modifier, state: LazyListState) {
    FoundationVerticalScrollbar(rememberScrollbarAdapter(state), modifier, style = style())
}

@Composable
fun VerticalScrollbar(modifier: Modifier, state: LazyGridState) {
    FoundationVerticalScrollbar(rememberScrollbarAdapter(state), modifier, style = style())
}

@Composable
fun HorizontalScrollbar(modifier: Modifier, state: ScrollState) {
    FoundationHorizontalScrollbar(rememberScrollbarAdapter(state), modifier, style = style())
}

/**
 * Position and length of the thumb along the track, as fractions of the track: the thumb is as
 * long as the visible share of the content and starts where the visible part starts.
 */
internal fun thumbSpan(offset: Float, viewport: Float, content: Float): Pair<Float, Float>? {
    if (content <= viewport || content <= 0f) return null
    val length = viewport / content
    val start = (offset / content).coerceIn(0f, 1f - length)
    return start to length
}

private fun Modifier.drawThumb(color: Color, orientation: Orientation, span: () -> Pair<Float, Float>?): Modifier =
    drawWithContent {
        drawContent()
        val (start, length) = span() ?: return@drawWithContent
        val thickness = thumbThickness.toPx()
        val inset = thumbInset.toPx()
        if (orientation == Orientation.Vertical) {
            drawRoundRect(
                color,
                topLeft = Offset(size.width - thickness - inset, start * size.height),
                size = Size(thickness, length * size.height),
                cornerRadius = CornerRadius(thickness / 2),
            )
        } else {
            drawRoundRect(
                color,
                topLeft = Offset(start * size.width, size.height - thickness - inset),
                size = Size(length * size.width, thickness),
                cornerRadius = CornerRadius(thickness / 2),
            )
        }
    }

/** Drag scrolling plus a thumb for a column scrolled by a ScrollState. */
fun Modifier.scrollbar(state: ScrollState, orientation: Orientation = Orientation.Vertical): Modifier = composed {
    val color = thumbColor()
    scrollStateScrollable(this, state, orientation).drawThumb(color, orientation) {
        val viewport = state.viewportSize
        thumbSpan(state.value.toFloat(), viewport.toFloat(), (state.maxValue + viewport).toFloat())
    }
}

/** Drag scrolling plus a thumb for a lazy list; item sizes are taken as the visible ones' average. */
fun Modifier.scrollbar(state: LazyListState): Modifier = composed {
    val color = thumbColor()
    lazyListScrollable(this, state).drawThumb(color, Orientation.Vertical) {
        val info = state.layoutInfo
        val visible = info.visibleItemsInfo
        if (visible.isEmpty()) return@drawThumb null
        val itemSize = visible.sumOf { it.size }.toFloat() / visible.size
        val viewport = (info.viewportEndOffset - info.viewportStartOffset).toFloat()
        thumbSpan(state.firstVisibleItemIndex * itemSize + state.firstVisibleItemScrollOffset, viewport, info.totalItemsCount * itemSize)
    }
}

/** The same for a lazy grid, counted in rows. */
fun Modifier.scrollbar(state: LazyGridState): Modifier = composed {
    val color = thumbColor()
    lazyGridScrollable(this, state).drawThumb(color, Orientation.Vertical) {
        val info = state.layoutInfo
        val visible = info.visibleItemsInfo
        if (visible.isEmpty()) return@drawThumb null
        val itemSize = visible.sumOf { it.size.height }.toFloat() / visible.size
        val perRow = visible.count { it.row == visible.first().row }.coerceAtLeast(1)
        val viewport = (info.viewportEndOffset - info.viewportStartOffset).toFloat()
        thumbSpan((state.firstVisibleItemIndex / perRow) * itemSize + state.firstVisibleItemScrollOffset, viewport, ((info.totalItemsCount + perRow - 1) / perRow) * itemSize)
    }
}

/** Length of the fade at an edge behind which there is more content. */
private val fadeLength = 24.dp

/**
 * Fades the content out towards an edge while there is more to scroll to on that side, so a cut
 * line reads as "more below" (or above).
 */
fun Modifier.fadingEdges(state: ScrollableState): Modifier = composed {
    val background = MaterialTheme.colorScheme.background
    drawWithContent {
        drawContent()
        val length = fadeLength.toPx().coerceAtMost(size.height / 2)
        if (state.canScrollBackward) {
            drawRect(Brush.verticalGradient(listOf(background, Color.Transparent), 0f, length), size = Size(size.width, length))
        }
        if (state.canScrollForward) {
            drawRect(
                Brush.verticalGradient(listOf(Color.Transparent, background), size.height - length, size.height),
                topLeft = Offset(0f, size.height - length),
                size = Size(size.width, length),
            )
        }
    }
}
