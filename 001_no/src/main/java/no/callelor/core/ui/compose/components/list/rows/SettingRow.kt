package no.callelor.core.ui.compose.components.list.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import no.callelor.ui.design.system.widgets.settings.rows.RowValue
import no.callelor.ui.design.system.widgets.settings.rows.SwitchRowValue
import no.callelor.ui.design.system.widgets.settings.rows.TextRowValue
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * What a list row of settings shows: an optional icon, the title and a line under it, and at its
 * end a switch or an action text. [showDivider] asks for a line under the row.
 */
data class SettingRowItem(
    val title: String,
    val subtitle: String? = null,
    val icon: DrawableResource? = null,
    val value: RowValue? = null,
    val showDivider: Boolean = true,
)

/** The icon at the start of a settings row, 24dp, in the row's text colour. */
@Composable
fun SettingIcon(modifier: Modifier = Modifier, painter: Painter) {
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * A settings row. A tap on the row calls [onClick]; the switch or the action text at its end
 * calls [onSecondaryClick], or [onClick] when there is none. Parts without a callback take no
 * taps. A [selected] row sits on the secondary container colour.
 */
@Composable
fun SettingRow(
    modifier: Modifier = Modifier,
    setting: SettingRowItem,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    val endAction = onSecondaryClick ?: onClick
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface)
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .defaultMinSize(minHeight = 56.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        setting.icon?.let { icon -> SettingIcon(Modifier.padding(end = 16.dp), painterResource(icon)) }
        Column(modifier = Modifier.weight(1f)) {
            Text(setting.title, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
            setting.subtitle?.takeIf { it.isNotEmpty() }?.let { subtitle ->
                Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        when (val value = setting.value) {
            is SwitchRowValue -> Switch(
                checked = value.checked,
                onCheckedChange = { endAction?.invoke() },
                enabled = endAction != null,
            )

            is TextRowValue -> TextButton(onClick = { endAction?.invoke() }, enabled = endAction != null) {
                Text(value.text)
            }

            null -> {}
        }
    }
}
