package no.callelor.feltlogger.features.map.ui.bottomsheet.panels

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import no.callelor.common.model.session.AuthSession
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.DeleteFeature
import no.callelor.feltlogger.features.destination.FeatureEditing
import org.kodein.di.compose.rememberInstance
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feature.map.mapfeatures.identify.model.state.FeatureState
import no.callelor.feature.map.mapfeatures.identify.model.state.LoadedFeature
import no.callelor.feature.map.mapfeatures.identify.model.state.PendingFeature

/**
 * The identified feature chosen in the identify panel: its attributes in the layer's field order
 * (none while they are not read yet), a back button (onBack) that returns to the list, and, for a
 * feature the native side keeps in a collection under a template, its actions: edit opens the
 * feature's form (that collection and template), delete asks the map to delete it (the identify
 * handler does it); both return to the list.
 */
@Composable
fun IdentifyItemActions(feature: FeatureState, onBack: () -> Unit) {
    val navigation: AuthSession by rememberInstance()
    val layers: MapLayerSource by rememberInstance()
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            if (feature.collectionName.isNotEmpty() && feature.templateName.isNotEmpty()) {
                TextButton(onClick = {
                    val orderId = (feature as? LoadedFeature)?.orderId ?: (feature as? PendingFeature)?.orderId
                    navigation.navigate(
                        FeatureEditing(FormEngineTypes.Feature(feature.templateName, orderId, feature.featureId, feature.collectionName))
                    )
                    // The form changes it: its attributes shown here would be old, so the panel returns to the list.
                    onBack()
                }) { Text("Edit") }
                TextButton(onClick = {
                    layers.request(DeleteFeature(feature.layerId, feature.featureId))
                    onBack()
                }) { Text("Delete") }
            }
        }
        val attributes = when (feature) {
            is LoadedFeature -> feature.attributes
            is PendingFeature -> emptyList()
        }
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            attributes.forEach { (name, value) ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(name, modifier = Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
                    Text(value, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
