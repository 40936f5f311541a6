package no.callelor.ui.compose.components.layout.result

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.common.model.ModelResult
import no.callelor.ui.compose.common.components.result.ResultContent

/**
 * A screen's content by the state of [layoutPresent], as [ResultContent] draws it: [content] is
 * composed only once the result has data.
 */
@Composable
fun <T> ActionComponent(
    layoutPresent: ModelResult<T>,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    ResultContent(layoutPresent, modifier, content = content)
}
