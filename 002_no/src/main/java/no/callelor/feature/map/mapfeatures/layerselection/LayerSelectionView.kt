package no.callelor.feature.map.mapfeatures.layerselection

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feature.map.mapfeatures.baselayer.model.BaseLayer
import no.callelor.feature.map.mapfeatures.selection.LayerSelection

/**
 * Chip naming the base map the user chose; nothing is drawn while no layer is selected. A
 * selection whose id names no known base layer shows the id itself.
 */
@Composable
fun LayerSelectionView(modifier: Modifier, selection: LayerSelection?) {
    if (selection == null) return
    val layer = BaseLayer.byId()[selection.layerId]
    val name = layer?.name?.lowercase()?.replaceFirstChar { it.uppercase() } ?: selection.layerId
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.secondaryContainer,
    ) {
        Text(
            text = name,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            style = MaterialTheme.typography.labelLarge,
            color = MaterialTheme.colorScheme.onSecondaryContainer,
        )
    }
}

/**
 * The call as the lowered map overlay makes it, with the composer and the change mask passed by
 * hand.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("LayerSelectionViewLowered")
fun LayerSelectionView(modifier: Modifier, selection: LayerSelection?, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { LayerSelectionView(modifier, selection) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
