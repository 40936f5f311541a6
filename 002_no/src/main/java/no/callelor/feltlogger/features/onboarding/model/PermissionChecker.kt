/*
 * Builds the ordered list of onboarding pages from the current permission, device-setting, folder
 * and login state, and looks up their labels through the data source's suspend string lookup.
 * collectStatuses always adds an intro page first and a login page last. It inserts the location,
 * notification, folder and device-settings pages only when their condition calls for them.
 * checkPermission builds the device-settings page with one row per setting that is off, and
 * toResult maps each flag to Ok or Fix. The two remaining helpers return single strings for the
 * screen title and for an empty folder pick.
 */
package no.callelor.feltlogger.features.onboarding.model

import deviceresources.DeviceStrings
import deviceresources.locationAccuracyMessage
import deviceresources.locationAccuracyTitle
import deviceresources.locationServiceMessage
import deviceresources.locationServiceTitle
import no.callelor.common.model.source.DataSource
import no.callelor.design.ui.compose.widgets.status.card.FixedIcon
import no.callelor.design.ui.compose.widgets.status.card.FormField
import no.callelor.design.ui.compose.widgets.status.card.IconType
import no.callelor.design.ui.compose.widgets.status.card.StatusIcon
import no.callelor.design.ui.compose.widgets.status.card.StatusRow
import no.callelor.feltlogger.features.destination.PermissionAndSetting
import no.callelor.feltlogger.features.settings.settings.NotSupportedState
import no.callelor.feltlogger.features.settings.settings.DirSetState as SettingsDir
import no.callelor.feltlogger.features.settings.settings.SettingsEvent
import no.callelor.library.permission.Permissions
import no.callelor.library.permission.request.PermissionKind
import no.callelor.library.permission.request.PermissionRequest
import app.resources.DefaultHolder
import app.resources.editDir
import resources.editMachineFolderMessage
import app.resources.giveAccess
import resources.logIn
import resources.machineDirectory
import resources.next
import resources.onBoardingIntroMessage
import resources.onBoardingIntroTitle
import resources.onBoardingLocationPermissionMessage
import resources.onBoardingLocationPermissionTitle
import resources.onBoardingLoginMessage
import resources.onBoardingLoginTitle
import resources.onBoardingNotificationPermissionMessage
import resources.onBoardingNotificationPermissionTitle
import resources.onBoardingTitle
import resources.setDir
import resources.setMachineFolderMessage
import resources.setMachineFolderTitle
import resources.wifiMessage
import resources.wifiTitle
import commonresources.CommonStrings
import sharedresources.noDir
import sharedresources.permissionsTitle

/**
 * The data source is used only for string lookups and the class keeps no other state, so each call
 * builds its pages afresh from the arguments it is given.
 */
class PermissionChecker(private val model: DataSource) {

    /**
     * Must run in a coroutine because every label is fetched with a suspend call. Pages come out
     * in a fixed order: intro, location, notification, folder, device settings, login. For
     * example, with both permissions granted, all three device settings on and arcgisLogin true,
     * the result holds just two pages, intro and login.
     */
    suspend fun collectStatuses(
        firstPage: Int,
        permissions: Permissions,
        feltSettings: SettingsEvent,
        arcgisLogin: Boolean,
    ): OnBoardingUiModel {
        val pages = mutableListOf<Page>()
        pages += Page(
            next = model.getString(DefaultHolder.next),
            action = ExternalLinkEvent,
            iconSet = false,
            title = model.getString(DefaultHolder.onBoardingIntroTitle),
            summary = model.getString(DefaultHolder.onBoardingIntroMessage),
            featureKind = FeatureKind.App,
        )
        // The location page requests only the foreground location permission, through the shared
        // permission-and-setting destination.
        if (!permissions.hasLocationPermission()) {
            pages += Page(
                next = model.getString(DefaultHolder.giveAccess),
                action = NavigateTo(
                    PermissionAndSetting(PermissionRequest(PermissionKind.PermissionForegroundLocation, false))
                ),
                iconSet = true,
                title = model.getString(DefaultHolder.onBoardingLocationPermissionTitle),
                summary = model.getString(DefaultHolder.onBoardingLocationPermissionMessage),
                featureKind = FeatureKind.Map,
            )
        }
        if (!permissions.hasNotificationPermission()) {
            pages += Page(
                next = model.getString(DefaultHolder.giveAccess),
                action = NavigateTo(
                    PermissionAndSetting(PermissionRequest(PermissionKind.PermissionNotification, false))
                ),
                iconSet = true,
                title = model.getString(DefaultHolder.onBoardingNotificationPermissionTitle),
                summary = model.getString(DefaultHolder.onBoardingNotificationPermissionMessage),
                featureKind = FeatureKind.Notification,
            )
        }
        // The folder page is skipped when arcgisLogin is true or when the settings report
        // NotSupportedState. Any other SettingsEvent that is not a DirSetState gives a null dir
        // below and is treated as no folder chosen.
        if (!arcgisLogin && feltSettings != NotSupportedState) {
            val settingsDir = (feltSettings as? SettingsDir)?.dir
            // A null dir selects the "set" wording for the button and the summary, and a present
            // dir selects the "edit" wording.
            val next = if (settingsDir == null) {
                model.getString(DefaultHolder.setDir)
            } else {
                model.getString(DefaultHolder.editDir)
            }
            val action = SaveMachineFolder(settingsDir)
            val title = model.getString(DefaultHolder.setMachineFolderTitle)
            val summary = if (settingsDir == null) {
                model.getString(DefaultHolder.setMachineFolderMessage)
            } else {
                model.getString(DefaultHolder.editMachineFolderMessage)
            }
            val items = mutableListOf<SettingItem>()
            val directoryLabel = model.getString(DefaultHolder.machineDirectory)
            // Without a chosen folder the row shows the "no folder" text instead
            val directoryText = settingsDir ?: model.getString(CommonStrings.noDir)
            // The single row carries the same SaveMachineFolder action as the page itself, so
            // tapping the row or the page button does the same thing.
            items += SettingItem(
                StatusRow(directoryLabel, directoryText, FixedIcon, IconType.Folder),
                SaveMachineFolder(settingsDir),
            )
            // iconSet is true only once a folder is known, so the page's icon reflects whether
            // this step is already done.
            pages += Page(
                next = next,
                action = action,
                iconSet = settingsDir != null,
                title = title,
                summary = summary,
                featureKind = FeatureKind.Folder,
                items = items,
            )
        }
        // Device settings page is only shown when at least one setting needs fixing
        if (!(permissions.isLocationServiceOn() && permissions.isLocationAccuracyOn() && permissions.isWifiOn())) {
            // checkPermission reads each of the three flags again rather than reusing the values
            // checked here, and it adds rows only for those that are off.
            pages += checkPermission(permissions)
        }
        // The login page is added unconditionally and is the only one whose action is
        // FinishAndLogin, so every page list ends with it.
        pages += Page(
            next = model.getString(DefaultHolder.logIn),
            action = FinishAndLogin,
            iconSet = true,
            title = model.getString(DefaultHolder.onBoardingLoginTitle),
            summary = model.getString(DefaultHolder.onBoardingLoginMessage),
            featureKind = FeatureKind.Login,
        )
        // firstPage is passed through unchanged and is not checked against the number of pages
        // built.
        return OnBoardingUiModel(pages, firstPage)
    }

    /**
     * Rows follow a fixed order of location service, location accuracy and Wi-Fi, and only
     * settings that are off get a row. For example, with location service on, accuracy off and
     * Wi-Fi off, the page has two rows, accuracy then Wi-Fi, and each row navigates to a request
     * to turn its setting on.
     */
    private suspend fun checkPermission(permissions: Permissions): Page {
        val next = model.getString(DefaultHolder.next)
        val title = model.getString(CommonStrings.permissionsTitle)
        val items = mutableListOf<SettingItem>()

        val locationService = toResult(permissions.isLocationServiceOn())
        if (locationService == FormField.Fix) {
            val rowTitle = model.getString(DeviceStrings.locationServiceTitle)
            val rowText = model.getString(DeviceStrings.locationServiceMessage)
            items += SettingItem(
                StatusRow(rowTitle, rowText, StatusIcon(locationService)),
                NavigateTo(PermissionAndSetting(PermissionRequest(PermissionKind.TurnOnLocationService, false))),
            )
        }

        val locationAccuracy = toResult(permissions.isLocationAccuracyOn())
        if (locationAccuracy == FormField.Fix) {
            val rowTitle = model.getString(DeviceStrings.locationAccuracyTitle)
            val rowText = model.getString(DeviceStrings.locationAccuracyMessage)
            items += SettingItem(
                StatusRow(rowTitle, rowText, StatusIcon(locationAccuracy)),
                NavigateTo(PermissionAndSetting(PermissionRequest(PermissionKind.TurnOnLocationAccuracy, false))),
            )
        }

        val wifi = toResult(permissions.isWifiOn())
        if (wifi == FormField.Fix) {
            val rowTitle = model.getString(DefaultHolder.wifiTitle)
            val rowText = model.getString(DefaultHolder.wifiMessage)
            items += SettingItem(
                StatusRow(rowTitle, rowText, StatusIcon(wifi)),
                NavigateTo(PermissionAndSetting(PermissionRequest(PermissionKind.TurnOnWifi, false))),
            )
        }

        // The summary is an empty literal rather than a looked-up string. action and iconSet are
        // not passed, so the Page constructor's defaults apply to them.
        return Page(
            next = next,
            title = title,
            summary = "",
            featureKind = FeatureKind.Permission,
            items = items,
        )
    }

    /**
     * true maps to Ok and false maps to Fix. Because rows are only added when the result is Fix,
     * every StatusIcon on the device-settings page shows Fix.
     */
    private fun toResult(it: Boolean): FormField {
        return if (it) FormField.Ok else FormField.Fix
    }

    /**
     * Fetches the onboarding screen title on each call and does not cache it.
     */
    suspend fun getOnBoardingTitle(): String = model.getString(DefaultHolder.onBoardingTitle)

    /** The text shown when the folder picker is closed without a folder. */
    suspend fun noFolderSelectedMessage(): String = model.getString(CommonStrings.noDir)
}
