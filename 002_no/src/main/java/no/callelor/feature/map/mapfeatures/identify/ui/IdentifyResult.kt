/*
 * Shows the features an identify found, either as a list inside a SheetPanel or, once one is
 * picked, as that feature's details. The choice lives in the caller-owned selectedFeatureId. A row
 * click writes the feature id there and sends HighlightFeature through onAction, and the next
 * recomposition finds the match and hands it to details instead of the list. The Zoom and Open
 * buttons on each row send ZoomToFeature or call onOpenFeature without changing the selection.
 */
package no.callelor.feature.map.mapfeatures.identify.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feature.map.mapfeatures.identify.model.IdentifyResult as IdentifyResultModel
import no.callelor.feature.map.mapfeatures.identify.model.state.FeatureState
import no.callelor.feature.map.mapfeatures.identify.model.state.LoadedFeature
import no.callelor.feature.map.mapfeatures.identify.model.state.PendingFeature
import no.callelor.feature.map.mapfeatures.identify.result.IdentifyFound
import no.callelor.feature.map.mapfeatures.identify.result.IdentifyList
import no.callelor.feature.map.mapfeatures.sheet.SheetPanel
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.HighlightFeature
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.IdentifyIntent
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.ZoomToFeature

/**
 * The features an identify found ([result]), topmost first. Choosing one marks it on the map and
 * shows it through [details] until [selectedFeatureId] is cleared; a found feature can be moved to
 * ([ZoomToFeature]) or opened ([onOpenFeature], with its id). On the machine box's screen
 * ([isLocalBox]) the list fills the side drawer.
 */
@Composable
fun IdentifyResult(
    modifier: Modifier,
    isLocalBox: Boolean,
    result: IdentifyResultModel,
    onClose: () -> Unit,
    onOpenFeature: (String) -> Unit,
    onAction: (IdentifyIntent) -> Unit,
    selectedFeatureId: MutableState<String?>,
    details: @Composable (FeatureState) -> Unit,
) {
    // An IdentifyFound is shown as a one-item list. Any other result kind, such as IdentifyEmpty,
    // gives an empty list and so the "No features" message.
    val features = when (result) {
        is IdentifyList -> result.items
        is IdentifyFound -> listOf(result.items)
        else -> emptyList()
    }
    // Matching is by featureId alone, so when two layers return the same id, the first one in the
    // list wins. An id that matches nothing in the current result falls back to the list view.
    val selected = features.firstOrNull { it.featureId == selectedFeatureId.value }
    if (selected != null) {
        Column(modifier) { details(selected) }
        // Returning early skips the SheetPanel, so the details view gets no header or close button
        // from here. Clearing selectedFeatureId is the only way this composable goes back to the
        // list.
        return
    }
    // The header count is features.size, so an empty result shows "(0)" above the message.
    SheetPanel("Features here (${features.size})", isLocalBox, modifier, onClose) {
        if (features.isEmpty()) {
            Text("No features were found here.", style = MaterialTheme.typography.bodyMedium)
        }
        features.forEach { feature ->
            HorizontalDivider()
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Setting the id is what swaps the view to details on the next
                        // recomposition. The highlight action only marks the feature on the map.
                        selectedFeatureId.value = feature.featureId
                        onAction(HighlightFeature(feature.layerId, feature.featureId))
                    }
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(layerName(feature), style = MaterialTheme.typography.bodyLarge)
                    Text(feature.featureId, style = MaterialTheme.typography.bodySmall)
                }
                // Only a LoadedFeature whose geometry could be read gets a Zoom button. A
                // PendingFeature or a null geometry shows Open alone.
                val geometry = (feature as? LoadedFeature)?.geometry
                if (geometry != null) {
                    TextButton(onClick = { onAction(ZoomToFeature(geometry)) }) { Text("Zoom") }
                }
                // Open passes only featureId, without the layerId, so features from different
                // layers that share an id cannot be told apart by the receiver.
                TextButton(onClick = { onOpenFeature(feature.featureId) }) { Text("Open") }
            }
        }
    }
}

/**
 * The when needs no else because FeatureState is sealed and these are its only subtypes. Adding a
 * subtype makes this stop compiling until it is handled here.
 */
private fun layerName(feature: FeatureState): String = when (feature) {
    is LoadedFeature -> feature.layerName
    is PendingFeature -> feature.layerName
}
