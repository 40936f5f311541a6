package no.callelor.feature.map.mapfeatures.menu

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The map menu at the foot of the map: the floating actions (entries taken out of the menu on a
 * small screen) stacked above the row of menu entries, both aligned by horizontalAlignment. The
 * row scrolls sideways when its entries do not fit.
 */
@Composable
fun MapMenu(
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal,
    items: @Composable RowScope.() -> Unit,
    floatingActions: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier, horizontalAlignment = horizontalAlignment) {
        floatingActions()
        Row(
            Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = items,
        )
    }
}

/**
 * The call as the lowered map overlay makes it: both contents come as lowered lambdas, and the
 * composer and the change mask are passed by hand.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("MapMenuLowered")
fun MapMenu(
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal,
    items: (RowScope, Composer, Int) -> Unit,
    floatingActions: (ColumnScope, Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        MapMenu(
            modifier,
            horizontalAlignment,
            { items(this, currentComposer, 0) },
            { floatingActions(this, currentComposer, 0) },
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * A menu entry shown as a floating action button on a small screen, labelled with the entry's
 * title; a click calls onClick. As the lowered map overlay calls it, with the composer, the change
 * mask and the defaults mask passed by hand (the caller leaves no parameter to its default).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun MapMenuFloatingAction(
    modifier: Modifier,
    item: MapFeatureItemLabel,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val content: @Composable () -> Unit = {
        FloatingActionButton(onClick = onClick, modifier = modifier) {
            Text(item.title, Modifier.padding(horizontal = 16.dp))
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
