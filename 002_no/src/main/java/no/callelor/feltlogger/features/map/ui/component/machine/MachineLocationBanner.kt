/*
 * Draws a small rounded banner in the theme's secondary container colours, with a location icon
 * beside a text. The composable content is built as a lambda and then invoked directly with the
 * caller's composer and a change mask of 0, so it can run from code that holds a composer but no
 * composable scope.
 */
package no.callelor.feltlogger.features.map.ui.component.machine

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The banner that tells the map's position comes from the machine's GNSS receiver. As the lowered
 * map overlay calls it, with the composer and the change mask passed by hand.
 */
@Suppress("UNCHECKED_CAST")
fun MachineLocationBanner(modifier: Modifier, composer: Composer, changed: Int) {
    // The cast below depends on a composable lambda taking the composer and a change mask as its
    // two arguments.
    val content: @Composable () -> Unit = {
        Surface(
            modifier = modifier,
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        ) {
            Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                // The null description leaves the icon decorative, since the text beside it says
                // the same, and the icon takes its tint from the Surface's content colour.
                Icon(Icons.Filled.LocationOn, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(6.dp))
                Text("Position from the machine's GNSS receiver", style = MaterialTheme.typography.labelLarge)
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
