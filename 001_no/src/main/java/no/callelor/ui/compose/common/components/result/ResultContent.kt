package no.callelor.ui.compose.common.components.result

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import no.callelor.common.model.ModelResult
import no.callelor.ui.compose.components.feedback.messages.LoadingIndicator
import org.jetbrains.compose.resources.stringResource
import resources.Strings
import resources.retryLabel

/**
 * Draws a screen's content by the state of its [result]: the spinner while it loads, the error's
 * message (with a retry button when [onRetry] is given) when it failed, the empty message when
 * there is nothing, and [content] once there is data. While newer data is fetched the content
 * stays, with a thin progress bar over its top edge. [content] is composed only when the result
 * has data, so it may read the data directly.
 */
@Composable
fun <T> ResultContent(
    result: ModelResult<T>,
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    when (result) {
        is ModelResult.Loading -> LoadingIndicator(modifier)
        is ModelResult.Error -> ResultMessage(modifier, result.message.orEmpty(), onRetry)
        is ModelResult.Empty -> ResultMessage(modifier, result.message.orEmpty(), null)
        is ModelResult.Success -> Box(modifier.fillMaxSize(), content = content)
        is ModelResult.Updating -> Box(modifier.fillMaxSize()) {
            content()
            LinearProgressIndicator(Modifier.fillMaxWidth().align(Alignment.TopCenter))
        }
    }
}

/** A centred message, and under it the retry button when there is something to retry. */
@Composable
private fun ResultMessage(modifier: Modifier, message: String, onRetry: (() -> Unit)?) {
    Box(modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
            if (onRetry != null) {
                TextButton(onClick = onRetry) {
                    Text(stringResource(Strings.retryLabel), style = MaterialTheme.typography.labelLarge)
                }
            }
        }
    }
}
