/*
 * Draws one settings-list row from a SettingItemUIModel. ListItem passes onAction to ActionButton
 * as its click handler, along with the enabled flag, which defaults to false. It then fills the
 * button with RowBody. RowBody draws an optional leading icon, a title and subtitle column, and a
 * trailing control chosen by item.type. The trailing control is a separate child of the enclosing
 * box, aligned to its center-end, so it sits over the right edge of the row rather than inside it.
 */
package no.callelor.settings.ui.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.infoIconBackground
import unnamed.infoIconTint
import unnamed.normalIconBackground
import unnamed.normalIconTint
import no.callelor.icon.IconSource
import no.callelor.ui.feedback.StatusIndicator
import no.callelor.ui.theme.ThemeStyles as ThemeDefaults
import no.callelor.design.ui.compose.widgets.status.card.IconType
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.ic_badge
import resources.ic_density
import resources.ic_folder
import resources.ic_forwarder
import resources.ic_harvester
import resources.ic_language
import resources.ic_manual
import resources.ic_person
import resources.ic_position
import resources.ic_share
import resources.ic_support
import resources.ic_theme
import resources.ic_unknown
import resources.ic_update
import resources.ic_users
import obfshim.clean.*

@Composable
fun ListItem(modifier: Modifier = Modifier, item: SettingItemUIModel, enabled: Boolean = false, onAction: (() -> Unit)? = null, onSecondaryAction: (() -> Unit)? = null) = ActionButton(
    modifier = modifier,
    enabled = enabled,
    onClick = onAction,
    content = { RowBody(item, onAction, onSecondaryAction) }
)

/**
 * The BoxScope receiver is what lets the trailing controls call align(Alignment.CenterEnd).
 * Because the Row and the trailing control share the box, the column's end padding must leave room
 * for that control.
 */
@Composable
private fun BoxScope.RowBody(
    item: SettingItemUIModel,
    onAction: (() -> Unit)?,
    onSecondaryAction: (() -> Unit)?
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Most icons come from Res. Map, Ruler, Fullscreen and Delete come from IconSource
        // instead. None yields null, which skips the icon entirely.
        val icon: DrawableResource? = when (item.iconType) {
            IconType.Users -> Res.drawable.ic_users
            IconType.Support -> Res.drawable.ic_support
            IconType.Density -> Res.drawable.ic_density
            IconType.Update -> Res.drawable.ic_update
            IconType.Folder -> Res.drawable.ic_folder
            IconType.Person -> Res.drawable.ic_person
            IconType.Badge -> Res.drawable.ic_badge
            IconType.Position -> Res.drawable.ic_position
            IconType.Harvester -> Res.drawable.ic_harvester
            IconType.Language -> Res.drawable.ic_language
            IconType.Theme -> Res.drawable.ic_theme
            IconType.Manual -> Res.drawable.ic_manual
            IconType.Forwarder -> Res.drawable.ic_forwarder
            IconType.Unknown -> Res.drawable.ic_unknown
            IconType.Map -> IconSource.Map.resource
            IconType.Ruler -> IconSource.RulerTool.resource
            IconType.Fullscreen -> IconSource.Fullscreen.resource
            IconType.Delete -> IconSource.Delete.resource
            IconType.Share -> Res.drawable.ic_share
            IconType.None -> null
        }
        // When the icon is skipped, the title column still keeps its own 16dp start padding.
        icon?.let {
            ItemIcon(
                modifier = Modifier.padding(start = 16.dp),
                painter = painterResource(it),
                backgroundColor = when (item.iconColorBackground) {
                    // Background and tint are both keyed on iconColorBackground. Any value other
                    // than Info or Normal falls through to the else branches in both places.
                    IconColorBackground.Info -> MaterialTheme.colorScheme.infoIconBackground()
                    IconColorBackground.Normal -> MaterialTheme.colorScheme.normalIconBackground()
                    else -> Color.g()
                },
                tint = when (item.iconColorBackground) {
                    IconColorBackground.Info -> MaterialTheme.colorScheme.infoIconTint()
                    IconColorBackground.Normal -> MaterialTheme.colorScheme.normalIconTint()
                    else -> MaterialTheme.colorScheme.q()
                },
            )
        }
        // The end padding is sized to the trailing control. For a toggle, the switch takes 16dp
        // padding plus 56dp width, which is 72dp and fits inside the 86dp reserved. LoadingItem
        // has no branch here, so it gets the 64dp default, which covers its 16dp padding plus the
        // 24dp spinner.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    // leaves room for the trailing control of each item type
                    end = when (item.type) {
                        is ButtonItem -> 132.dp
                        is ToggleItem -> 86.dp
                        is TextItem -> 86.dp
                        is StatusItem -> 92.dp
                        is SpacerItem -> 0.dp
                        else -> 64.dp
                    },
                    top = 16.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = item.title, style = MaterialTheme.typography.m())
            // The subtitle is shown only when it is non-empty. errorSubTitle picks w() instead of
            // q() for its colour.
            if (item.subTitle.isNotEmpty()) {
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = item.subTitle,
                    color = if (item.errorSubTitle) MaterialTheme.colorScheme.w() else MaterialTheme.colorScheme.q(),
                    style = MaterialTheme.typography.l(),
                )
            }
        }
    }
    // Each branch relies on the smart cast of item.type, which is how it can read fields such as
    // text, value or toggleOnOff.
    when (item.type) {
        is ButtonItem -> {
            // This button calls onSecondaryAction, not onAction, so it can act separately from
            // tapping the row. If the callback is null, the click does nothing.
            OutlinedButton(
                modifier = Modifier.padding(end = 16.dp).align(Alignment.CenterEnd),
                onClick = { onSecondaryAction?.invoke() },
                content = {
                    Text(item.type.text)
                }
            )
        }

        is StatusItem -> {
            // The indicator gets true only when statusPermission equals Ok; every other value
            // gives false. Its click runs the same onAction as the row.
            StatusIndicator(
                modifier = Modifier.padding(end = 16.dp).align(Alignment.CenterEnd),
                status = item.type.statusPermission == StatusPermission.Ok,
                onClick = { onAction?.invoke() }
            )
        }

        is ToggleItem -> {
            // onCheckedChange is null, so the switch never changes by itself. It only mirrors
            // toggleOnOff, and a change must come through a new model value.
            Switch(
                modifier = Modifier.padding(end = 16.dp).width(56.dp).fillMaxWidth().align(Alignment.CenterEnd),
                checked = item.type.toggleOnOff,
                onCheckedChange = null,
                enabled = item.type.toggleEnabled,
                colors = ThemeDefaults.switchColors()
            )
        }

        is TextItem -> {
            // The value text uses the same typography as the title.
            Text(
                modifier = Modifier.padding(end = 16.dp).align(Alignment.CenterEnd),
                text = item.type.value,
                style = MaterialTheme.typography.m()
            )
        }

        // LoadingItem and SpacerItem are matched by equality rather than by an is check.
        LoadingItem -> {
            CircularProgressIndicator(
                modifier = Modifier.padding(end = 16.dp).size(24.dp).align(Alignment.CenterEnd),
                strokeWidth = 2.dp
            )
        }

        // A spacer draws nothing at the end and gets 0dp end padding on its column.
        SpacerItem -> {
        }
    }
}
