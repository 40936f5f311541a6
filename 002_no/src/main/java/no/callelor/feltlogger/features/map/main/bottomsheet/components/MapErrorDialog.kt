package no.callelor.feltlogger.features.map.main.bottomsheet.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import no.callelor.feltlogger.features.map.ui.Finish
import no.callelor.feltlogger.features.map.ui.MapIntent

/**
 * Told when the map could not be shown: the only way on is back, out of the map ([Finish]), also
 * when the dialog is dismissed.
 */
@Composable
fun MapErrorDialog(handleEvent: (MapIntent) -> Unit) {
    AlertDialog(
        onDismissRequest = { handleEvent(Finish) },
        title = { Text("The map could not be shown") },
        text = { Text("The job's map could not be loaded. Go back and open the job again.") },
        confirmButton = {
            TextButton(onClick = { handleEvent(Finish) }) { Text("Back") }
        },
    )
}
