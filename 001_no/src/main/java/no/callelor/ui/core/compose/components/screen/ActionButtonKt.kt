package no.callelor.ui.core.compose.components.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/** [ScreenScaffold] as the screens that are kept in their compiled form call it. */
object ActionButtonKt {
    /**
     * A screen with the top bar ([title], [subtitle], the back arrow when [onBack] is given, the
     * [actions]) over [content], on [containerColor]. In [defaults], bit n leaves parameter n at
     * its default: 1 the modifier, 4 the subtitle, 16 the actions, 512 the colour (the theme's
     * background). The scaffold has no counterpart for the flags and values in between, so they
     * change nothing.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun ScreenScaffold(
        modifier: Modifier?,
        title: String?,
        subtitle: String?,
        onBack: (() -> Unit)?,
        actions: Any?,
        flag5: Boolean,
        flag6: Boolean,
        value7: Any?,
        value8: Any?,
        containerColor: Long,
        color10: Long,
        flag11: Boolean,
        value12: Any?,
        content: (BoxScope, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val shownModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val shownSubtitle = if (defaults and 4 != 0) null else subtitle
        val shownActions = if (defaults and 16 != 0) null else actions as ((RowScope, Composer, Int) -> Unit)?
        val color = if (defaults and 512 != 0) Color.Unspecified else Color(containerColor.toULong())
        val body: @Composable () -> Unit = {
            val bar: @Composable RowScope.() -> Unit = { shownActions?.invoke(this, currentComposer, 0) }
            val inner: @Composable () -> Unit = {
                Box(Modifier.fillMaxSize()) { content(this, currentComposer, 0) }
            }
            if (color.isSpecified) {
                ScreenScaffold(title, shownModifier, shownSubtitle, onBack, containerColor = color, actions = bar, content = inner)
            } else {
                ScreenScaffold(title, shownModifier, shownSubtitle, onBack, actions = bar, content = inner)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
