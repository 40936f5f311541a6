package no.callelor.feature.map.mapfeatures.activetrack

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feature.map.mapfeatures.message.LocalizedMessage

/**
 * Card for the track being recorded, with its location accuracy message on the error colours;
 * nothing is drawn while no track is active or while the message is hidden (hideWarning).
 */
@Composable
fun ActiveTrackCard(track: LocalizedMessage?, modifier: Modifier) {
    if (track == null || track.hideWarning) return
    val colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.errorContainer,
        contentColor = MaterialTheme.colorScheme.onErrorContainer,
    )
    Card(modifier = modifier, colors = colors) {
        Text(
            text = track.message,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/**
 * The call as the lowered map overlay makes it, with the composer and the change mask passed by
 * hand.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("ActiveTrackCardLowered")
fun ActiveTrackCard(track: LocalizedMessage?, modifier: Modifier, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { ActiveTrackCard(track, modifier) }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
