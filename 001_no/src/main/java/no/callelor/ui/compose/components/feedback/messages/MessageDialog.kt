package no.callelor.ui.compose.components.feedback.messages

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import no.callelor.common.model.DialogMessage

/**
 * A dialog that shows one message and one action button. It cannot be dismissed by clicking
 * outside it: the only way out is the action, so the caller decides what happens next (the update
 * dialog of the main window, for one).
 */
@Composable
fun MessageDialog(
    message: DialogMessage,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
    actionText: String = "OK",
) {
    AlertDialog(
        onDismissRequest = {},
        modifier = modifier,
        confirmButton = {
            TextButton(onClick = onAction) {
                // Locale.ROOT keeps the upper-casing independent of the device locale.
                Text(actionText.uppercase(Locale.ROOT), style = MaterialTheme.typography.labelLarge)
            }
        },
        title = if (message.title.isNotEmpty()) {
            {
                Text(
                    message.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        } else {
            null
        },
        text = { Text(message.message, color = MaterialTheme.colorScheme.onSurface) },
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 0.dp,
    )
}
