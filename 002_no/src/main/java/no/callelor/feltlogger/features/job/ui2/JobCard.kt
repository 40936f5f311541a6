/*
 * Draws one job as a row: an icon and a title column with an optional subtitle, with a
 * display-only Switch and an optional AppIcon layered in the same Box. item.isEnabled sets the
 * alpha of the icon, title and switch, and decides whether a tap reaches onAction. The separate
 * enabled parameter only decides whether AppIcon is shown. The subtitle's color comes from
 * item.status.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import no.callelor.ui.SubTitleColor as JobStatus
import no.callelor.design.compose.components.list.icons.AppIcon
import no.callelor.ui.theme.ThemeStyles as FeltTextFieldColors
import no.callelor.feltlogger.features.job.action.JobItemState
import org.jetbrains.compose.resources.painterResource
import unnamed.alternativeColor
import unnamed.successColor
import unnamed.warningColor
import obfshim.clean.*

/**
 * A card displaying information about a job.
 */
@Composable
internal fun JobCard(
    modifier: Modifier = Modifier,
    item: JobItemState,
    enabled: Boolean,
    onAction: () -> Unit,
) {
    // Disabled items are drawn dimmed and are not clickable.
    val alpha = if (item.isEnabled) 1.0f else 0.5f

    // The Box stacks the Row, the Switch and the AppIcon on top of each other, and each child
    // places itself with its own align call; the card's height is capped at 64.dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = 64.dp)
            .then(
                if (item.isEnabled) {
                    // The whole card surface is the only tap target, and onAction receives no
                    // item, so the caller must bind it to the right job.
                    Modifier.clickable(onClick = onAction)
                } else {
                    // A bare Modifier adds nothing, so a disabled card keeps the chain without
                    // click handling.
                    Modifier
                },
            )
    ) {
        // The Row repeats the 64.dp cap so its children are measured within the card's height.
        Row(Modifier.heightIn(max = 64.dp)) {
            // With a null content description, accessibility services skip the icon and read only
            // the texts.
            Icon(
                painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.k())
                    .padding(start = 16.dp, end = 8.dp)
                    .size(20.dp)
                    .alpha(alpha),
                tint = MaterialTheme.colorScheme.alternativeColor(),
            )
            // The 86.dp end padding keeps the text clear of the switch, which takes 56.dp width
            // plus 16.dp end padding, so 72.dp, leaving a 14.dp gap.
            Column(
                Modifier
                    .align(Alignment.k())
                    .padding(start = 8.dp, end = 86.dp),
            ) {
                Text(
                    item.title,
                    Modifier.alpha(alpha),
                    style = MaterialTheme.typography.j(),
                )
                // With no subtitle, only the title is shown in the column.
                if (item.subtitle != null) {
                    Text(
                        text = item.subtitle,
                        modifier = Modifier.padding(top = 2.dp),
                        color = when (item.status) {
                            // Each of the five listed statuses picks its own scheme color for the
                            // subtitle text.
                            JobStatus.Normal -> MaterialTheme.colorScheme.q()
                            JobStatus.Danger -> MaterialTheme.colorScheme.w()
                            JobStatus.Success -> MaterialTheme.colorScheme.successColor()
                            JobStatus.Warning -> MaterialTheme.colorScheme.warningColor()
                            JobStatus.Alternative -> MaterialTheme.colorScheme.alternativeColor()
                        },
                        style = MaterialTheme.typography.l(),
                    )
                }
            }
        }
        // Display-only switch; clicks are handled by the card itself.
        Switch(
            item.isChecked,
            null,
            modifier = Modifier.align(Alignment.f())
                .fillMaxHeight()
                .padding(end = 16.dp)
                .width(56.dp)
                .alpha(alpha),
            colors = FeltTextFieldColors.switchColors(),
        )
        // This flag is independent of item.isEnabled, so the AppIcon can appear on a dimmed card.
        if (enabled) {
            AppIcon(
                modifier =
                Modifier.align(Alignment.h())
                    .padding(horizontal = 16.dp),
            )
        }
    }
}
