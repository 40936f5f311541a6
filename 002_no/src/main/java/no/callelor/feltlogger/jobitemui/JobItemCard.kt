/*
 * Draws one job item as a full-width card: the supplier name as a heading, a wrapping row of
 * icon-and-text entries for the trade order number, ownership mark and description, then the
 * service type and status through JobItemDetails. The isExpanded flag decides where JobItemDetails
 * goes. When collapsed it sits under the entries inside the column. When expanded it moves to a
 * box at the card's centre end, and the heading and entries reserve 168dp of end padding for it.
 * InfoRow is the shared layout for each entry.
 */
package no.callelor.feltlogger.jobitemui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.OptionalHolder
import app.resources.addedIcon
import no.callelor.status.message.StatusMessage as IconView
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import shared.resources.SharedDrawableGroup
import shared.resources.SharedDrawables
import shared.resources.SharedDrawablesExtra

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun JobItemCard(
    item: JobItemUiModel,
    isExpanded: Boolean,
) {
    // Box stacks its children rather than placing them in sequence, so the added icon, the column
    // and the expanded details box are all laid over the same area and positioned only by their
    // alignment; the vertical padding grows from 12dp to 16dp whenever a status is present.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = if (item.status != null) 16.dp else 12.dp,
            ),
    ) {
        // Aligned to the centre end on top of the column instead of taking space within it.
        if (item.isAdded) {
            Icon(
                painter = painterResource(OptionalHolder.addedIcon),
                contentDescription = "Added",
                modifier = Modifier
                    .align(Alignment.CenterEnd),
            )
        }

        // When expanded, room is kept at the end for the details box
        val endPadding = if (isExpanded) 168.dp else 16.dp

        Column {
            Text(
                text = item.originalSupplierName,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Medium,
                ),
                textAlign = TextAlign.Left,
                modifier = Modifier.padding(end = endPadding),
            )

            // Entries that do not fit on one line wrap onto a new line, with 8dp between entries
            // and 4dp between lines; the same endPadding as the heading keeps them clear of the
            // expanded details.
            FlowRow(
                modifier = Modifier
                    .padding(top = 4.dp, end = endPadding, bottom = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The trade order entry is always shown and is the only one with a label, e.g.
                // name "Order" and value "123" render as "Order: 123".
                InfoRow(
                    icon = SharedDrawables.tradeOrderIcon(SharedDrawableGroup),
                    label = item.connectedTradeOrderNum.name,
                    text = item.connectedTradeOrderNum.value,
                )

                // Only the value of the ownership mark is shown, with no label; the entry is left
                // out when the mark is null.
                item.ownerShipMark?.let {
                    InfoRow(text = it.value, icon = SharedDrawables.ownershipIcon(SharedDrawableGroup))
                }
                item.description?.let {
                    InfoRow(text = it, icon = SharedDrawablesExtra.descriptionIcon(SharedDrawableGroup))
                }
            }

            // Collapsed: additional details below the FlowRow
            if (!isExpanded) {
                // Collapsed cards show the details inside the column, under the wrapping entries.
                JobItemDetails(item = item)
            }
        }

        // Expanded: additional details at the end of the card
        if (isExpanded) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd),
            ) {
                JobItemDetails(item = item)
            }
        }
    }
}

/**
 * Emits the service type text and then the status, each only when non-null, so with both null it
 * draws nothing; it adds no container of its own, so the caller's layout arranges the two
 * children.
 */
@Composable
private fun JobItemDetails(item: JobItemUiModel) {
    // Only the value of the service type is shown, and only when both the pair and its value are
    // non-null.
    item.serviceType?.value?.let { serviceType ->
        Text(
            text = serviceType,
            style = MaterialTheme.typography.labelLarge.copy(
                fontSize = 14.sp,
            ),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Left,
            modifier = Modifier.padding(top = 2.dp, end = 16.dp, bottom = 2.dp),
        )
    }
    item.status?.let { status ->
        IconView(
            Modifier.padding(top = 4.dp, end = 16.dp),
            status,
        )
    }
}

/**
 * Lays out an optional icon, an optional label and the text in one vertically centred row; the
 * modifier goes to both text elements, not to the row.
 */
@Composable
private fun InfoRow(
    modifier: Modifier = Modifier,
    text: String,
    icon: DrawableResource? = null,
    label: String? = null,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // Aligned to the top of the row instead of the centre, so the icon stays beside the
            // first line when the text wraps to a second line.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Top)
                    .padding(top = 2.dp, end = 6.dp)
                    .size(18.dp),
            )
        }
        if (label != null) {
            Text(
                text = "$label: ",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurface,
                modifier = modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
        // Text longer than two lines is cut off with an ellipsis.
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurface,
            modifier = modifier,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
