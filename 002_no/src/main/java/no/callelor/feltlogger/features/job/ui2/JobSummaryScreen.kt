/*
 * Draws a warning card for a NotLoggedInToCurrentJobs item and turns each button tap into one of
 * that item's intents passed to onAction. The item supplies the message and both intents, and the
 * composable keeps no state of its own. Whatever onAction returns is discarded.
 */
package no.callelor.feltlogger.features.job.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import unnamed.cardBackground
import no.callelor.ui.compose.common.dimens.Dimens as AppTheme
import no.callelor.feltlogger.features.job.action.Intent
import no.callelor.feltlogger.features.job.action.NotLoggedInToCurrentJobs
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import resources.Res
import resources.ic_map
import resources.warning
import resources.Res as SharedRes
import shared.deleteJob

/**
 * Card showing the item's message with an icon, followed by two buttons
 * that send the item's primary and secondary action to [onAction].
 */
@Composable
internal fun JobSummaryCard(
    modifier: Modifier,
    item: NotLoggedInToCurrentJobs,
    onAction: (Intent) -> Any,
) {
    // Read once so the icon tint and both button labels follow the theme's onSurface colour
    // together.
    val contentColor = MaterialTheme.colorScheme.onSurface
    // The first padding lies outside the background and gives 16dp margins at the sides and
    // bottom. The 12dp padding comes after the rounded background, so it insets the content inside
    // the card.
    Column(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .background(MaterialTheme.colorScheme.cardBackground, RoundedCornerShape(AppTheme.cornerRadius))
            .padding(12.dp)
    ) {
        Row {

            // The 4dp start padding adds to the card's 12dp inset, and the 8dp end padding
            // separates the icon from the message.
            Icon(
                imageVector = vectorResource(Res.drawable.warning),
                contentDescription = "",
                modifier = Modifier.padding(start = 4.dp, end = 8.dp).align(Alignment.CenterVertically),
                tint = contentColor
            )

            Text(
                text = item.message,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = contentColor,
                fontWeight = FontWeight.W600,
                style = MaterialTheme.typography.labelLarge
            )
        }

        // Inside the Column this spacer adds 16dp between the message row and the buttons.
        Spacer(modifier = Modifier.size(16.dp))

        Row {
            // This sends item.loginIntent. Its label comes from the shared string resource ic_map.
            OutlinedButton(
                onClick = { onAction(item.loginIntent) },
                colors = ButtonDefaults.buttonColors(containerColor = Color.Green),
                content = {
                    Text(
                        stringResource(Res.string.ic_map),
                        color = contentColor
                    )
                }
            )

            // Inside the Row this spacer adds a 16dp horizontal gap between the two buttons.
            Spacer(modifier = Modifier.size(16.dp))

            // This sends item.deleteIntent. ButtonDefaults.buttonColors replaces OutlinedButton's
            // transparent container with green, matching the first button.
            OutlinedButton(
                colors = ButtonDefaults.buttonColors(containerColor = Color.Green),
                onClick = { onAction(item.deleteIntent) },

                content = {
                    Text(
                        stringResource(SharedRes.string.deleteJob),
                        color = contentColor
                    )
                }
            )

        }
    }
}
