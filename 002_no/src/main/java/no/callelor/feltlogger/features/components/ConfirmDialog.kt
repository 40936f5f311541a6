/*
 * Shows a button that opens a yes/no alert dialog, with the dialog's visibility held in one
 * boolean state created here and handed to the private helpers below. The button's click sets the
 * flag to true, which recomposes this function and brings the dialog into composition. Confirm,
 * cancel and outside dismissal each set it back to false, which removes the dialog.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun DialogContent() {
    // rememberSaveable keeps the flag in saved instance state, so a dialog that is open stays open
    // when the activity is recreated, for example on rotation.
    val shouldDisplay = rememberSaveable { mutableStateOf(false) }

    Button(
        onClick = { showDialog(shouldDisplay) },
        content = { Text(
            text = "Show dialog",
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium))
        }
    )

    // Reading value here makes this composable recompose whenever a helper writes the flag, so the
    // dialog only exists while the flag is true.
    when(shouldDisplay.value) {
        true -> {
            // onDismissRequest runs on a back press or a tap outside the dialog; the dialog does
            // not close on its own, so without resetting the flag it would stay on screen.
            AlertDialog(
                onDismissRequest = { hideDialog(shouldDisplay) },
                confirmButton = {
                    TextButton(
                        onClick = { confirmDialog(shouldDisplay) },
                        content = { Text(
                            text = "Confirm",
                            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
                        ) }
                    )
                },
                dismissButton = {
                    TextButton(
                        onClick = { cancelDialog(shouldDisplay) },
                        content = { Text(
                            text = "Cancel",
                            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
                        ) }
                    )
                },
                title = { Text(text = "Confirm") },
                text = { Text(text = "Are you sure?") },
                tonalElevation = 0.dp,
            )
        }
        false -> { /* Do nothing */ }
    }
}

private fun cancelDialog(shouldDisplay: MutableState<Boolean>) {
    shouldDisplay.value = false
}

/**
 * Confirm and cancel both only clear the flag, so either button ends in the same closed state as a
 * dismissal.
 */
private fun confirmDialog(shouldDisplay: MutableState<Boolean>) {
    shouldDisplay.value = false
}

private fun showDialog(visible: MutableState<Boolean>) {
    visible.value = true
}

private fun hideDialog(visible: MutableState<Boolean>) {
    visible.value = false
}
