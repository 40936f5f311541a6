package no.callelor.ui.core.compose.components.container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.ModelResult
import no.callelor.ui.compose.common.components.result.ResultContent

/** A message over a form (why the last save failed), on the theme's error container colour. */
@Composable
fun InfoMessage(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onErrorContainer,
        style = MaterialTheme.typography.bodyMedium,
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.errorContainer, RoundedCornerShape(8.dp))
            .padding(12.dp),
    )
}

/**
 * The content of a screen by the state of its [state]: the spinner while it loads, the message
 * when it failed or is empty, and [content] once there is data.
 */
@Composable
fun <T> LoadStateBox(state: ModelResult<T>, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    ResultContent(result = state, modifier = modifier) { content() }
}
