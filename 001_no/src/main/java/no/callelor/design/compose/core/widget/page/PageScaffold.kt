package no.callelor.design.compose.core.widget.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import no.callelor.ui.compose.components.layout.scaffold.ScreenScaffold

/** [ScreenScaffold] as the screens that are kept in their compiled form call it. */
object PageScaffold {
    /**
     * A page with [title] in its top bar, a back arrow that calls [onBack], and [content] under it.
     * [showDivider] draws a divider under the bar. In [defaults], 1 leaves [modifier] at its default
     * and 2 [showDivider] (no divider).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun pageScaffold(
        modifier: Modifier?,
        showDivider: Boolean,
        title: String?,
        onBack: () -> Unit,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val pageModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val divider = if (defaults and 2 != 0) false else showDivider
        val body: @Composable () -> Unit = {
            ScreenScaffold(title = title, modifier = pageModifier, onBack = onBack, showDivider = divider) {
                content(currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
