package no.callelor.feltlogger.features.settings.settings.model

import no.callelor.feltlogger.features.settings.settings.items.ChecklistGroup
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction

/**
 * One entry of a settings category as the category's page (ui/SettingsContent) draws it; a
 * category's list of entries gives them (SettingCategory.items).
 */
sealed interface SettingsScreenItem

/** A row with its title: a tap on the row sends [primaryButton], its end button [secondaryButton]. */
data class SettingRow(
    val title: String,
    val primaryButton: SettingsAction? = null,
    val secondaryButton: SettingsAction? = null,
) : SettingsScreenItem

/** Two rows shown side by side on a wide screen, one under the other on a narrow one. */
data class SettingRowPair(val first: SettingRow, val second: SettingRow) : SettingsScreenItem

/** Rows that belong together, in one card under an optional [title]. */
data class SettingBlock(val title: String?, val rows: List<SettingRow>) : SettingsScreenItem

/** A full-width button that sends [action], with [description] under it. */
data class ScreenSetting(val title: String, val description: String, val action: SettingsAction) : SettingsScreenItem

/** A card that only informs: a title and its text. */
data class SettingCard(val title: String, val message: String) : SettingsScreenItem

/** A checklist card ([ChecklistGroup]) whose rows send their actions. */
data class SettingCardGroup(val group: ChecklistGroup) : SettingsScreenItem
