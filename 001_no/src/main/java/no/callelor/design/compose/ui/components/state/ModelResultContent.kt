package no.callelor.design.compose.ui.components.state

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.common.model.ModelError
import no.callelor.common.model.ModelResult
import no.callelor.ui.compose.common.components.result.ResultContent

/**
 * Draws [result] as the screens' result content does (spinner, error message, empty message), and
 * [content] once it holds data. When [onErrorAction] is given, a failed state offers the button
 * under its message, which hands [onErrorAction] the failed state.
 */
@Composable
fun <T> ModelResultContent(
    result: ModelResult<T>,
    modifier: Modifier = Modifier,
    onErrorAction: ((ModelError) -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    val onRetry: (() -> Unit)? = onErrorAction?.let { handler ->
        (result as? ModelResult.Error)?.let { error -> { handler(error) } }
    }
    ResultContent(result = result, modifier = modifier, onRetry = onRetry, content = content)
}
