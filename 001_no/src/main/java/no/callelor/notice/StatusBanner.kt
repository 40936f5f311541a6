/*
 * Draws one toast banner whose visibility follows state, animating in on Show and out on any other
 * state. Inside, the message type picks a container and content colour pair from the Material
 * colour scheme and its info, success and warning extensions, and the Loading type adds a spinner.
 * The caller places the banner through modifier.
 */
package no.callelor.notice

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.toast.ToastMessage
import no.callelor.common.model.toast.ToastState
import no.callelor.common.model.toast.ToastType
import unnamed.infoContainer
import unnamed.onInfoContainer
import unnamed.onSuccessContainer
import unnamed.onWarningContainer
import unnamed.successContainer
import unnamed.warningContainer

/**
 * The toast: [message] in a rounded banner in the container colours of its type (info, success,
 * caution, error; a loading toast on the surface variant with a small spinner before the text).
 * It slides in from the top while [state] is Show and out again on Hide.
 */
@Composable
fun StatusBanner(modifier: Modifier, state: ToastState, message: ToastMessage) {
    // Only ToastState.Show makes the banner visible; any other value slides it up out of view, and
    // the content stays composed until the exit animation ends.
    AnimatedVisibility(
        visible = state == ToastState.Show,
        modifier = modifier,
        enter = slideInVertically { -it } + fadeIn(),
        exit = slideOutVertically { -it } + fadeOut(),
    ) {
        val scheme = MaterialTheme.colorScheme
        // The when covers every ToastType with no else branch, so adding a type stops this from
        // compiling until the new type gets its colours.
        val (container, content) = when (message.type) {
            ToastType.Info -> scheme.infoContainer to scheme.onInfoContainer
            ToastType.Success -> scheme.successContainer to scheme.onSuccessContainer
            ToastType.Caution -> scheme.warningContainer to scheme.onWarningContainer
            ToastType.Error -> scheme.errorContainer to scheme.onErrorContainer
            ToastType.Loading -> scheme.surfaceVariant to scheme.onSurfaceVariant
        }
        // contentColor sets the default colour for the children, and the Text and the spinner also
        // receive content explicitly.
        Surface(shape = MaterialTheme.shapes.medium, color = container, contentColor = content, shadowElevation = 4.dp) {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                if (message.type == ToastType.Loading) {
                    // The 20 dp spinner and the 12 dp gap appear only for Loading, so other toasts
                    // start with the text right at the 16 dp padding.
                    CircularProgressIndicator(Modifier.size(20.dp), color = content, strokeWidth = 2.dp)
                    Spacer(Modifier.width(12.dp))
                }
                Text(message.message, color = content, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
