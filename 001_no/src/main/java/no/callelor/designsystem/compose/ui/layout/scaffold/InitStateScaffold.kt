package no.callelor.designsystem.compose.ui.layout.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import no.callelor.common.model.DialogMessage
import no.callelor.common.model.ModelResult
import no.callelor.ui.compose.components.feedback.messages.LoadingIndicator
import no.callelor.ui.compose.components.feedback.messages.MessageDialog

/**
 * The main window's content while the app starts: a spinner on [backgroundColor] while [state]
 * loads, the content once it has succeeded, and when it failed the failure's message in a dialog
 * over the background, whose button calls [onMessage].
 */
@Composable
fun InitStateScaffold(
    state: ModelResult<*>,
    onMessage: () -> Unit,
    backgroundColor: Color,
    content: @Composable () -> Unit,
) {
    when (state) {
        is ModelResult.Loading -> LoadingIndicator(Modifier.background(backgroundColor))
        is ModelResult.Error -> {
            Box(Modifier.fillMaxSize().background(backgroundColor))
            MessageDialog(
                message = DialogMessage(state.title.orEmpty(), state.message.orEmpty()),
                onAction = onMessage,
            )
        }
        else -> content()
    }
}
