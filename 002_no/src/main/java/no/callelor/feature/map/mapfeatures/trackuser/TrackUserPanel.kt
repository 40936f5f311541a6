/*
 * Draws the track settings from a TrackUserSettings value and keeps no state of its own. Each
 * control reports a change through its callback, and the panel shows the change only once the
 * caller passes in new settings. The sliders and style chips are built from the lists in
 * TrackUserSettings.
 */
package no.callelor.feature.map.mapfeatures.trackuser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The panel to follow the user's position and set how the track is drawn: a switch for following
 * (onEnabledChanged), a slider per track setting (onValueChanged with the setting's name and value),
 * the styles to choose from (onStyleSelected; choosing the chosen style again goes back to the
 * default, onStyleCleared), and a close button (onClose).
 */
@Composable
fun TrackUserPanel(
    modifier: Modifier,
    settings: TrackUserSettings,
    onValueChanged: (String, String) -> Unit,
    onStyleSelected: (String) -> Unit,
    onStyleCleared: () -> Unit,
    onEnabledChanged: (Boolean) -> Unit,
    onClose: () -> Unit,
) {
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Track position", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = onClose) { Text("Close") }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Follow my position", Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            // Checked reflects settings.enabled. While it is off, the sliders and style chips
            // below are disabled.
            Switch(checked = settings.enabled, onCheckedChange = onEnabledChanged)
        }
        // Each label is the setting's name with its first letter capitalised, for example "width"
        // becomes "Width".
        TrackUserSettings.sliders.forEach { slider ->
            Text(slider.name.replaceFirstChar { it.uppercase() }, style = MaterialTheme.typography.labelLarge)
            // Shows the stored value, or the slider's default when none is stored. For example,
            // width with nothing set shows 3 within 1..10. A move reports the value as text, such
            // as "4.5".
            Slider(
                value = settings.valueOf(slider),
                onValueChange = { onValueChanged(slider.name, it.toString()) },
                valueRange = slider.min..slider.max,
                enabled = settings.enabled,
            )
        }
        Text("Style", style = MaterialTheme.typography.labelLarge)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TrackUserSettings.styles.forEach { style ->
                val selected = settings.style == style
                // A click on the chosen style calls onStyleCleared, and a click on any other style
                // calls onStyleSelected with it. For example, with "dashed" chosen, clicking
                // "dashed" goes back to the default style.
                FilterChip(
                    selected = selected,
                    onClick = { if (selected) onStyleCleared() else onStyleSelected(style) },
                    label = { Text(style) },
                    enabled = settings.enabled,
                )
            }
        }
    }
}
