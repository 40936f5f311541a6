package no.callelor.ui.compose.core.widgets.result

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.callelor.common.model.ModelResult
import no.callelor.ui.compose.common.components.result.ResultContent as ModelResultContent

/**
 * [content] once [dataDef] has data; its loading, error or empty state otherwise, as the common
 * ResultContent draws them.
 */
@Composable
fun <T> ResultContent(
    dataDef: ModelResult<T>,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) = ModelResultContent(result = dataDef, modifier = modifier, content = content)
