/*
 * Previews radio buttons in each combination of selected and enabled, stacked in a centered column
 * 8 dp apart.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview
fun ToggleRow() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        RadioButton(selected = false, onClick = {})
        // Each selection state appears once enabled and once disabled, so the preview shows all
        // four looks.
        RadioButton(selected = false, onClick = {}, enabled = false)
        RadioButton(selected = true, onClick = {})
        RadioButton(selected = true, onClick = {}, enabled = false)
    }
}
