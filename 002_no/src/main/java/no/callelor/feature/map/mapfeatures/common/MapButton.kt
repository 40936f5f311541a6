/*
 * Draws a full-width tappable card for the job's map: a map icon, the title from MapButtonState, a
 * detail line, and at the end either a progress spinner or a download button. The vectorLayer flow
 * is collected into Compose state, so each new FeatureRecord recomposes the card and puts its key
 * into the detail line. A tap on the Surface goes to onPrimaryClicked, while the nested IconButton
 * handles its own taps for onSecondaryClicked. The enabled flag is passed to both.
 */
package no.callelor.feature.map.mapfeatures.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Map
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import no.callelor.feature.map.mapfeatures.model.FeatureRecord

/**
 * The job's map button: a tap shows the job on the map ([onPrimaryClicked]), the download button at
 * its end fetches the job's map again ([onSecondaryClicked]). The map feature the job opens on, once
 * [vectorLayer] has one, is named under the title. While not [enabled] neither button takes taps.
 */
@Composable
fun mapButton(
    modifier: Modifier = Modifier,
    state: MapButtonState,
    vectorLayer: Flow<FeatureRecord>,
    enabled: Boolean,
    shape: Shape,
    onPrimaryClicked: () -> Unit,
    onSecondaryClicked: () -> Unit,
) {
    // collectAsState starts at null, so until the flow first emits, the detail line can show only
    // the subtitle. Each emission replaces the value rather than adding to it.
    val feature = vectorLayer.collectAsState(null).value
    Surface(
        onClick = onPrimaryClicked,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = shape,
        color = MaterialTheme.colorScheme.secondaryContainer,
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Filled.Map, contentDescription = null, modifier = Modifier.padding(end = 16.dp).size(24.dp))
            // weight(1f) gives the text column all the width left over after the icon and the
            // trailing control, so the download button keeps its place at the end.
            Column(Modifier.weight(1f)) {
                Text(state.title, style = MaterialTheme.typography.titleMedium)
                // listOfNotNull drops a null part before joining, so the separator appears only
                // between two parts. A subtitle "Offline" with key "K1" gives "Offline · K1", a
                // null subtitle gives "K1", and both null give nothing, which skips the second
                // Text.
                val detail = listOfNotNull(state.subtitle, feature?.key).joinToString(" · ")
                if (detail.isNotEmpty()) {
                    Text(detail, style = MaterialTheme.typography.bodySmall)
                }
            }
            // While downloading, the spinner takes the place of the download button, so
            // onSecondaryClicked cannot be tapped again until downloading turns false.
            if (state.downloading) {
                CircularProgressIndicator(Modifier.padding(12.dp).size(24.dp))
            } else {
                IconButton(onClick = onSecondaryClicked, enabled = enabled) {
                    Icon(Icons.Filled.CloudDownload, contentDescription = null)
                }
            }
        }
    }
}
