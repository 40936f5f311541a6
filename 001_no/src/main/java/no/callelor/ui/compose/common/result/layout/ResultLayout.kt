package no.callelor.ui.compose.common.result.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import no.callelor.common.model.ModelResult
import no.callelor.ui.compose.common.components.result.ResultContent

/** [ResultContent] as the screens that are kept in their compiled form call it. */
object ResultLayout {
    /**
     * Draws [content] once [result] has data, else its loading, error or empty state. [onRetry]
     * adds a retry button to an error, [emptyText] is the text of an empty result that brings none,
     * and [color] fills the area behind. In [defaults], 4 leaves [onRetry] at its default
     * (none), 8 [emptyText] (none) and 16 [color] (no fill).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(
        result: ModelResult<*>,
        modifier: Modifier,
        onRetry: (() -> Unit)?,
        emptyText: String?,
        color: Long,
        content: (BoxScope, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val retry = if (defaults and 4 != 0) null else onRetry
        val text = if (defaults and 8 != 0) null else emptyText
        val fill = if (defaults and 16 != 0) Color.Unspecified else Color(color.toULong())
        val shown: ModelResult<Any?> =
            if (text != null && result is ModelResult.Empty && result.message == null) {
                ModelResult.Empty(result.title, result.subtitle, text)
            } else {
                result as ModelResult<Any?>
            }
        val body: @Composable () -> Unit = {
            ResultContent(shown, if (fill.isSpecified()) modifier.background(fill) else modifier, retry) {
                content(this, currentComposer, 0)
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    private fun Color.isSpecified(): Boolean = this != Color.Unspecified
}
