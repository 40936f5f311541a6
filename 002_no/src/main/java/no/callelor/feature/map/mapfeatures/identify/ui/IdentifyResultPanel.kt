/*
 * Draws the identify results as a header row over either a scrolling list or one selected feature,
 * and draws nothing while show is false. The selection is held in the caller-owned
 * selectedIdentificationResult. A row click stores the whole FeatureState there and reports it to
 * onItemSelected, and on the next recomposition itemContent replaces the list. The header shows
 * the selected feature's layer name, which can be clicked, or the result count when nothing is
 * selected. Nothing here clears the selection.
 */
package no.callelor.feature.map.mapfeatures.identify.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feature.map.mapfeatures.identify.model.IdentifyResult
import no.callelor.feature.map.mapfeatures.identify.model.state.FeatureState
import no.callelor.feature.map.mapfeatures.identify.model.state.LoadedFeature
import no.callelor.feature.map.mapfeatures.identify.model.state.PendingFeature
import no.callelor.feature.map.mapfeatures.identify.result.IdentifyFound
import no.callelor.feature.map.mapfeatures.identify.result.IdentifyList

/**
 * The features an identify found, topmost first; a click on one selects it (onItemSelected) and
 * the panel then shows it with itemContent instead of the list. The header names the selected
 * feature's layer (a click on it asks for the feature by that name: onNameChanged) and closes the
 * panel (onClose). Nothing is drawn unless show.
 */
@Composable
fun IdentifyResultPanel(
    modifier: Modifier,
    show: Boolean,
    identifyResult: IdentifyResult,
    onClose: () -> Unit,
    onNameChanged: (String) -> Unit,
    onItemSelected: (FeatureState) -> Unit,
    selectedIdentificationResult: MutableState<FeatureState?>,
    itemContent: @Composable (FeatureState) -> Unit,
) {
    // show is checked before anything else, so a hidden panel keeps whatever selection is stored
    // and shows it again when it is drawn next.
    if (!show) return
    // An IdentifyFound becomes a one-item list, and any other result kind, such as IdentifyEmpty,
    // gives an empty list.
    val features = when (identifyResult) {
        is IdentifyList -> identifyResult.items
        is IdentifyFound -> listOf(identifyResult.items)
        else -> emptyList()
    }
    // The stored FeatureState is used as it is rather than looked up in features, so it stays
    // shown even after identifyResult changes to one that no longer holds it.
    val selected = selectedIdentificationResult.value
    Column(modifier) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // title is null exactly when nothing is selected. It decides both the header text and
            // whether the header can be clicked.
            val title = selected?.let(::layerName)
            // With no selection the header is just the count, for example "3" for three features,
            // and clicking is disabled. With a selection, a click sends the layer name, not the
            // feature id, to onNameChanged.
            Text(
                text = title ?: "${features.size}",
                modifier = Modifier
                    .weight(1f)
                    .clickable(enabled = title != null) { title?.let(onNameChanged) },
                style = MaterialTheme.typography.titleMedium,
            )
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = "Close")
            }
        }
        HorizontalDivider()
        if (selected != null) {
            itemContent(selected)
        } else {
            // LazyColumn composes only the rows in view, so a long result list does not compose
            // every row at once.
            LazyColumn(Modifier.fillMaxWidth()) {
                items(features) { feature ->
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The state is written before the callback, so onItemSelected
                                // already sees the new selection if it reads the same state.
                                selectedIdentificationResult.value = feature
                                onItemSelected(feature)
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    ) {
                        Text(layerName(feature), style = MaterialTheme.typography.bodyLarge)
                        Text(feature.featureId, style = MaterialTheme.typography.bodySmall)
                    }
                    // Each row is followed by a divider, including the last one, whereas
                    // IdentifyResult puts a divider before each row.
                    HorizontalDivider()
                }
            }
        }
    }
}

/**
 * The when needs no else because FeatureState is sealed and these are its only subtypes. A new
 * subtype breaks compilation here until it is handled.
 */
private fun layerName(feature: FeatureState): String = when (feature) {
    is LoadedFeature -> feature.layerName
    is PendingFeature -> feature.layerName
}
