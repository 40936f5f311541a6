/*
 * Shows a list of searches to pick from, a text field for each field of the picked search,
 * suggestions for the field typed in last, and the places found. The search state comes from
 * search.searchState. The picked id, the typed values and the last field typed in are local state.
 * Typing asks search.suggest for suggestions. The Search button sends search.search the picked id
 * and the field values. Clicking a found place asks the layer source from dependency injection to
 * zoom to it.
 */
package no.callelor.feature.map.mapfeatures.search.ui

import androidx.compose.foundation.layout.Column
import no.callelor.common.model.map.GeometryModel
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feature.map.mapfeatures.tracking.identify.actions.ZoomToFeature
import org.kodein.di.compose.rememberInstance

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import no.callelor.common.SearchFieldValue
import no.callelor.feature.map.mapfeatures.core.MapFeatureBase
import no.callelor.feature.map.mapfeatures.sheet.SheetPanel

/**
 * The map's search: the searches offered by [search], the fields of the chosen one, and the places
 * the last search found. Running a search passes the chosen search's id with the typed field values.
 * On the machine box's screen ([isLocalBox]) it fills the side drawer.
 */
@Composable
fun MapSearch(
    modifier: Modifier,
    search: MapFeatureBase,
    isLocalBox: Boolean,
    onClose: () -> Unit,
) {
    val state by search.searchState.collectAsState()
    // Comes from the Kodein container and is used only to ask for a zoom to a clicked place.
    val layers: MapLayerSource by rememberInstance()
    var chosenId by remember { mutableStateOf<String?>(null) }
    // Holds the typed text keyed by field id. It is not cleared when another search is picked, so
    // a field with the same id in another search shows the same text.
    val values = remember { mutableStateMapOf<String, String>() }
    // Marks the field that a clicked suggestion fills in.
    var lastFieldId by remember { mutableStateOf<String?>(null) }
    // If chosenId is null or names a search no longer offered, the first search is chosen. If no
    // searches are offered, chosen is null and no fields or button are shown.
    val chosen = state.searches.firstOrNull { it.id == chosenId } ?: state.searches.firstOrNull()

    SheetPanel("Search", isLocalBox, modifier, onClose) {
        state.searches.forEach { item ->
            Row(
                Modifier.fillMaxWidth().clickable { chosenId = item.id },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Compares with chosen rather than chosenId, so the fallback first search shows as
                // selected before any click.
                RadioButton(selected = item == chosen, onClick = { chosenId = item.id })
                Text(item.name)
            }
        }
        if (chosen != null) {
            // An untyped field shows "" and is sent as "" by the Search button.
            chosen.fields.forEach { field ->
                OutlinedTextField(
                    value = values[field.id].orEmpty(),
                    onValueChange = {
                        values[field.id] = it
                        lastFieldId = field.id
                        search.suggest(chosen.id, it)
                    },
                    label = { Text(field.label) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // A suggestion completes the field typed in last (the first field if none yet).
            state.suggestions.forEach { suggestion ->
                Text(
                    suggestion,
                    Modifier.fillMaxWidth().clickable {
                        (chosen.fields.firstOrNull { it.id == lastFieldId } ?: chosen.fields.firstOrNull())?.let { values[it.id] = suggestion }
                        // After the field is filled in, suggest runs again for the chosen search
                        // with empty text.
                        search.suggest(chosen.id, "")
                    },
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Sends one value per field of the chosen search, in the order of its fields. The
            // button is disabled while a search is loading.
            Button(
                onClick = {
                    search.search(chosen.id, chosen.fields.map { SearchFieldValue(fieldId = it.id, value = values[it.id].orEmpty()) })
                },
                enabled = !state.isLoading,
            ) { Text("Search") }
        }
        if (state.isLoading) {
            CircularProgressIndicator()
        }
        state.errorMessage?.let { message ->
            Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
        // Shows only after a search has run (searched), finished loading, reported no error and
        // found no places. Before the first search nothing is shown.
        if (state.searched && !state.isLoading && state.errorMessage == null && state.results.isEmpty()) {
            Text("Nothing found.", style = MaterialTheme.typography.bodyMedium)
        }
        // A click on a place moves the map to it (through the map's layer source, as the identify actions do).
        state.results.forEach { place ->
            HorizontalDivider()
            Column(
                Modifier.fillMaxWidth().clickable(enabled = place.geometry.isNotEmpty()) {
                    layers.request(ZoomToFeature(GeometryModel.fromEsriJson(place.geometry)))
                },
            ) {
                Text(place.name, style = MaterialTheme.typography.bodyLarge)
                // The description line is left out when the description is empty.
                if (place.description.isNotEmpty()) {
                    Text(place.description, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
