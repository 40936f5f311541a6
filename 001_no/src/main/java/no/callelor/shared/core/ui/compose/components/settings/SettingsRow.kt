/*
 * Lays out one settings entry as a full-width row, at least 56 dp tall, with a single body-large
 * text centred vertically.
 */
package no.callelor.shared.core.ui.compose.components.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One settings row: its [headerText] in the theme's on-surface colour, and, when [onClickAction]
 * is given, the whole row answers a click with it.
 */
@Composable
fun SettingsRow(
    headerText: String,
    modifier: Modifier = Modifier,
    onClickAction: (() -> Unit)? = null,
) {
    // The clickable comes before the padding, so the tap area and ripple cover the padded space as
    // well. With a null onClickAction, clickable is disabled, so the row gives no ripple and
    // reports no click action. heightIn sets only a minimum height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clickable(enabled = onClickAction != null) { onClickAction?.invoke() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // There is no maxLines, so a long header wraps onto more lines and the row grows past 56
        // dp.
        Text(
            text = headerText,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
