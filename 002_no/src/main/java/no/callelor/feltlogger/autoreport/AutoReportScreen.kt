/*
 * Draws one auto-report suggestion as a card, with an icon on the left, the model's title and
 * date, and a pick button on the right. Pressing the button passes the model's prepared
 * PickVolumeFile to the caller, and the screen holds no state of its own.
 */
package no.callelor.feltlogger.autoreport

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import resources.Res
import app.resources.ic_volume_file
import app.resources.pick_volume_file
import unnamed.cardAccent
import unnamed.cardContainer
import no.callelor.designsystem.card.appCardElevation
import no.callelor.feltlogger.datasources.skogdata.reportvolume.ReportVolumeArgument.PickVolumeFile
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Whatever onPick returns is ignored, so any handler that takes the PickVolumeFile fits. The
 * caller's modifier is kept and full width plus outer padding are added after it.
 */
@Composable
fun AutoReportScreen(
    modifier: Modifier = Modifier,
    model: AutoReportUIModel,
    onPick: (PickVolumeFile) -> Any?,
) {
    // Top padding is zero, so the 16dp bottom padding is what separates stacked cards.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 0.dp, bottom = 16.dp, start = 16.dp, end = 18.dp),
        elevation = appCardElevation(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.cardContainer(),
            contentColor = MaterialTheme.colorScheme.cardAccent(),
        ),
    ) {
        // A Box draws its children on top of each other, so the icon, text and button get their
        // places from padding and alignment. CenterStart applies to the icon and text column, and
        // the button overrides it with CenterEnd.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Icon(
                modifier = Modifier.size(38.dp),
                painter = painterResource(Res.drawable.ic_volume_file),
                contentDescription = "",
            )

            // Start padding 46dp clears the 38dp icon with an 8dp gap. End padding 86dp leaves
            // room for the 78dp button plus 8dp, so long titles wrap instead of running under the
            // button.
            Column(
                modifier = Modifier.padding(start = 46.dp, end = 86.dp),
            ) {
                Text(
                    text = model.title,
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = model.date,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The 78dp width is matched by the text column's 86dp end padding, so change both
            // together. The border and label use the card's accent color on a transparent
            // background.
            OutlinedButton(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .width(78.dp),
                contentPadding = PaddingValues(8.dp),
                border = BorderStroke(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.cardAccent()
                ),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = MaterialTheme.colorScheme.cardAccent(),
                ),
                onClick = { onPick(model.pickVolumeFile) },
            ) {
                // The label comes from a string resource rather than the model.
                Text(text = stringResource(Res.string.pick_volume_file))
            }
        }
    }
}
