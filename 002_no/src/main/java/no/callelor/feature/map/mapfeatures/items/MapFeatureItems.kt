package no.callelor.feature.map.mapfeatures.items

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feature.map.mapfeatures.menu.MapFeatureItemLabel

/**
 * The row of map menu entries under the map; it scrolls sideways when the entries do not fit.
 */
@Composable
fun MapFeatureItemRow(modifier: Modifier, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/**
 * The call as the lowered map overlay makes it: the row's content comes as the lowered lambda,
 * and the composer and the change mask are passed by hand.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("MapFeatureItemRowLowered")
fun MapFeatureItemRow(modifier: Modifier, content: (RowScope, Composer, Int) -> Unit, composer: Composer, changed: Int) {
    val row: @Composable () -> Unit = {
        MapFeatureItemRow(modifier) { content(this, currentComposer, 0) }
    }
    (row as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * One map menu entry as a toggle chip. A click reports whether the entry was selected before the
 * click, then flips its selection, so a second click on the same entry reports it as selected. The
 * selection is kept by the entry's title, as the map model's rebuilds bring new labels.
 */
@Composable
fun MapFeatureItem(label: MapFeatureItemLabel, onClick: (Boolean) -> Unit) {
    var selected by remember(label.title) { mutableStateOf(false) }
    FilterChip(
        selected = selected,
        onClick = {
            onClick(selected)
            selected = !selected
        },
        label = { Text(label.title) },
    )
}

/**
 * The call as the lowered map overlay makes it, with the composer and the change mask passed by
 * hand.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("MapFeatureItemLowered")
fun MapFeatureItem(label: MapFeatureItemLabel, onClick: (Boolean) -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { MapFeatureItem(label, onClick) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
