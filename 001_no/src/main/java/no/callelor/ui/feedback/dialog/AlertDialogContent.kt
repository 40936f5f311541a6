/*
 * Shows a Material 3 alert dialog whenever the shared state holds a DialogTextUIModel. Writing
 * null to that state is what closes it: outside taps, back presses and both buttons all do this.
 * Reading state.value during composition makes the dialog disappear on the next recomposition once
 * it is cleared. The confirm button calls the caller's action before it clears the state.
 */
package no.callelor.ui.feedback.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.confirm
import resources.dismiss

/**
 * The default button titles come from string resources, which are looked up during composition.
 */
@Composable
fun showDialog(
    state: MutableState<DialogTextUIModel?>,
    showDismButton: Boolean = false,
    confButtonTitle: String = stringResource(Res.string.confirm),
    dismButtonTitle: String = stringResource(Res.string.dismiss),
    confAction: () -> Unit
    ) {

    // The system dismiss path (an outside tap or back press) clears the state, just as the dismiss
    // button does.
    val onDismissRequest = {
        state.value = null
    }

    val dismissAction = {
        state.value = null
    }

    // The state is cleared after confAction runs, so a new model that confAction writes into the
    // state is overwritten with null.
    val confirmAction = {
        confAction()
        state.value = null
    }

    // If this is null, nothing is composed at all.
    val data = state.value

    if (data != null) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = confirmAction) {
                    // Locale.ROOT makes the uppercasing ignore the device locale, so "confirm"
                    // always becomes "CONFIRM".
                    Text(
                        confButtonTitle.uppercase(Locale.ROOT),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            },
            dismissButton = if (showDismButton)
                {{
                    // This button is composed only when showDismButton is true. Otherwise the slot
                    // receives null and AlertDialog shows no dismiss button.
                    TextButton(onClick = dismissAction) {
                        Text(
                            dismButtonTitle.uppercase(Locale.ROOT),
                            style = MaterialTheme.typography.labelLarge,
                        )
                    }
                }} else null,
            title = if (data.title.isNotEmpty()){{
                    // An empty title gives a null slot, so the dialog shows only the summary.
                    Text(
                        data.title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }} else null,
            text = {
                Column {
                    Text(data.summary, color = MaterialTheme.colorScheme.onSurface)
                }
            },
            tonalElevation = 0.dp,
        )
    }
}
