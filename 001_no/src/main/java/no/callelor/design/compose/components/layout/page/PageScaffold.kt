package no.callelor.design.compose.components.layout.page

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import no.callelor.ui.core.compose.components.screen.ActionButtonKt

/** [ActionButtonKt.ScreenScaffold] as the pages that are kept in their compiled form call it. */
object PageScaffold {
    /**
     * A page with the top bar ([title], [subtitle], the back arrow calling [onBack], the [actions])
     * over [content]. The page takes its actions after [flag11] (default bit 4096) where the
     * scaffold takes them fifth (bit 16); [value4] has no counterpart in the scaffold. The other
     * arguments and [defaults] bits are the scaffold's.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun pageScaffold(
        modifier: Modifier?,
        title: String?,
        subtitle: String?,
        onBack: (() -> Unit)?,
        value4: Any?,
        flag5: Boolean,
        flag6: Boolean,
        value7: Any?,
        value8: Any?,
        containerColor: Long,
        color10: Long,
        flag11: Boolean,
        actions: Any?,
        content: (BoxScope, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val actionsDefault = if (defaults and 4096 != 0) 16 else 0
        val scaffoldDefaults = (defaults and (16 or 4096).inv()) or actionsDefault or 4096
        ActionButtonKt.ScreenScaffold(
            modifier, title, subtitle, onBack, actions, flag5, flag6, value7, value8, containerColor, color10,
            flag11, null, content, composer, changed, changed1, scaffoldDefaults,
        )
    }
}
