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
)
