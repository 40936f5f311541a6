/*
 * Draws one ScreenSetting in a full-width column: a button labelled with its title, with the
 * description below it in smaller, muted text. The setting decides nothing itself, because a click
 * only hands its action to onAction.
 */
package no.callelor.feltlogger.features.settings.settings.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import no.callelor.feltlogger.features.settings.settings.model.ScreenSetting

/**
 * A setting that is a full-width button with its description under it; the button sends the
 * setting's action.
 */
@Composable
fun screenSettings(
    modifier: Modifier = Modifier,
    settingsItem: ScreenSetting,
    onAction: (SettingsAction) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The click passes settingsItem.action unchanged, so the caller's handler decides what the
        // action does.
        Button(onClick = { onAction(settingsItem.action) }, modifier = Modifier.fillMaxWidth()) {
            Text(settingsItem.title)
        }
        // An empty description adds neither text nor the 8 dp gap, so the button stands alone in
        // the column.
        if (settingsItem.description.isNotEmpty()) {
            Text(
                text = settingsItem.description,
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
