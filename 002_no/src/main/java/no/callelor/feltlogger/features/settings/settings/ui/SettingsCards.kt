package no.callelor.feltlogger.features.settings.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import no.callelor.feltlogger.features.settings.settings.items.InfoEntry

/** The background of the hours badge in a checklist card's header. */
@Composable
internal fun ColorScheme.badgeContainer(): Color = tertiaryContainer

/** The text on [badgeContainer]. */
@Composable
internal fun ColorScheme.onBadgeContainer(): Color = onTertiaryContainer

/** A card that only informs: the entry's title over its text, on the info (secondary container) colours. */
@Composable
internal fun SettingsItemCard(modifier: Modifier = Modifier, item: InfoEntry) {
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        ),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(item.title, fontWeight = FontWeight.W600, style = MaterialTheme.typography.labelLarge)
            if (item.message.isNotEmpty()) {
                Text(item.message, modifier = Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
