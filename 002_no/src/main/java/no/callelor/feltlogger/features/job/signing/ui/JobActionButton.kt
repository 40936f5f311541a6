/*
 * Draws a Material button whose label, enabled state and click action all come from the given
 * SignButton, and sends its intent to onAction when the button is clicked.
 */
package no.callelor.feltlogger.features.job.signing.ui

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import no.callelor.feltlogger.features.job.action3.JobAction
import no.callelor.feltlogger.features.job.action3.SignButton

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    signButton: SignButton,
    onAction: (JobAction) -> Unit
) {
    Button(
        onClick = remember(onAction, signButton) { { onAction(signButton.intent) } },
        modifier = modifier,
        enabled = signButton.isEnabled(),
        content = { Text(text = signButton.title) }
    )
}
