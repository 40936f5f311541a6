package no.callelor.designsystem.ui.kit.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * Draws a thin scrollbar over the scrolled content: along the bottom edge for [Orientation.Horizontal],
 * along the right edge for [Orientation.Vertical]. Its thumb's length is the visible share of the
 * content and its offset follows [state]; when everything fits, nothing is drawn.
 */
@Composable
fun Modifier.withScrollbar(state: ScrollState, orientation: Orientation): Modifier {
    val color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f)
    return drawWithContent {
        drawContent()
        val max = state.maxValue
        if (max <= 0 || max == Int.MAX_VALUE) return@drawWithContent
        val thickness = 4.dp.toPx()
        val length = if (orientation == Orientation.Horizontal) size.width else size.height
        // The viewport's length over the whole content's length is the thumb's share of the track.
        val thumb = length * length / (length + max)
        val offset = (length - thumb) * state.value / max
        if (orientation == Orientation.Horizontal) {
            drawRect(color, Offset(offset, size.height - thickness), Size(thumb, thickness))
        } else {
            drawRect(color, Offset(size.width - thickness, offset), Size(thickness, thumb))
        }
    }
}

/**
 * The call as the lowered map overlay makes it, with the composer and the change and default masks
 * passed by hand.
 */
@Suppress("UNCHECKED_CAST")
fun withScrollbar(
    modifier: Modifier,
    state: ScrollState,
    orientation: Orientation,
    composer: Composer,
    changed: Int,
    defaults: Int,
): Modifier {
    val content: @Composable () -> Modifier = { modifier.withScrollbar(state, orientation) }
    return (content as (Composer, Int) -> Modifier)(composer, changed)
}
