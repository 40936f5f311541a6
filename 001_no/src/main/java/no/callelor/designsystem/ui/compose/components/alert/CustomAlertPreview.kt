package no.callelor.designsystem.ui.compose.components.alert

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import no.callelor.feltlogger.features.components.AlertDialogSamples

/**
 * The alert dialog sample: a button that opens a dialog with the sample title and text, closed by
 * either of its two buttons. Called in lowered form, with the caller's composer.
 */
object CustomAlertPreview {
    fun preview(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    private val body: @Composable () -> Unit = { AlertSample() }

    @Composable
    private fun AlertSample() {
        val visible = rememberSaveable { mutableStateOf(false) }
        Button(onClick = { visible.value = true }, content = AlertDialogSamples.basicDialog)
        if (visible.value) {
            AlertDialog(
                onDismissRequest = { visible.value = false },
                confirmButton = { TextButton(onClick = { visible.value = false }, content = AlertDialogSamples.okButton) },
                dismissButton = { TextButton(onClick = { visible.value = false }, content = AlertDialogSamples.cancelButton) },
                title = AlertDialogSamples.dialogTitle,
                text = AlertDialogSamples.dialogText,
            )
        }
    }
}
