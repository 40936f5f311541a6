package no.callelor.feltlogger.features.settings.settings.items

import no.callelor.feltlogger.features.settings.settings.model.ScreenSetting
import no.callelor.feltlogger.features.settings.settings.model.SettingBlock
import no.callelor.feltlogger.features.settings.settings.model.SettingCard
import no.callelor.feltlogger.features.settings.settings.model.SettingCardGroup
import no.callelor.feltlogger.features.settings.settings.model.SettingRow
import no.callelor.feltlogger.features.settings.settings.model.SettingRowPair
import no.callelor.feltlogger.features.settings.settings.model.SettingsScreenItem

/**
 * A titled group of settings; addIntent is null when the group offers no add action.
 */
data class SettingCategory(
    val categoryTitle: String,
    val settingList: List<SettingItem>,
    val addIntent: SettingsAction? = null
) {
    /** The category's title, shown over its entries. */
    val title: String get() = categoryTitle

    /** The action of the button beside the title (adding an entry), null for none. */
    val primaryAction: SettingsAction? get() = addIntent

    /** The entries as the category's page draws them, in list order. */
    val items: List<SettingsScreenItem> get() = settingList.map { it.toScreenItem() }
}

private fun Setting.toRow() = SettingRow(uiItem.title, primaryButton = itemIntent, secondaryButton = buttonIntent)

private fun SettingItem.toScreenItem(): SettingsScreenItem = when (this) {
    is Setting -> toRow()
    is DoubleSetting -> SettingRowPair(setting1.toRow(), setting2.toRow())
    // A group's rows are its settings; the loader puts nothing else in a group.
    is SettingsGroup -> SettingBlock(collapsable?.title, settingList.filterIsInstance<Setting>().map { it.toRow() })
    is Button -> ScreenSetting(title, info, intent)
    is ControlFileStatus -> SettingCard(title, summary)
    is ChecklistGroup -> SettingCardGroup(this)
    is ChecklistItem -> SettingRow(row.title, primaryButton = primaryAction, secondaryButton = secondaryAction)
    is InfoEntry -> SettingCard(title, message)
}
