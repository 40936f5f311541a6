package no.callelor.ui.core.compose.modifier

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import no.callelor.ui.scrollbar.scrollbar

/** The scrollbar modifier as the screens that are kept in their compiled form call it. */
object ScrollbarKt {
    /** [modifier] with a vertical scrollbar that follows [state]; [defaults] 2 leaves the third value (unused here) at its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun verticalScrollbar(modifier: Modifier, state: ScrollState, value: Any?, composer: Composer, changed: Int, defaults: Int): Modifier =
        modifier.scrollbar(state, Orientation.Vertical)
}
