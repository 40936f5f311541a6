/*
 * Shows a tooltip that the caller controls above any content, drawing the tooltip as a tinted card
 * with padded text. BadgeSurface passes its state, modifier and content to BasicTooltipBox, whose
 * tooltip slot calls BadgeContainer, which picks card colors and wraps BadgeLabel.
 */
package no.callelor.ui.badge

import androidx.compose.foundation.BasicTooltipBox
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import no.callelor.color.colorForRole
import no.callelor.color.colorWithBackground
import no.callelor.common.model.badge.BadgeColor

// Anchors `content` to a plain tooltip that shows `label` on a card tinted by `color`.
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun BadgeSurface(
    modifier: Modifier = Modifier,
    tooltipState: BasicTooltipState,
    comment: String,
    badgeColor: BadgeColor? = BadgeColor.ContainerSurfaceNoneClickable,
    content: @Composable () -> Unit,
) {
    // Visibility follows only the caller's tooltipState, so the caller must remember and show it;
    // the modifier applies to the anchor, not the popup.
    BasicTooltipBox(
        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
        tooltip = { BadgeContainer(badgeColor, comment) },
        state = tooltipState,
        modifier = modifier,
        content = content,
    )
}

// ─── Internals ─────────────────────────────────────────────────────────
@Composable private fun BadgeContainer(color: BadgeColor?, label: String) {
    // Container and content colors both come from the same nullable color, so a null reaches both
    // extension calls.
    Card(
        colors = CardDefaults.cardColors(
            containerColor = color.colorWithBackground(),
            contentColor = color.colorForRole(),
        ),
    ) {
        BadgeLabel(label)
    }
}

@Composable private fun BadgeLabel(label: String) {
    // The padding sits inside the card, keeping the text off its edges.
    Text(
        text = label,
        modifier = Modifier.padding(8.dp),
    )
}
