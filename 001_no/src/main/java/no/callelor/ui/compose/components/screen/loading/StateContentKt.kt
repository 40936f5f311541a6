package no.callelor.ui.compose.components.screen.loading

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import no.callelor.common.model.BoxSettings
import no.callelor.common.model.ModelResult
import no.callelor.ui.core.compose.components.state.ResultContentKt

/** A screen state's content as the screens that are kept in their compiled form call it. */
object StateContentKt {
    /**
     * [content] once [state] has data, else its loading, error or empty state, as
     * [ResultContentKt.ResultContent] draws it; a failed state's retry button hands the failure to
     * [onRetry]. [defaults] has the same bits as there: 2 the modifier, 4 [onRetry], 8
     * [emptyText], 16 [color].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun StateContent(
        state: ModelResult<*>,
        modifier: Modifier?,
        onRetry: Function1<*, *>?,
        emptyText: String?,
        color: Long,
        content: (BoxScope, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val retry = onRetry as ((BoxSettings) -> Any?)?
        ResultContentKt.ResultContent(
            state, modifier, retry?.let { handler -> { failure: BoxSettings -> handler(failure); Unit } },
            emptyText, color, content, composer, changed, defaults,
        )
    }
}
