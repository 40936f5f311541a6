package no.callelor.ui.compose.common.components.content

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.common.model.ScreenState
import no.callelor.design.compose.ui.components.state.ModelResultContent

/** [content] once [data] holds data; its loading, error or empty state otherwise. */
@Composable
fun <T> ScreenStateContent(
    data: ScreenState<T>,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) = ModelResultContent(result = data, modifier = modifier, content = content)
