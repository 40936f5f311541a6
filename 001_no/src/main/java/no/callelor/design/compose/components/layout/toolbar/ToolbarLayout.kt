package no.callelor.design.compose.components.layout.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import no.callelor.common.model.ScreenModel
import no.callelor.ui.compose.components.screen.loading.StateContentKt

/** A screen state's content as the screens that are kept in their compiled form call it. */
object ToolbarLayout {
    /**
     * [content] once [state] has data, else its loading, error or empty state, as
     * [StateContentKt.StateContent] draws it; a failed state's retry button hands the failure to
     * [onRetry]. The arguments and [defaults] bits are the same as there.
     */
    @JvmStatic
    fun toolbarLayout(
        state: ScreenModel,
        modifier: Modifier?,
        onRetry: Function1<*, *>?,
        emptyText: String?,
        color: Long,
        content: (BoxScope, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = StateContentKt.StateContent(state, modifier, onRetry, emptyText, color, content, composer, changed, defaults)
}
