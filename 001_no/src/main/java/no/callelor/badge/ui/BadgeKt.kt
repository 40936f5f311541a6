/*
 * Draws a status badge as a rounded, colored box whose click can open a tooltip with the badge's
 * description. Badge owns a coroutine scope and a tooltip state, gives that state to BadgeSurface
 * with the description and color, and gives the same state to showTooltip when clicked.
 * BadgeContent draws the optional icon and the label inside the surface. The background uses
 * RoleColors.colorWithBackground, and the icon and text use RoleColors.colorForRole, both keyed by
 * the model's color.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package no.callelor.badge.ui

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberBasicTooltipState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import no.callelor.color.RoleColors
import no.callelor.ui.badge.BadgeSurface
import org.jetbrains.compose.resources.painterResource

/**
 * Clickable status badge; a click shows the description as a tooltip when it isn't blank.
 */
@Composable
fun Badge(modifier: Modifier, uiModel: BadgeUiModel) {
    val scope = rememberCoroutineScope()
    // This one state is shared by BadgeSurface and the click handler, so show() acts on the state
    // the surface was given.
    val tooltipState = rememberBasicTooltipState()

    // Modifier order matters: background and clickable come before padding, so both the fill and
    // the click area cover the padded region.
    Box(
        modifier = modifier
            .background(RoleColors.colorWithBackground(uiModel.color), RoundedCornerShape(16.dp))
            .clickable { showTooltip(scope, uiModel, tooltipState) }
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        BadgeSurface(Modifier, tooltipState, uiModel.description, uiModel.color) {
            BadgeContent(uiModel)
        }
    }
}

private fun showTooltip(
    scope: CoroutineScope,
    badge: BadgeUiModel,
    tooltipState: BasicTooltipState,
) {
    // show() on the tooltip state is a suspend call, so it runs in the composition's scope. A
    // blank or whitespace-only description means the click starts a coroutine that never shows the
    // tooltip.
    scope.launch {
        if (badge.description.isNotBlank()) {
            tooltipState.show()
        }
    }
}

@Composable
private fun BadgeContent(uiModel: BadgeUiModel) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, the row holds only the text. The icon has no content description, so only
        // the label text is given for accessibility.
        uiModel.icon?.let { iconSource ->
            Icon(
                painter = painterResource(iconSource.resource),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(18.dp),
                tint = RoleColors.colorForRole(uiModel.color),
            )
        }
        // Uses the same role color as the icon tint, so icon and label always match.
        Text(
            text = uiModel.text,
            color = RoleColors.colorForRole(uiModel.color),
            fontSize = 13.sp,
        )
    }
}
