package no.callelor.ui.compose.components.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import no.callelor.ui.scrollbar.VerticalScrollbar

/** The vertical scrollbar as the screens that are kept in their compiled form call it. */
object ScrollbarKt {
    /**
     * [VerticalScrollbar] beside content that scrolls with [state]. In [defaults], 4 leaves the
     * flag at its default; the scrollbar has no counterpart for it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun VerticalScrollbar(modifier: Modifier, state: ScrollState, flag: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = { VerticalScrollbar(modifier, state) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
