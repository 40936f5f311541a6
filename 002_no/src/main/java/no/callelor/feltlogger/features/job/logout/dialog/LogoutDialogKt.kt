/*
 * Shows a confirmation dialog with text from the logout controller; confirming calls the
 * controller's requestLogout and dismissing calls its onDismiss.
 */
package no.callelor.feltlogger.features.job.logout.dialog

import androidx.compose.runtime.Composable
import no.callelor.feature.dialog.ConfirmationDialog
import no.callelor.feltlogger.features.job.logout.LogoutController

@Composable
fun LogoutDialog(controller: LogoutController) {
    ConfirmationDialog(stringResource = controller.dialogText().text(),
        onConfirm = {
            controller.requestLogout()
        },
        onDismiss = {
            controller.onDismiss()
        })
}
