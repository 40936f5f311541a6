package no.callelor.design.compose.common.widgets.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.common.model.ModelResult
import no.callelor.design.compose.ui.components.state.ModelResultContent

/**
 * A job screen's body over its [jobResult]: the spinner while it loads, the message when it failed
 * or is empty, and [content] once it holds data.
 */
@Composable
fun <T> JobLayout(
    jobResult: ModelResult<T>,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    ModelResultContent(result = jobResult, modifier = modifier, content = content)
}
