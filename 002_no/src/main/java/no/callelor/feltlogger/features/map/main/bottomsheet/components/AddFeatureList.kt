package no.callelor.feltlogger.features.map.main.bottomsheet.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feature.map.mapfeatures.list.layerColor
import no.callelor.feature.map.mapfeatures.sheet.SheetPanel
import no.callelor.feltlogger.features.map.ui.FeatureItem
import no.callelor.feltlogger.features.map.ui.MapAddFeature
import no.callelor.feltlogger.features.map.ui.MapIntent

/**
 * The feature types that can be added to the job, in their groups and in the given order. Choosing
 * one sends its intent; on the machine box's screen ([isLocalBox]) the list fills the side drawer.
 */
@Composable
fun AddFeatureList(
    modifier: Modifier,
    isLocalBox: Boolean,
    addFeature: MapAddFeature,
    onClose: () -> Unit,
    onEvent: (MapIntent) -> Unit,
) {
    SheetPanel(addFeature.title, isLocalBox, modifier, onClose) {
        if (addFeature.featureSets.isEmpty()) {
            Text("There is nothing to add to this job.", style = MaterialTheme.typography.bodyMedium)
        }
        addFeature.featureSets.forEach { set ->
            HorizontalDivider()
            Text(set.title, style = MaterialTheme.typography.titleSmall)
            set.features.forEach { item -> FeatureRow(item) { onEvent(item.intent) } }
        }
    }
}

@Composable
private fun FeatureRow(item: FeatureItem, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(14.dp).background(layerColor(item.itemUI.color), CircleShape))
        Column {
            Text(item.itemUI.result?.title ?: "Feature", style = MaterialTheme.typography.bodyLarge)
            item.itemUI.result?.let { result ->
                Text(result.kind.name, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
