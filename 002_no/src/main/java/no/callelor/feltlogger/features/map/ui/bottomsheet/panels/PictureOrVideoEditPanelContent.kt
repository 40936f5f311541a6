package no.callelor.feltlogger.features.map.ui.bottomsheet.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.common.model.map.EmptySource
import no.callelor.common.model.map.PictureOrVideoSource
import no.callelor.feltlogger.features.map.ui.Item
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.SetSource

/**
 * The panel to edit the picture or video of the feature [source] names: the feature, the map
 * menu's entries (menu) as the actions on it, each sending its intent through onUpdate, and a close
 * button that empties the panel. The entry chosen last is marked; with restoreState it is kept
 * across a recreation of the panel, else it starts unmarked for each source. Nothing shows unless
 * show is true.
 */
@Composable
fun PictureOrVideoEditPanelContent(
    modifier: Modifier,
    show: Boolean,
    menu: List<Item>,
    onUpdate: (MapIntent) -> Unit,
    restoreState: Boolean,
    source: PictureOrVideoSource,
) {
    if (!show) return
    val chosen: MutableState<Int?> =
        if (restoreState) rememberSaveable(source) { mutableStateOf(null) }
        else remember(source) { mutableStateOf(null) }
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Picture or video", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = { onUpdate(SetSource(EmptySource)) }) { Text("Close") }
        }
        Text("Feature ${source.featureId} in layer ${source.layerId}", style = MaterialTheme.typography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            menu.forEachIndexed { index, item ->
                FilterChip(
                    selected = chosen.value == index,
                    onClick = {
                        chosen.value = index
                        item.intent?.let(onUpdate)
                    },
                    label = { Text(item.uiItem.title) },
                    enabled = item.intent != null,
                )
            }
        }
    }
}
