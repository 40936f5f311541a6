package no.callelor.feature.map.mapfeatures.tracking

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feature.map.mapfeatures.level.ActiveLevel
import no.callelor.feature.map.mapfeatures.level.InactiveLevel
import no.callelor.feature.map.mapfeatures.level.Level

/**
 * Chip with the no-go zone warning while tracking: its title on the error colour, as opaque as the
 * level's alpha (the nearer the zone, the stronger). Nothing is drawn at InactiveLevel.
 */
@Composable
fun TrackingStatusChip(modifier: Modifier, status: Level) {
    when (status) {
        InactiveLevel -> Unit
        is ActiveLevel -> Surface(
            modifier = modifier,
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.error.copy(alpha = status.alpha.coerceIn(0f, 1f)),
            contentColor = MaterialTheme.colorScheme.onError,
        ) {
            Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Warning, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(6.dp))
                Text(text = status.title, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

/**
 * The call as the lowered map overlay makes it, with the composer and the change mask passed by
 * hand.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("TrackingStatusChipLowered")
fun TrackingStatusChip(modifier: Modifier, status: Level, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { TrackingStatusChip(modifier, status) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
