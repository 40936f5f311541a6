package no.callelor.ui.scrollbar

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import no.callelor.ui.compose.components.scroll.ScrollbarKt

/** The vertical scrollbar beside a scrolled column, as the screens that are kept in their compiled form call it by this name. */
object VerticalScrollbar {
    /** [ScrollbarKt.VerticalScrollbar]: the arguments and [defaults] bits are the same as there. */
    @JvmStatic
    fun verticalScrollbar(modifier: Modifier, state: ScrollState, flag: Boolean, composer: Composer, changed: Int, defaults: Int) =
        ScrollbarKt.VerticalScrollbar(modifier, state, flag, composer, changed, defaults)
}
