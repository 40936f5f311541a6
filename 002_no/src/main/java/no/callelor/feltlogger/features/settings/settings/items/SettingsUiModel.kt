package no.callelor.feltlogger.features.settings.settings.items

import no.callelor.design.compose.components.alert.model.LauncherUpdateAlert
import no.callelor.feltlogger.datasources.profile.ProfileSettings
import no.callelor.feltlogger.datasources.tracking.TrackingFilter
import no.callelor.feltlogger.features.profile.model.Profile
import no.callelor.feltlogger.features.settings.settings.SettingsAndPermission
import no.callelor.feltlogger.features.settings.settings.SettingsArguments
import no.callelor.feltlogger.features.settings.settings.formatAppVersion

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
    /**
     * The screen as SettingsIntentHandler builds it: the pages of [profile]'s settings in
     * [forestData], under the program's name and version. A FeltBoks highlight in [arguments]
     * becomes the deep link that prefills the new FeltBoks; no page is scrolled to, as none of them
     * is a control file or FeltBoks page.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        arguments: SettingsArguments,
        profile: Profile,
        state: SettingsAndPermission,
        filter: TrackingFilter,
        trackingFilterEnabled: Boolean,
        forestData: ProfileSettings,
        hasLocation: Boolean,
    ) : this(
        settingCategories = forestData.categories,
        appVersion = formatAppVersion(),
        scrollToCategoryIndex = null,
        addFeltBoksDeepLink = (arguments.highlight as? SettingsArguments.Highlight.FeltBoks)
            ?.let { AddFeltBoksDeepLink(it.ssid, it.password) },
        launcherUpdateAlert = forestData.launcherUpdateAlert,
    )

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
