package no.callelor.ui.compose.components.screen.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import no.callelor.common.model.DialogMessage
import no.callelor.ui.compose.components.feedback.messages.MessageDialog as MessageDialogView

/** The message dialog as the screens that are kept in their compiled form call it. */
object MessageDialog {
    /**
     * Shows the message [state] holds, while it holds one; its button clears the message and runs
     * [onDismiss]. The flag and the two values after it have no counterpart in the dialog, so they
     * change nothing.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun render(
        state: MutableState<DialogMessage?>,
        flag: Boolean,
        value3: Any?,
        value4: Any?,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            state.value?.let { message ->
                MessageDialogView(message, onAction = {
                    state.value = null
                    onDismiss()
                })
            }
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
