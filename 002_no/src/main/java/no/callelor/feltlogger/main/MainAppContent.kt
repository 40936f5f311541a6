package no.callelor.feltlogger.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import no.callelor.feature.toast.LocalToastManager
import no.callelor.feature.toast.ToastManager
import no.callelor.library.dialog.state.DialogHostState
import no.callelor.ui.compose.components.feedback.messages.MessageDialog
import no.callelor.ui.compose.components.overlay.FullScreenOverlay

/** The main window's [DialogHostState], provided by [MainAppContent] to the screens under it. */
val LocalDialogHostState = staticCompositionLocalOf<DialogHostState> { error("No DialogHostState provided") }

/**
 * The main window's frame: [content] fills the window, and the dialog that [dialogHostState] holds
 * is shown above it until its action dismisses it; the next queued dialog then follows.
 */
@Composable
fun MainAppContent(
    dialogHostState: DialogHostState,
    toastManager: ToastManager,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalDialogHostState provides dialogHostState,
        LocalToastManager provides toastManager,
    ) {
        Box(Modifier.fillMaxSize()) {
            content()
            dialogHostState.currentDialog?.let { message ->
                FullScreenOverlay {
                    MessageDialog(message = message, onAction = { dialogHostState.dismiss() })
                }
            }
        }
    }
}
