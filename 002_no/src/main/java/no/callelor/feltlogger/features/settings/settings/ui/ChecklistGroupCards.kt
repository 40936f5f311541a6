/*
 * Renders a settings checklist group as a card: an optional header built from the group's contact
 * entry, followed by the group's entries while the card is expanded. The expansion flag is saved
 * per header value, so it survives recomposition and configuration changes. Tapping the card
 * toggles the flag only when a header exists. Each entry is dispatched by its runtime type to a
 * row, a button renderer or an info card, and every user action goes back through the single
 * onItemAction callback. The header mirrors the same flag through its bottom border and its
 * expand/collapse icon.
 */
package no.callelor.feltlogger.features.settings.settings.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import no.callelor.shared.ui.compose.components.divider.AppDivider as ListDivider
import no.callelor.core.ui.compose.components.list.avatar.Avatar
import no.callelor.core.ui.compose.components.list.rows.SettingIcon
import no.callelor.core.ui.compose.components.list.rows.SettingRow
import no.callelor.ui.compose.common.dimens.Dimens
import no.callelor.design.compose.ui.util.SideBorder as BorderLine
import no.callelor.design.compose.ui.util.sideBorders as sideBorder
import no.callelor.feltlogger.features.settings.settings.items.Button as ActionEntry
import no.callelor.feltlogger.features.settings.settings.items.ChecklistGroup
import no.callelor.feltlogger.features.settings.settings.items.ChecklistItem
import no.callelor.feltlogger.features.settings.settings.items.ContactEntry
import no.callelor.feltlogger.features.settings.settings.items.InfoEntry
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction

import org.jetbrains.compose.resources.painterResource

import resources.Res
import resources.ic_collapse
import resources.ic_expand

@Composable
fun ChecklistGroupWrapper(
    modifier: Modifier = Modifier,
    group: ChecklistGroup,
    onItemAction: (SettingsAction) -> Unit,
) {
    // Groups without a header start expanded and cannot be collapsed
    var isExpanded by rememberSaveable(group.headerInfo) { mutableStateOf(group.headerInfo == null) }
    // A highlighted header forces the card open. The effect's key is a constant string, so it runs
    // once when this branch enters composition. A later collapse by the user is not undone while
    // the branch stays composed.
    if (group.headerInfo?.expandAndHighlight == true) {
        LaunchedEffect("expand_and_highlight") {
            isExpanded = true
        }
    }
    // Clipping comes before clickable so the ripple follows the rounded card shape.
    // animateContentSize animates the height change when entries appear or disappear.
    Card(
        modifier = modifier
            .animateContentSize()
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .clickable(enabled = group.headerInfo != null) { isExpanded = !isExpanded },
    ) {
        Column(
            modifier = Modifier
                .animateContentSize()
                .defaultMinSize(minHeight = 64.dp)
                .fillMaxWidth()
        ) {
            // The header receives the same expansion flag, so its border and icon stay in step
            // with whether entries are shown.
            group.headerInfo?.let { contact ->
                ContactDetails(contact = contact, isExpanded = isExpanded)
            }
            if (isExpanded) {
                // The last index is taken over the whole settings list, whatever each entry's
                // type. For three entries, lastIndex is 2, so only the entry at index 2 counts as
                // last.
                group.settings.forEachIndexed { index, item ->
                    val isLastItem = index == group.settings.lastIndex
                    when (item) {
                        is ChecklistItem -> {
                            // A click lambda is built only when the matching action exists;
                            // otherwise null is passed for that click. The row is never shown as
                            // selected here.
                            SettingRow(
                                setting = item.row,
                                selected = false,
                                onClick = if (item.primaryAction != null) {
                                    { onItemAction(item.primaryAction) }
                                } else {
                                    null
                                },
                                onSecondaryClick = if (item.secondaryAction != null) {
                                    { onItemAction(item.secondaryAction) }
                                } else {
                                    null
                                },
                            )
                            // Dividers go only between entries and only when the row asks for one.
                            // For example, three ChecklistItems with showDivider true get dividers
                            // after the first and second items but not the third.
                            if (!isLastItem && item.row.showDivider) {
                                ListDivider(Modifier.padding(horizontal = 16.dp))
                            }
                        }
                        is ActionEntry -> {
                            // Button entries are drawn by the shared renderer and report clicks
                            // through the same callback as checklist rows.
                            renderSettingItem(
                                item = item,
                                onItemAction = onItemAction,
                            )
                        }
                        is InfoEntry -> {
                            // Info entries get 16dp of bottom padding, separating them from
                            // whatever follows inside the card.
                            SettingsItemCard(
                                modifier = Modifier.padding(bottom = 16.dp),
                                item = item,
                            )
                        }
                        else -> {
                            Text("Not impl")
                        }
                    }
                }
            }
        }
    }
}

// region Sub components
@Composable
private fun ContactDetails(
    contact: ContactEntry,
    isExpanded: Boolean,
) {
    // The Box layers the hours badge and the icon over the end of the row. The text column's extra
    // 64dp end padding keeps the title and subtitle from running under the icon.
    Box(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .sideBorder(
                    bottom = BorderLine(
                        if (isExpanded) {
                            // The bottom border is drawn only while expanded, separating the
                            // header from the entries below. When collapsed, its width is 0dp, so
                            // the card shows no line.
                            Dimens.borderWidth
                        } else {
                            0.dp
                        },
                        MaterialTheme.colorScheme.outlineVariant,
                    )
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon and avatar are checked independently, so a contact with both shows both, each
            // inset 16dp from the start.
            if (contact.icon != null) {
                SettingIcon(Modifier.padding(start = 16.dp), painterResource(contact.icon))
            }
            if (contact.avatar != null) {
                Avatar(Modifier.padding(start = 16.dp), 32.dp, contact.avatar)
            }
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .padding(end = 64.dp),
            ) {
                Text(
                    text = contact.title,
                    fontWeight = FontWeight.W600,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge,
                )
                // An empty subtitle is skipped entirely, so a header with only a title adds no
                // extra line or 2dp gap.
                if (contact.subtitle.isNotEmpty()) {
                    Text(
                        modifier = Modifier.padding(top = 2.dp),
                        text = contact.subtitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        // The hours badge is inset 54dp from the end, placing it to the left of the icon, which is
        // inset 16dp.
        contact.hours?.let { hours ->
            Text(
                modifier = Modifier
                    .padding(end = 54.dp)
                    .background(MaterialTheme.colorScheme.badgeContainer(), RoundedCornerShape(14.dp))
                    .padding(horizontal = 14.dp, vertical = 4.dp)
                    .align(Alignment.CenterEnd),
                text = hours,
                color = MaterialTheme.colorScheme.onBadgeContainer(),
            )
        }
        // Shows the expand icon while collapsed and the collapse icon while expanded.
        Icon(
            painter = painterResource(if (!isExpanded) Res.drawable.ic_expand else Res.drawable.ic_collapse),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp),
        )
    }
}
// endregion
