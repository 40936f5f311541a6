package no.callelor.ui.compose.core.widget.state

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.common.model.ModelError
import no.callelor.common.model.ModelResult
import no.callelor.design.compose.ui.components.state.ModelResultContent

/**
 * [content] once [result] holds data; its loading, error or empty state otherwise. When [onRetry]
 * is given, a failed state offers the button under its message, which hands [onRetry] the error.
 */
@Composable
fun <T> ResultContent(
    result: ModelResult<T>,
    modifier: Modifier = Modifier,
    onRetry: ((ModelError) -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) = ModelResultContent(result = result, modifier = modifier, onErrorAction = onRetry, content = content)
