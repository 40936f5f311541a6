package no.callelor.design.compose.core.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.StateFlow

/** Compose helpers as the screens that are kept in their compiled form call them. */
object ComposeUtils {
    /** The thumb's colour when none is given: a translucent grey that shows on light and dark. */
    private val DefaultThumbColor = Color(0x66808080)

    /** The thumb's width in pixels. */
    private const val THUMB_WIDTH = 6f

    /** [flow]'s current value as composition state, so the composition reads each new value. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> collectState(flow: StateFlow<T>, composer: Composer, changed: Int): State<T> {
        val body: @Composable () -> State<T> = { flow.collectAsState() }
        return (body as (Composer, Int) -> State<T>)(composer, 0)
    }

    /**
     * [modifier] with a vertical scrollbar thumb drawn at its end edge over [state]'s list: its
     * height is the visible share of the items and its place the share scrolled past. Nothing is
     * drawn while every item is visible. In [defaults], 2 leaves [thumbColor] at its default.
     */
    @JvmStatic
    fun scrollbar(
        modifier: Modifier,
        state: LazyListState,
        thumbColor: Color?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ): Modifier {
        val color = if (defaults and 2 != 0 || thumbColor == null) DefaultThumbColor else thumbColor
        return modifier.drawWithContent {
            drawContent()
            val info = state.layoutInfo
            val total = info.totalItemsCount
            val visible = info.visibleItemsInfo.size
            if (total == 0 || visible == 0 || visible >= total) return@drawWithContent
            val thumbHeight = size.height * visible / total
            val scrolledShare = state.firstVisibleItemIndex.toFloat() / (total - visible)
            val top = ((size.height - thumbHeight) * scrolledShare).coerceIn(0f, size.height - thumbHeight)
            drawRect(
                color = color,
                topLeft = Offset(size.width - THUMB_WIDTH, top),
                size = Size(THUMB_WIDTH, thumbHeight),
            )
        }
    }
}
