package no.callelor.feltlogger.features.settings.settings.items

import no.callelor.core.ui.compose.components.list.rows.SettingRowItem

/**
 * One row of a checklist card: what the row shows, the action of a tap on the row and the action
 * of its end button; a null action leaves that part without one.
 */
data class ChecklistItem(
    val row: SettingRowItem,
    val primaryAction: SettingsAction? = null,
    val secondaryAction: SettingsAction? = null,
) : SettingItem()
