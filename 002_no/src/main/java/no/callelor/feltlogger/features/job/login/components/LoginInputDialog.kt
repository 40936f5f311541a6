/*
 * Shows a forgot-password dialog with one text field, filled at first from a caller's initial
 * text, and passes the typed text to a callback on confirm. The caller owns the visibility flag:
 * InputDialog reads it, and both dismissal and ConfirmButton set it to false. One text state is
 * shared between the field, which writes it, and the confirm button, which reads it.
 */
package no.callelor.feltlogger.features.job.login.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import androidx.compose.material3.OutlinedTextFieldDefaults as InputFieldDefaults

import resources.Res
import resources.forgotPasswordMessage

import org.jetbrains.compose.resources.stringResource

@Composable
internal fun InputDialog(
    showDialog: MutableState<Boolean>,
    initialText: String,
    onConfirm: (String) -> Unit,
) {
    // Nothing is composed while the dialog is hidden
    if (showDialog.value) {
        // rememberSaveable keeps typed text across configuration changes. Hiding the dialog
        // removes this state from composition, so each reopening starts again from initialText.
        val textState = rememberSaveable {
            mutableStateOf(initialText)
        }
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                ConfirmButton(showDialog, onConfirm, textState)
            },
            title = LoginComposables.buttonComposable,
            text = { InputField(textState) },
            tonalElevation = 0.dp
        )
    }
}

@Composable
private fun ConfirmButton(
    showDialog: MutableState<Boolean>,
    onConfirm: (String) -> Unit,
    text: MutableState<String>
) {
    // The flag is cleared before onConfirm runs. The current text is passed as typed, even when it
    // is empty.
    TextButton(
        onClick = { showDialog.value = false
            onConfirm(text.value) },
        content = LoginComposables.titleComposable
    )
}

@Composable
private fun InputField(text: MutableState<String>) {
    Column {
        Text(
            text = stringResource(Res.string.forgotPasswordMessage),
            color = MaterialTheme.colorScheme.onSurface
        )
        // Each keystroke writes back into the shared state, and the confirm click reads that same
        // state.
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = LoginComposables.errorComposable,
            colors = InputFieldDefaults.colors()
        )
    }
}
