/*
 * Draws one list row from a ListRowModel: a row at least 56dp tall holding the icon, the title, an
 * optional status-coloured subtitle and an optional attachment button, then any caller content
 * beneath it. The enabled flag drives both the dimming and whether the row and its attachment
 * button take taps. Taps go to two callbacks, onClick for the row body and onAttachment for the
 * button.
 */
package no.callelor.core.ui.compose.widgets.list.row

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import no.callelor.ui.SubTitleColor
import org.jetbrains.compose.resources.painterResource
import unnamed.alternativeColor
import unnamed.successColor
import unnamed.warningColor

/**
 * One list row: the model's icon, title and subtitle; a tap on the row calls [onClick], the
 * attachment button (shown when the model has one) calls [onAttachment]. [content], when given, is
 * drawn under the row. A disabled row is dimmed and takes no taps.
 */
@Composable
fun ListRow(
    modifier: Modifier = Modifier,
    model: ListRowModel,
    enabled: Boolean = true,
    content: (@Composable () -> Unit)? = null,
    onAttachment: () -> Unit,
    onClick: () -> Unit,
) {
    // A disabled row draws at half opacity, for example 0.5 when enabled is false.
    val alpha = if (enabled) 1f else 0.5f
    // The column stacks the tappable row above the optional content, so the content lies outside
    // the row's click area.
    Column(modifier.fillMaxWidth()) {
        // The clickable sits before the padding, so the whole padded row is the tap target, and it
        // is added only while enabled.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .alpha(alpha),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is drawn on every row, because model.icon has no null case.
            Icon(
                painter = painterResource(model.icon.drawable),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp).size(20.dp),
                tint = MaterialTheme.colorScheme.alternativeColor(),
            )
            Column(Modifier.weight(1f)) {
                Text(model.title, style = MaterialTheme.typography.bodyLarge)
                // Only null skips the subtitle; an empty string still draws a line with its 2dp
                // top padding.
                if (model.subtitle != null) {
                    Text(
                        model.subtitle,
                        modifier = Modifier.padding(top = 2.dp),
                        color = when (model.status) {
                            // Normal uses the theme's variant colour; Danger takes the error
                            // colour and the other three take the app's own colour extensions.
                            SubTitleColor.Normal -> MaterialTheme.colorScheme.onSurfaceVariant
                            SubTitleColor.Danger -> MaterialTheme.colorScheme.error
                            SubTitleColor.Success -> MaterialTheme.colorScheme.successColor()
                            SubTitleColor.Warning -> MaterialTheme.colorScheme.warningColor()
                            SubTitleColor.Alternative -> MaterialTheme.colorScheme.alternativeColor()
                        },
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            if (model.hasAttachment) {
                // A disabled row still shows the button, dimmed with the row, but it ignores taps.
                IconButton(onClick = onAttachment, enabled = enabled) {
                    Icon(Icons.Filled.AttachFile, contentDescription = null)
                }
            }
        }
        // The content is drawn outside the dimmed row, so a disabled row neither fades it nor
        // blocks its taps.
        content?.invoke()
    }
}
