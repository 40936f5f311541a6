/*
 * Renders one settings entry as a clickable list row showing its text, and hands the entry's
 * action to the caller's click handler when the row is tapped.
 */
package no.callelor.feltlogger.features.settings.settings.navigation.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import no.callelor.core.design.compose.components.list.item.ClickableListItem
import no.callelor.feltlogger.features.settings.settings.items.ChoiceEntry
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction

/**
 * Callers receive only the entry's SettingsAction, never the ChoiceEntry itself.
 */
private fun onItemClick(onClick: (SettingsAction) -> Unit, item: ChoiceEntry) {
    onClick(item.action)
}

@Composable
fun settingsLayout(modifier: Modifier = Modifier, item: ChoiceEntry, onClick: (SettingsAction) -> Unit) {
    // The click lambda is remembered and keyed on onClick and item, so recompositions reuse it
    // until either of them changes.
    ClickableListItem(
        modifier,
        true,
        remember(onClick, item) { { onItemClick(onClick, item) } },
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(item.text),
                modifier = Modifier.padding(start = 8.dp),
            )
        }
    }
}
