/*
 * Holds what one settings screen build needs: a category, extra items, a forwarder flag and an
 * optional launcher alert.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert
import no.callelor.feltlogger.features.settings.settings.items.SettingCategory
import no.callelor.feltlogger.features.settings.settings.items.SettingItem

/**
 * SettingsRepository.observeSettings sets isOnlyForwarder to true only for the Forwarder role.
 */
data class PlatformSettingsDto(
    val settingsCategory: SettingCategory,
    val additionalAppSettingsUiModel: List<SettingItem>,
    val isOnlyForwarder: Boolean,
    val launcherUpdateAlert: LauncherUpdateAlert?,
)
