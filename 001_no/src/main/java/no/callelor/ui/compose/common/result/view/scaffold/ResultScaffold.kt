package no.callelor.ui.compose.common.result.view.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.common.model.AlertAction
import no.callelor.common.model.ErrorState
import no.callelor.common.model.ModelResult
import no.callelor.common.model.ResolveErrorAction
import no.callelor.ui.compose.common.components.result.ResultContent

/**
 * A screen's frame by the state of its result: [content] with the data once there is data, else
 * the loading, empty or error view. An error offers what its [ErrorState.errorAction] says (try
 * again unless it is none) to [onErrorAction] as the error's button; without [onErrorAction] the
 * error has no button.
 */
@Composable
fun <T> ResultScaffold(
    state: ModelResult<T>,
    modifier: Modifier = Modifier,
    onErrorAction: ((AlertAction) -> Unit)? = null,
    content: @Composable (T) -> Unit,
) {
    val action = (state as? ErrorState<*>)?.errorAction ?: ResolveErrorAction
    ResultContent(
        result = state,
        modifier = modifier,
        onRetry = onErrorAction?.let { handler -> { handler(action) } },
    ) {
        // ResultContent composes this only for a result with data.
        @Suppress("UNCHECKED_CAST")
        content(state.dataOrNull as T)
    }
}
