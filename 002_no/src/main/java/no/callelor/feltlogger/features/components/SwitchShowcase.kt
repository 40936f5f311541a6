/*
 * Shows four checkboxes in a row: unchecked and checked, each in an enabled and a disabled form.
 * Their checked values are constants and their handlers are empty, so tapping an enabled box never
 * changes what it shows.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Demonstrates Checkbox components in different states
 */
@Composable
fun Switches() {
    // Places 8dp gaps between the boxes.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Checkbox(checked = false, onCheckedChange = ::onSwitchOne)
        // With enabled set to false, the box ignores taps and does not call its handler.
        Checkbox(checked = false, onCheckedChange = ::onSwitchTwo, enabled = false)
        Checkbox(checked = true, onCheckedChange = ::onSwitchThree)
        Checkbox(checked = true, onCheckedChange = ::onSwitchFour, enabled = false)
    }
}

// The showcase handlers ignore state changes
private fun onSwitchOne(value: Boolean) {
}

private fun onSwitchTwo(value: Boolean) {
}

private fun onSwitchThree(value: Boolean) {
}

private fun onSwitchFour(value: Boolean) {
}
