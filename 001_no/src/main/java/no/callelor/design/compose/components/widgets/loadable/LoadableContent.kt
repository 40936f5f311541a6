package no.callelor.design.compose.components.widgets.loadable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import no.callelor.common.model.ModelResult
import no.callelor.ui.compose.common.components.result.ResultContent

/**
 * Draws [state] as the screens' result content does (spinner, error message, empty message), and
 * once it holds data, [content] in a column laid out by [verticalArrangement]. When [onError] is
 * given, a failed state offers the try-again button, which hands [onError] the failure.
 */
@Composable
fun <T> LoadableContent(
    state: ModelResult<T>,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    onError: ((Throwable?) -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val onRetry: (() -> Unit)? = onError?.let { handler ->
        { handler((state as? ModelResult.Error)?.throwable) }
    }
    ResultContent(result = state, modifier = modifier, onRetry = onRetry) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content,
        )
    }
}

/** A centred message of a state page, inside [padding]. */
@Composable
fun StateMessage(
    modifier: Modifier = Modifier,
    message: String,
    padding: PaddingValues = PaddingValues(),
) {
    Text(
        text = message,
        modifier = modifier.padding(padding),
        color = MaterialTheme.colorScheme.onBackground,
        style = MaterialTheme.typography.bodyLarge,
        textAlign = TextAlign.Center,
    )
}
