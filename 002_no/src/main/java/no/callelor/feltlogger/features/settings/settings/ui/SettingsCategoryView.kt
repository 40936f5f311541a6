/*
 * Draws one SettingCategory: a header with the title and an optional add button, then each item in
 * order. SettingEntry picks a layout for each kind of item: a card per row, a grouped card with
 * dividers, a pair of rows side by side or stacked depending on width, checklists, info cards and
 * control file status. SettingRowView draws a single row. Its taps, its switch and its end button
 * only pass a SettingsAction to onAction; nothing here changes state. The file also exposes
 * ScreenStateViewModel's flows under other names, and ModelResult.data, which throws when there is
 * no data.
 */
package no.callelor.feltlogger.features.settings.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.app.ScreenStateViewModel
import no.callelor.core.ui.compose.components.list.rows.SettingRow
import no.callelor.feltlogger.features.settings.settings.items.Button
import no.callelor.feltlogger.features.settings.settings.items.ChecklistGroup
import no.callelor.feltlogger.features.settings.settings.items.ChecklistItem
import no.callelor.feltlogger.features.settings.settings.items.InfoEntry
import no.callelor.feltlogger.features.settings.settings.items.ControlFileStatus
import no.callelor.feltlogger.features.settings.settings.items.DoubleSetting
import no.callelor.feltlogger.features.settings.settings.items.Setting
import no.callelor.feltlogger.features.settings.settings.items.SettingCategory
import no.callelor.feltlogger.features.settings.settings.items.SettingItem
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import no.callelor.feltlogger.features.settings.settings.items.SettingsGroup
import no.callelor.ui.design.system.widgets.settings.rows.RowLevel
import no.callelor.ui.design.system.widgets.settings.rows.SwitchRowValue
import no.callelor.ui.design.system.widgets.settings.rows.TextRowValue

/** Whether the window is large enough for two columns of settings. */
internal val ScreenStateViewModel.isLargeDisplay: StateFlow<Boolean> get() = largeScreenState

/** The size of the window the settings are drawn in. */
internal val ScreenStateViewModel.systemBarsSize: StateFlow<DpSize> get() = screenSizeState

/** The data of a result that has it; ResultContent composes its content only then. */
internal val <T> ModelResult<T>.data: T
    get() = checkNotNull(dataOrNull) { "No data in $this" }

/**
 * One category of the settings list: its title (with its add button when it has one) and its
 * rows. Pairs of rows stand side by side when the window is wider than 500dp.
 */
@Composable
internal fun SettingsItemUpdate(
    modifier: Modifier,
    category: SettingCategory,
    screenSize: DpSize,
    onAction: (SettingsAction) -> Unit,
) {
    // If categoryTitle is empty, the whole header row is skipped, including the add button even
    // when addIntent is set.
    Column(modifier = modifier.fillMaxWidth()) {
        if (category.categoryTitle.isNotEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 56.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = category.categoryTitle,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The add button is drawn only when the category has an addIntent. Its icon has no
                // content description.
                category.addIntent?.let { action ->
                    IconButton(onClick = { onAction(action) }) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }
                }
            }
        }
        // Items are drawn in list order, with no lazy list, so every item is composed at once.
        category.settingList.forEach { item ->
            SettingEntry(item, screenSize, onAction)
        }
    }
}

/**
 * Draws one item of a category. Each top-level branch adds 16dp of bottom padding to separate it
 * from the next item. Items nested in a group that are not plain rows come back through here, so
 * they get their own card inside the group.
 */
@Composable
private fun SettingEntry(item: SettingItem, screenSize: DpSize, onAction: (SettingsAction) -> Unit) {
    when (item) {
        is Setting -> Card(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            SettingRowView(item, onAction)
        }

        is SettingsGroup -> Card(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            // The header of a group is drawn as plain text, with the subtitle only when it is not
            // empty. A divider separates the header from the rows.
            item.collapsable?.let { header ->
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(header.title, fontWeight = FontWeight.W600, style = MaterialTheme.typography.labelLarge)
                    if (header.subTitle.isNotEmpty()) {
                        Text(header.subTitle, style = MaterialTheme.typography.bodySmall)
                    }
                }
                HorizontalDivider()
            }
            // A divider goes between entries, not before the first one. Plain rows are drawn
            // directly inside the group's card.
            item.settingList.forEachIndexed { index, entry ->
                if (index > 0) HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                when (entry) {
                    is Setting -> SettingRowView(entry, onAction)
                    else -> SettingEntry(entry, screenSize, onAction)
                }
            }
        }

        is DoubleSetting -> if (screenSize.width > 500.dp) {
            // Wide layout, used only when the width is strictly more than 500dp; at exactly 500dp
            // the rows stack. Each card takes half the width, and the 8dp padding on each inner
            // side leaves a 16dp gap between them.
            Row(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
                Card(modifier = Modifier.weight(1f).padding(end = 8.dp)) { SettingRowView(item.setting1, onAction) }
                Card(modifier = Modifier.weight(1f).padding(start = 8.dp)) { SettingRowView(item.setting2, onAction) }
            }
        } else {
            // Narrow layout: setting1 is drawn above setting2, each in its own full-width card.
            Card(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) { SettingRowView(item.setting1, onAction) }
            Card(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) { SettingRowView(item.setting2, onAction) }
        }

        is Button -> renderSettingItem(item = item, onItemAction = onAction)

        is ChecklistGroup -> ChecklistGroupWrapper(Modifier.padding(bottom = 16.dp), item, onAction)

        is ChecklistItem -> Card(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            // A null primary or secondary action leaves that click handler null, so that part of
            // the row sends nothing.
            SettingRow(
                setting = item.row,
                onClick = item.primaryAction?.let { action -> { onAction(action) } },
                onSecondaryClick = item.secondaryAction?.let { action -> { onAction(action) } },
            )
        }

        is InfoEntry -> SettingsItemCard(Modifier.padding(bottom = 16.dp), item)

        is ControlFileStatus -> Card(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            // Shows only the status's title and summary; it has no action.
            Column(modifier = Modifier.padding(16.dp)) {
                Text(item.title, fontWeight = FontWeight.W600, style = MaterialTheme.typography.labelLarge)
                Text(item.summary, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * A settings row: title and subtitle, and at its end the row's switch or its action text. A tap
 * on the row sends its item action; the action text sends the button action (else the item
 * action); the switch sends the item action, which carries the switch's current state.
 */
@Composable
private fun SettingRowView(setting: Setting, onAction: (SettingsAction) -> Unit) {
    // itemIntent is sent by a tap on the row and by the switch. buttonIntent is used only by the
    // text button.
    val row = setting.uiItem
    val rowAction = setting.itemIntent
    // Rows at RowLevel.Info take the secondary container colour. Every other level is drawn on the
    // surface colour.
    val background = if (row.level == RowLevel.Info) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface
    // When itemIntent is null, the row is not clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .clickable(enabled = rowAction != null) { rowAction?.let(onAction) }
            .defaultMinSize(minHeight = 56.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(row.title, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
            // A subtitle that is null or empty adds no second line.
            row.subTitle?.takeIf { it.isNotEmpty() }?.let { subTitle ->
                Text(subTitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        // The switch ignores the new checked value its callback receives and sends the row's
        // action, which carries the state already shown. The switch only changes when the list is
        // rebuilt with new data.
        when (val value = row.value) {
            is SwitchRowValue -> Switch(
                checked = value.checked,
                onCheckedChange = { rowAction?.let(onAction) },
                enabled = rowAction != null,
            )

            is TextRowValue -> {
                // If the row has no buttonIntent, the button sends the row's action. If both are
                // null, the button is disabled.
                val buttonAction = setting.buttonIntent ?: rowAction
                TextButton(onClick = { buttonAction?.let(onAction) }, enabled = buttonAction != null) {
                    Text(value.text)
                }
            }

            // A row without a value has nothing at its end.
            null -> {}
        }
    }
}
