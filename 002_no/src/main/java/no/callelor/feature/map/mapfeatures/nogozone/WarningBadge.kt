package no.callelor.feature.map.mapfeatures.nogozone

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feature.map.mapfeatures.level.ActiveLevel
import no.callelor.feature.map.mapfeatures.level.InactiveLevel
import no.callelor.feature.map.mapfeatures.level.Level

/**
 * The no-go zone warning around the map: while the level is active, a frame in the error colour
 * over the area of modifier, as opaque as the level's alpha (the nearer the zone, the stronger).
 * Nothing is drawn at InactiveLevel. As the lowered map overlay calls it, with the composer and
 * the change mask passed by hand.
 */
@Suppress("UNCHECKED_CAST")
fun warningBadge(modifier: Modifier, level: Level, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        when (level) {
            InactiveLevel -> Unit
            is ActiveLevel -> Box(
                modifier.border(8.dp, MaterialTheme.colorScheme.error.copy(alpha = level.alpha.coerceIn(0f, 1f))),
            )
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
