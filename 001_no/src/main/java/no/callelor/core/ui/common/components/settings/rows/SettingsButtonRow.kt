package no.callelor.core.ui.common.components.settings.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A settings row in a card: its [title]; a tap on the row calls [primaryButtonAction], the button
 * at its end [secondaryButtonAction]. The end button is shown when [showSecondaryButton] is set and
 * there is an action for it; a row without a primary action takes no taps.
 */
@Composable
fun SettingsButtonRow(
    modifier: Modifier = Modifier,
    title: String,
    showSecondaryButton: Boolean = false,
    primaryButtonAction: (() -> Unit)? = null,
    secondaryButtonAction: (() -> Unit)? = null,
) {
    Card(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = primaryButtonAction != null) { primaryButtonAction?.invoke() }
                .defaultMinSize(minHeight = 56.dp)
                .padding(start = 16.dp, end = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f).padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge,
            )
            if (showSecondaryButton && secondaryButtonAction != null) {
                IconButton(onClick = secondaryButtonAction) {
                    Icon(Icons.Filled.ChevronRight, contentDescription = null)
                }
            }
        }
    }
}
