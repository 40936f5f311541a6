@file:OptIn(InternalResourceApi::class)

package appresources

import app.resources.AppRes
import app.resources.OptionalHolder
import app.resources.icMachine as appIcMachine
import app.resources.legacyLauncherUpdateMessage as appLegacyLauncherUpdateMessage
import app.resources.machine as appMachine
import app.resources.machineDirectory as appMachineDirectory
import app.resources.machineType as appMachineType
import app.resources.numLogs as appNumLogs
import app.resources.numStems as appNumStems
import app.resources.productionReportForArea as appProductionReportForArea
import app.resources.startAppFullScreen as appStartAppFullScreen
import app.resources.startAppFullScreenMsg as appStartAppFullScreenMsg
import app.resources.updateAvailable as appUpdateAvailable
import app.resources.using_machine_location_short as appUsing_machine_location_short
import app.resources.volume_average as appVolume_average
import app.resources.volume_total as appVolume_total
import app.resources.zip_content as appZip_content
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.Strings

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val adminLoadFailedString: StringResource by lazy {
    StringResource(
        "string:admin_load_failed",
        "admin_load_failed",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 220, 73),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 180, 69),
        ),
    )
}

val AppStrings.adminLoadFailed: StringResource
    get() = adminLoadFailedString

private val adminLoadingTextString: StringResource by lazy {
    StringResource(
        "string:admin_loading_text",
        "admin_loading_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 294, 78),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 250, 82),
        ),
    )
}

val AppStrings.adminLoadingText: StringResource
    get() = adminLoadingTextString

private val adminLoadingTitleString: StringResource by lazy {
    StringResource(
        "string:admin_loading_title",
        "admin_loading_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 373, 63),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 333, 59),
        ),
    )
}

val AppStrings.adminLoadingTitle: StringResource
    get() = adminLoadingTitleString

private val jobAttachmentDirectoryString: StringResource by lazy {
    StringResource(
        "string:job_attachment_directory",
        "job_attachment_directory",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3194, 60),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3046, 60),
        ),
    )
}

val AppStrings.jobAttachmentDirectory: StringResource
    get() = jobAttachmentDirectoryString

private val selfCheckString: StringResource by lazy {
    StringResource(
        "string:self_check",
        "self_check",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 32121, 34),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 31244, 34),
        ),
    )
}

/** The job menu's row that opens the self-check (egenkontroll) of the job's side. */
val AppStrings.selfCheck: StringResource
    get() = selfCheckString

/** Key `legacy_launcher_update_message`: the entry the app.resources accessor `Res.string.legacyLauncherUpdateMessage` points at. */
val AppStrings.legacyLauncherUpdateMessage: StringResource
    get() = Res.string.appLegacyLauncherUpdateMessage()

/** Key `machine`: the entry the app.resources accessor `Res.string.machine` points at. */
val AppStrings.machine: StringResource
    get() = Res.string.appMachine()

/** Key `machine_directory`: the entry the app.resources accessor `Res.string.machineDirectory` points at. */
val AppStrings.machineDirectory: StringResource
    get() = Res.string.appMachineDirectory()

/** Key `machine_type`: the entry the app.resources accessor `Res.string.machineType` points at. */
val AppStrings.machineType: StringResource
    get() = Res.string.appMachineType()

private val mapRenderDataToggleString: StringResource by lazy {
    StringResource(
        "string:map_render_data_toggle",
        "map_render_data_toggle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4495, 62),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4311, 66),
        ),
    )
}

val AppStrings.mapRenderDataToggle: StringResource
    get() = mapRenderDataToggleString

private val mapRenderDataToggleMsgString: StringResource by lazy {
    StringResource(
        "string:map_render_data_toggle_msg",
        "map_render_data_toggle_msg",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4558, 102),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4378, 106),
        ),
    )
}

val AppStrings.mapRenderDataToggleMsg: StringResource
    get() = mapRenderDataToggleMsgString

private val organizationTitleString: StringResource by lazy {
    StringResource(
        "string:organization_title",
        "organization_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5390, 42),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5246, 42),
        ),
    )
}

val AppStrings.organizationTitle: StringResource
    get() = organizationTitleString

private val positionSourceString: StringResource by lazy {
    StringResource(
        "string:position_source",
        "position_source",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5787, 43),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5655, 43),
        ),
    )
}

val AppStrings.positionSource: StringResource
    get() = positionSourceString

/** Key `start_app_full_screen`: the entry the app.resources accessor `AppRes.S.startAppFullScreen` points at. */
val AppStrings.startAppFullScreen: StringResource
    get() = AppRes.S.appStartAppFullScreen

/** Key `start_app_full_screen_msg`: the entry the app.resources accessor `AppRes.S.startAppFullScreenMsg` points at. */
val AppStrings.startAppFullScreenMsg: StringResource
    get() = AppRes.S.appStartAppFullScreenMsg

/** Key `update_available`: the entry the app.resources accessor `AppRes.S.updateAvailable` points at. */
val AppStrings.updateAvailable: StringResource
    get() = AppRes.S.appUpdateAvailable

private val usersTitleString: StringResource by lazy {
    StringResource(
        "string:users_title",
        "users_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30750, 31),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29885, 27),
        ),
    )
}

val AppStrings.usersTitle: StringResource
    get() = usersTitleString

private val geoZipIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:geo_zip_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/geo_zip_icon.xml", -1, -1)),
    )
}

val Res.drawable.GeoZipIcon: DrawableResource
    get() = geoZipIconDrawable

/** Key `ic_machine`: the entry the app.resources accessor `OptionalHolder.icMachine` points at. */
val Res.drawable.ic_machine: DrawableResource
    get() = OptionalHolder.appIcMachine

/** Key `zip_content`: the entry the app.resources accessor `Strings.zip_content` points at. */
val Res.string.ZipContent: StringResource
    get() = Strings.appZip_content

/** Key `num_logs`: the entry the app.resources accessor `AppRes.S.numLogs` points at. */
val Res.string.num_logs: StringResource
    get() = AppRes.S.appNumLogs

/** Key `num_stems`: the entry the app.resources accessor `AppRes.S.numStems` points at. */
val Res.string.num_stems: StringResource
    get() = AppRes.S.appNumStems

/** Key `production_report_for_area`: the entry the app.resources accessor `AppRes.S.productionReportForArea` points at. */
val Res.string.production_report_for_area: StringResource
    get() = AppRes.S.appProductionReportForArea

/** Key `using_machine_location_short`: the entry the app.resources accessor `Strings.using_machine_location_short` points at. */
val Res.string.using_machine_location_short: StringResource
    get() = Strings.appUsing_machine_location_short

/** Key `volume_average`: the entry the app.resources accessor `Strings.volume_average` points at. */
val Res.string.volume_average: StringResource
    get() = Strings.appVolume_average

/** Key `volume_total`: the entry the app.resources accessor `Strings.volume_total` points at. */
val Res.string.volume_total: StringResource
    get() = Strings.appVolume_total
