package no.callelor.feltlogger.features.settings.settings.items

/**
 * A titled group of settings; addIntent is null when the group offers no add action.
 */
data class SettingCategory(
    val categoryTitle: String,
    val settingList: List<SettingItem>,
    val addIntent: SettingsAction? = null
)
