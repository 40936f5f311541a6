/*
 * Shows four switches side by side purely for display: every checked value is a constant and every
 * callback is empty, so taps never change a switch.
 */
package no.callelor.feltlogger.features.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * A row of switches in unchecked, checked and disabled states.
 */
@Composable
fun SwitchSection() {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Switch(
            checked = false,
            onCheckedChange = {}
        )
        // Switches follow the order off enabled, off disabled, then on enabled, on disabled.
        Switch(
            checked = false,
            onCheckedChange = {},
            enabled = false
        )
        Switch(
            checked = true,
            onCheckedChange = {}
        )
        Switch(
            checked = true,
            onCheckedChange = {},
            enabled = false
        )
    }
}
