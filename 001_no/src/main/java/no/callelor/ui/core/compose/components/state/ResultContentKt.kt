package no.callelor.ui.core.compose.components.state

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import no.callelor.common.model.BoxSettings
import no.callelor.common.model.ModelResult
import no.callelor.ui.compose.common.result.layout.ResultLayout

/** The result content as the screens that are kept in their compiled form call it. */
object ResultContentKt {
    /**
     * [content] once [result] has data, else its loading, error or empty state, as [ResultLayout]
     * draws it. A failed result gets a retry button that hands the failure to [onError]. In
     * [defaults], 2 leaves the modifier at its default, 4 [onError] (no button), 8 [emptyText] and
     * 16 [color].
     */
    @JvmStatic
    fun ResultContent(
        result: ModelResult<*>,
        modifier: Modifier?,
        onError: ((BoxSettings) -> Unit)?,
        emptyText: String?,
        color: Long,
        content: (BoxScope, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val handler = if (defaults and 4 != 0) null else onError
        val retry: (() -> Unit)? = if (handler != null && result is ModelResult.Error<*>) ({ handler(result) }) else null
        ResultLayout.Content(
            result,
            if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            retry,
            emptyText,
            color,
            content,
            composer,
            changed,
            (defaults and 8) or (defaults and 16) or (if (retry == null) 4 else 0),
        )
    }
}
