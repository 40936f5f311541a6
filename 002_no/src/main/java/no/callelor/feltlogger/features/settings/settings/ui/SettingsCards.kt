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
import no.callelor.core.ui.common.components.settings.rows.SettingsButtonRow
import no.callelor.feltlogger.features.settings.settings.items.InfoEntry
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import no.callelor.feltlogger.features.settings.settings.model.SettingBlock
import no.callelor.feltlogger.features.settings.settings.model.SettingCard
import no.callelor.feltlogger.features.settings.settings.model.SettingCardGroup

/** The background of the hours badge in a checklist card's header. */
@Composable
internal fun ColorScheme.badgeContainer(): Color = tertiaryContainer

/** The text on [badgeContainer]. */
@Composable
internal fun ColorScheme.onBadgeContainer(): Color = onTertiaryContainer

/** A card that only informs: the entry's title over its text, on the info (secondary container) colours. */
@Composable
internal fun SettingsItemCard(modifier: Modifier = Modifier, item: InfoEntry) =
    InfoCard(modifier, item.title, item.message)

/** A card of a category's page that only informs: its title over its text. */
@Composable
internal fun SettingsItemCard(modifier: Modifier = Modifier, settingsItems: SettingCard) =
    InfoCard(modifier, settingsItems.title, settingsItems.message)

/** A checklist card of a category's page; its rows send their actions through [onAction]. */
@Composable
internal fun SettingsItemCards(modifier: Modifier = Modifier, settingsItems: SettingCardGroup, onAction: (SettingsAction) -> Unit) =
    ChecklistGroupWrapper(modifier = modifier, group = settingsItems.group, onItemAction = onAction)

/** Rows that belong together: the block's title, if any, then each row, 16dp apart. */
@Composable
internal fun SettingBlockView(block: SettingBlock, onAction: (SettingsAction) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        block.title?.let { title ->
            Text(title, modifier = Modifier.padding(bottom = 8.dp), fontWeight = FontWeight.W600, style = MaterialTheme.typography.labelLarge)
        }
        block.rows.forEach { row ->
            SettingsButtonRow(
                modifier = Modifier.padding(bottom = 16.dp),
                title = row.title,
                showSecondaryButton = true,
                primaryButtonAction = row.primaryButton?.let { action -> { onAction(action) } },
                secondaryButtonAction = row.secondaryButton?.let { action -> { onAction(action) } },
            )
        }
    }
}

@Composable
private fun InfoCard(modifier: Modifier, title: String, message: String) {
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.secondaryContainer,
            contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
        ),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(title, fontWeight = FontWeight.W600, style = MaterialTheme.typography.labelLarge)
            if (message.isNotEmpty()) {
                Text(message, modifier = Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
