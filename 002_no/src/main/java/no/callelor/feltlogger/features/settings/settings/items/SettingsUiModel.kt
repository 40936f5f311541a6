package no.callelor.feltlogger.features.settings.settings.items

import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert

/**
 * State of the whole settings screen; the nullable fields are null when there is nothing to scroll
 * to, link or alert.
 */
data class SettingsUiModel(
    val settingCategories: List<SettingCategory>,
    val appVersion: String,
    val scrollToCategoryIndex: Int?,
    val addFeltBoksDeepLink: AddFeltBoksDeepLink?,
    val launcherUpdateAlert: LauncherUpdateAlert?
) {
    /** The subtitle under the screen's title: the program's name and version. */
    val title: String get() = appVersion

    /** The category the screen scrolls to, by its index in [list]; null for none. */
    val scrollTarget: Int? get() = scrollToCategoryIndex

    /** The categories, in the order they are shown. */
    val list: List<SettingCategory> get() = settingCategories

    /** The notice shown over the list: the launcher's update alert, null when there is none. */
    val error: String?
        get() = launcherUpdateAlert?.let { alert -> listOfNotNull(alert.title, alert.message).joinToString(": ") }
}
