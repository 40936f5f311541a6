package no.callelor.feltlogger.features.settings.settings.items

/**
 * A list of settings rows with a optional header
 *
 * @param collapsable what to show as title for [settingList] and if it is collapsable
 * @param settingList list of settings to group
 */
data class SettingsGroup(val collapsable: Collapsable? = null, val settingList: List<SettingItem>) : SettingItem()
