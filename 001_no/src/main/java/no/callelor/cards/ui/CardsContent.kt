/*
 * Renders a CardsUiModel as a vertical list of Material cards. Each card draws its rows as a
 * column, and each row lays its Text and Badge items side by side. The one onClick callback is
 * passed down unchanged and receives the id of the card that was tapped.
 */
package no.callelor.cards.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import no.callelor.badge.ui.Badge
import org.jetbrains.compose.resources.painterResource
import unnamed.softTextColor
import obfshim.clean.*

@Composable
fun CardsContent(
    modifier: Modifier,
    cards: CardsUiModel,
    onClick: ((String) -> Unit)? = null,
) {
    Column(modifier) {
        // Each card also has 16dp bottom padding, so this spacer gives a 16dp gap above the first
        // card, matching the gap between cards.
        Spacer(Modifier.height(16.dp))
        for (card in cards.cards) {
            CardView(
                Modifier,
                card,
                onClick,
            )
        }
    }
}

@Composable
private fun CardView(
    modifier: Modifier,
    card: Card,
    onClick: ((String) -> Unit)?,
) {
    // When onClick is null the card is disabled and ignores taps; otherwise a tap reports this
    // card's id.
    Card(
        { onClick?.invoke(card.id) },
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        enabled = onClick != null,
        content = {
            Column(
                Modifier
                    .padding(horizontal = 8.dp, vertical = 16.dp),
            ) {
                for (row in card.rows) {
                    // Rows receive the modifier passed into CardView, not the padded chain built
                    // for the card itself.
                    RowView(modifier, row)
                }
            }
        }
    )
}

@Composable
private fun RowView(
    modifier: Modifier,
    row: Row,
) {
    // Explicit imports win over same-package names, so Row/Text/Badge calls below
    // resolve to the composables while `is Text` / `is Badge` refer to the row item classes.
    Row(modifier) {
        for (rowItem in row.items) {
            when (rowItem) {
                is Text -> {
                    TextView(Modifier.padding(horizontal = 8.dp), rowItem)
                }
                is Badge -> {
                    // Weight 1 makes badges share the width left over after the unweighted text
                    // items; for example, one text plus two badges gives each badge half of that
                    // remaining width.
                    Badge(
                        Modifier
                            .weight(1.0f)
                            .padding(horizontal = 4.dp)
                            .padding(top = 8.dp),
                        rowItem.uiModel,
                    )
                }
            }
        }
    }
}

@Composable
private fun TextView(
    modifier: Modifier,
    item: Text,
) {
    // NORMAL and BOLD use the same color; only SOFT switches to softTextColor.
    val color = when (item.weight) {
        TextWeight.NORMAL -> MaterialTheme.colorScheme.q
        TextWeight.SOFT -> MaterialTheme.colorScheme.softTextColor
        TextWeight.BOLD -> MaterialTheme.colorScheme.q
    }
    Row(modifier) {
        val icon = item.icon
        if (icon != null) {
            // The icon has no content description, so it is treated as decorative, and it is
            // tinted with the text color.
            Icon(
                painterResource(icon.provide()),
                null,
                Modifier.padding(end = 4.dp).size(24.dp),
                color,
            )
        }
        Text(
            item.text,
            color = color,
            fontWeight = when (item.weight) {
                // NORMAL and SOFT use the same font weight, so SOFT text stands apart by color
                // alone; only BOLD differs.
                TextWeight.NORMAL -> FontWeight.e
                TextWeight.SOFT -> FontWeight.e
                TextWeight.BOLD -> FontWeight.g
            },
        )
    }
}
