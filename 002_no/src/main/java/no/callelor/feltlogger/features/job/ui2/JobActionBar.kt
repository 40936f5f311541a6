/*
 * Renders one bottom action as a button, taking both its label and the intent it emits from the
 * given JobAction.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import no.callelor.feltlogger.features.job.action.Intent
import no.callelor.feltlogger.features.job.ui2.action.JobAction

/** Full-width button that sends the action's intent to [onAction]. */
@Composable
fun JobActionBar(onAction: (Intent) -> Unit, action: JobAction) {
    // Padding comes before height, so the 16dp sits outside the button: the surface is 56dp tall
    // and the bar takes 72dp vertically.
    Button(
        onClick = { onAction(action.intent) },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .height(56.dp)
            .fillMaxWidth()
    ) {
        Text(action.label)
    }
}
