package no.callelor.ui.compose.components.screen.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import no.callelor.shared.ui.compose.components.divider.AppDivider

/** The divider between list rows as the screens that are kept in their compiled form call it. */
object ListDividerKt {
    /**
     * [AppDivider] in the app's divider colour. In [defaults], 1 leaves the modifier at its
     * default, 2 the [thickness] (the app's stroke width) and 4 the flag, which the divider has no
     * counterpart for.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun ListDivider(modifier: Modifier?, thickness: Float, flag: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val shownModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val body: @Composable () -> Unit = {
            if (defaults and 2 != 0) AppDivider(shownModifier) else AppDivider(shownModifier, thickness = Dp(thickness))
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
