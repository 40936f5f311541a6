package no.callelor.feltlogger.features.map.main.bottomsheet.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feature.map.mapfeatures.identify.model.state.FeatureState
import no.callelor.feature.map.mapfeatures.identify.model.state.LoadedFeature
import no.callelor.feature.map.mapfeatures.identify.model.state.PendingFeature

/**
 * One identified feature: its layer and its attributes in the layer's field order, or a note while
 * they are still being read. [onBack] goes back to the list of identified features.
 */
@Composable
fun IdentifiedFeatureDetails(feature: FeatureState, onBack: () -> Unit) {
    Column(
        Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("Back") }
            Text(
                when (feature) {
                    is LoadedFeature -> feature.layerName
                    is PendingFeature -> feature.layerName
                },
                Modifier.weight(1f),
                style = MaterialTheme.typography.titleMedium,
            )
        }
        HorizontalDivider()
        when (feature) {
            is LoadedFeature -> {
                if (feature.attributes.isEmpty()) {
                    Text("The feature has no attributes.", style = MaterialTheme.typography.bodyMedium)
                }
                feature.attributes.forEach { (name, value) ->
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(name, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                        Text(value, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
                    }
                }
            }
            is PendingFeature -> Text("Reading the feature…", style = MaterialTheme.typography.bodyMedium)
        }
    }
}
