/*
 * Draws the map's layer settings as a scrolling column inside a Surface. From top to bottom it
 * shows a header with Reset and Close, one radio row per BaseLayer entry, a switch covering all
 * feature layers, and a name with an opacity slider for each layer in settings.layers. It holds no
 * state of its own: every control reads from the MapFeatureFlags passed in and reports changes
 * through its callback. A control only moves once the caller passes back new settings.
 */
package no.callelor.feature.map.mapfeatures.layers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feature.map.mapfeatures.baselayer.model.BaseLayer
import no.callelor.feature.map.mapfeatures.layer.settings.MapFeatureFlags

/**
 * The layer settings panel of the map: the base maps to choose from, a switch that shows or hides
 * every feature layer, and an opacity slider for each feature layer.
 */
@Composable
fun MapLayerSettings(
    modifier: Modifier,
    settings: MapFeatureFlags,
    onOpacityChange: (layerId: String, opacity: Float) -> Unit,
    onSelectBaseLayer: (BaseLayer) -> Unit,
    onReset: () -> Unit,
    onToggleAllLayers: (Boolean) -> Unit,
    onClose: () -> Unit,
) {
    Surface(modifier) {
        // verticalScroll lets the panel scroll when there are many layers. The 8 dp spacing
        // applies between every child, including between each layer's name and its slider.
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Layers", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                // Reset only calls onReset. What it restores is up to the caller.
                TextButton(onClick = onReset) { Text("Reset") }
                TextButton(onClick = onClose) { Text("Close") }
            }
            // Every BaseLayer entry is listed in declaration order. Both the row click and the
            // radio button call onSelectBaseLayer, so tapping the label selects as well.
            BaseLayer.entries.forEach { layer ->
                Row(
                    Modifier.fillMaxWidth().clickable { onSelectBaseLayer(layer) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = settings.baseLayer == layer, onClick = { onSelectBaseLayer(layer) })
                    // The enum name is shown with only its first letter capitalised, so
                    // TOPOGRAPHIC becomes "Topographic".
                    Text(layer.name.lowercase().replaceFirstChar { it.uppercase() })
                }
            }
            HorizontalDivider()
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("Show all layers", Modifier.weight(1f))
                // checked comes from allLayersVisible, so the switch is on only when every layer
                // is visible. It is also on when there are no layers, because all() is true for an
                // empty list. Turning it on while one layer is hidden sends true.
                Switch(checked = settings.allLayersVisible, onCheckedChange = onToggleAllLayers)
            }
            settings.layers.forEach { layer ->
                Text(layer.name, style = MaterialTheme.typography.bodyMedium)
                // The slider is disabled for a hidden layer but still shows its stored opacity.
                // onValueChange fires repeatedly while dragging, so the caller gets many values
                // between 0 and 1 during one gesture.
                Slider(
                    value = layer.opacity,
                    onValueChange = { onOpacityChange(layer.id, it) },
                    enabled = layer.visible,
                    valueRange = 0f..1f,
                )
            }
        }
    }
}
