/*
 * Collects the string, drawable and font accessors that callers reach through many receiver
 * objects. Each accessor either builds a Compose resource once in a private lazy value, or
 * forwards to an accessor imported from app.resources under an app-prefixed alias. Built strings
 * carry two ResourceItems, one qualified nb and one unqualified, and the resources runtime picks
 * between them by the current locale. Drawables and fonts carry a single unqualified item that
 * names a whole file. Every getter and get-function ignores its receiver, so the receiver type
 * only decides which name a caller uses, and several names lead to the same key. Nothing is built
 * until its first read, and no call order is required.
 */
@file:OptIn(InternalResourceApi::class)

package resources

import app.resources.AppRes
import appresources.AppStrings
import appresources.positionSource
import app.resources.DefaultHolder
import app.resources.FontStyleKey
import app.resources.OptionalHolder
import app.resources.RequestFactory
import app.resources.emailUsername as appEmailUsername
import app.resources.expectedCompletionDate as appExpectedCompletionDate
import app.resources.exportJob as appExportJob
import app.resources.fileNotDownloaded as appFileNotDownloaded
import app.resources.fileStatusNoReport as appFileStatusNoReport
import app.resources.forgotPassword as appForgotPassword
import app.resources.forgotPasswordMessage as appForgotPasswordMessage
import app.resources.forgotPasswordSend as appForgotPasswordSend
import app.resources.forgotPasswordTitle as appForgotPasswordTitle
import app.resources.geoZipImported as appGeoZipImported
import app.resources.goInitFailed as appGoInitFailed
import app.resources.goToMapNoJob as appGoToMapNoJob
import app.resources.icFileDoc as appIcFileDoc
import app.resources.icFileMachine as appIcFileMachine
import app.resources.instruction as appInstruction
import app.resources.jobInfoDescription as appJobInfoDescription
import app.resources.jobInfoShortcuts as appJobInfoShortcuts
import app.resources.jobStatusDone as appJobStatusDone
import app.resources.jobStatusForwardOngoing as appJobStatusForwardOngoing
import app.resources.jobStatusForwardReady as appJobStatusForwardReady
import app.resources.jobStatusNoForwarded as appJobStatusNoForwarded
import app.resources.jobStatusNoProduction as appJobStatusNoProduction
import app.resources.jobStatusProductionOngoing as appJobStatusProductionOngoing
import app.resources.jobStatusReadyToSign as appJobStatusReadyToSign
import app.resources.jobStatusUnknown as appJobStatusUnknown
import app.resources.jobStatusWorkOrderMissing as appJobStatusWorkOrderMissing
import app.resources.keyFigures as appKeyFigures
import app.resources.keyFiguresEmpty as appKeyFiguresEmpty
import app.resources.keyFiguresFailed as appKeyFiguresFailed
import app.resources.keyFiguresTooltip as appKeyFiguresTooltip
import app.resources.loading as appLoading
import app.resources.login as appLogin
import app.resources.loginFailed as appLoginFailed
import app.resources.machineDirectory as appMachineDirectory
import app.resources.machineGnssPositionAutoSearchFailed as appMachineGnssPositionAutoSearchFailed
import app.resources.machineGnssPositionAutoSearchSubtitle as appMachineGnssPositionAutoSearchSubtitle
import app.resources.machineGnssPositionConnectionFailed as appMachineGnssPositionConnectionFailed
import app.resources.machineGnssPositionFailed as appMachineGnssPositionFailed
import app.resources.machineGnssPositionNoFix as appMachineGnssPositionNoFix
import app.resources.machineGnssPositionReadFailed as appMachineGnssPositionReadFailed
import app.resources.machineGnssPositionResetSubtitle as appMachineGnssPositionResetSubtitle
import app.resources.machineGnssPositionSaveSubtitle as appMachineGnssPositionSaveSubtitle
import app.resources.map as appMap
import app.resources.measurementTicket as appMeasurementTicket
import app.resources.measurementTicketsFailed as appMeasurementTicketsFailed
import app.resources.newConsultation as appNewConsultation
import app.resources.newReport as appNewReport
import app.resources.newTotalVolume as appNewTotalVolume
import app.resources.next as appNext
import app.resources.noFileChosen as appNoFileChosen
import app.resources.noGoZonesSnooze as appNoGoZonesSnooze
import app.resources.noGoZonesSnooze10min as appNoGoZonesSnooze10min
import app.resources.noGoZonesSnooze30min as appNoGoZonesSnooze30min
import app.resources.noGoZonesSnoozeUntilTomorrow as appNoGoZonesSnoozeUntilTomorrow
import app.resources.noMeasurementTickets as appNoMeasurementTickets
import app.resources.notConnectedToInternet as appNotConnectedToInternet
import app.resources.nothingReportedSoFar as appNothingReportedSoFar
import app.resources.nothingToReport as appNothingToReport
import app.resources.onBoardingIntroMessage as appOnBoardingIntroMessage
import app.resources.onBoardingIntroTitle as appOnBoardingIntroTitle
import app.resources.onBoardingLocationPermissionMessage as appOnBoardingLocationPermissionMessage
import app.resources.onBoardingLocationPermissionTitle as appOnBoardingLocationPermissionTitle
import app.resources.onBoardingLoginMessage as appOnBoardingLoginMessage
import app.resources.onBoardingLoginTitle as appOnBoardingLoginTitle
import app.resources.onBoardingNotificationPermissionMessage as appOnBoardingNotificationPermissionMessage
import app.resources.onBoardingNotificationPermissionTitle as appOnBoardingNotificationPermissionTitle
import app.resources.operatingCostEstimate as appOperatingCostEstimate
import app.resources.ownership as appOwnership
import app.resources.password as appPassword
import app.resources.perAssortment as appPerAssortment
import app.resources.pickupPoint as appPickupPoint
import app.resources.producedNotAvailable as appProducedNotAvailable
import app.resources.produces as appProduces
import app.resources.productLines as appProductLines
import app.resources.productLinesEmpty as appProductLinesEmpty
import app.resources.productLinesFailed as appProductLinesFailed
import app.resources.remainingTaskType as appRemainingTaskType
import app.resources.reportStanfordForwarder as appReportStanfordForwarder
import app.resources.reportStanfordProduced as appReportStanfordProduced
import app.resources.reportUploadSuccess as appReportUploadSuccess
import app.resources.reportVolumeFile as appReportVolumeFile
import app.resources.reportVolumeManually as appReportVolumeManually
import app.resources.search as appSearch
import app.resources.serverVolume as appServerVolume
import app.resources.serviceName as appServiceName
import app.resources.setDir as appSetDir
import app.resources.setMachineFolderTitle as appSetMachineFolderTitle
import app.resources.signingFailed as appSigningFailed
import app.resources.skip as appSkip
import app.resources.statusCurrentVolume as appStatusCurrentVolume
import app.resources.total as appTotal
import app.resources.tradeOrder as appTradeOrder
import app.resources.uploadFailed as appUploadFailed
import app.resources.user_manual as appUser_manual
import app.resources.waiting_for_status as appWaiting_for_status
import app.resources.warn_update as appWarn_update
import app.resources.work_order_accept_already_signed as appWork_order_accept_already_signed
import app.resources.work_order_accept_forwarder as appWork_order_accept_forwarder
import app.resources.work_order_accept_harvester as appWork_order_accept_harvester
import app.resources.work_order_disabled_for_admin as appWork_order_disabled_for_admin
import app.resources.wreck_and_downgrade as appWreck_and_downgrade
import app.resources.wreck_and_downgrade_per_assortment_empty as appWreck_and_downgrade_per_assortment_empty
import app.resources.wreck_and_downgrade_per_assortment_error as appWreck_and_downgrade_per_assortment_error
import app.resources.wreck_not_available as appWreck_not_available
import app.resources.zip_error as appZip_error
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import sharedresources.SharedHolder
import strings.ItemKeys

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val downloadLayersString: StringResource by lazy {
    // Runs only on the first read of downloadLayers. Kotlin's lazy defaults to synchronized mode,
    // so two threads reading at once still share one instance. Worked case: under an nb locale the
    // runtime reads 47 bytes from offset 1697, bytes 1697 through 1743 of the nb table. Under any
    // other language it reads 55 bytes from 1617 of the default table.
    StringResource(
        "string:download_layers",
        "download_layers",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1697, 47),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1617, 55),
        ),
    )
}

/**
 * Has no backing field: each read hands back the cached value above, and the DefaultHolder
 * receiver plays no part in the result.
 */
val DefaultHolder.downloadLayers: StringResource
    get() = downloadLayersString

/**
 * The two items are told apart by qualifier, not by their order in the set. A locale whose
 * language is nb picks the item carrying LanguageQualifier("nb"), 111 bytes at 1866. Every other
 * language falls through to the unqualified item, 119 bytes at 1778.
 */
private val editMachineFolderMessageString: StringResource by lazy {
    StringResource(
        "string:edit_machine_folder_message",
        "edit_machine_folder_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1866, 111),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1778, 119),
        ),
    )
}

val DefaultHolder.editMachineFolderMessage: StringResource
    get() = editMachineFolderMessageString

/**
 * Every string built in this file keeps the same shape. The id is the key prefixed with string:,
 * the second argument is the bare key, and each item's offset and length locate the text inside
 * its table. Renaming a key means changing both strings together.
 */
private val fetchQueryString: StringResource by lazy {
    StringResource(
        "string:fetch_query",
        "fetch_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2303, 43),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2199, 47),
        ),
    )
}

val DefaultHolder.fetchQuery: StringResource
    get() = fetchQueryString

/**
 * Here the default entry is the longer one: 85 bytes from 2334, against 81 bytes from 2434 in the
 * nb table. Each item's length belongs to its own table.
 */
private val forwardedRequestString: StringResource by lazy {
    StringResource(
        "string:forwarded_request",
        "forwarded_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2434, 81),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2334, 85),
        ),
    )
}

val DefaultHolder.forwardedRequest: StringResource
    get() = forwardedRequestString

/** Key `file_status_no_report`: the entry the app.resources accessor `DefaultHolder.fileStatusNoReport` points at. */
fun DefaultHolder.getFileStatusNoReport(): StringResource = DefaultHolder.appFileStatusNoReport

/** Key `go_init_failed`: the entry the app.resources accessor `DefaultHolder.goInitFailed` points at. */
fun DefaultHolder.getGoInitFailed(): StringResource = DefaultHolder.appGoInitFailed

/** Key `job_status_done`: the entry the app.resources accessor `Res.string.jobStatusDone` points at. */
fun DefaultHolder.getJobStatusDone(): StringResource = Res.string.appJobStatusDone()

/** Key `job_status_forward_ongoing`: the entry the app.resources accessor `Res.string.jobStatusForwardOngoing` points at. */
fun DefaultHolder.getJobStatusForwardOngoing(): StringResource = Res.string.appJobStatusForwardOngoing()

/** Key `job_status_forward_ready`: the entry the app.resources accessor `Res.string.jobStatusForwardReady` points at. */
fun DefaultHolder.getJobStatusForwardReady(): StringResource = Res.string.appJobStatusForwardReady()

/** Key `job_status_no_forwarded`: the entry the app.resources accessor `Res.string.jobStatusNoForwarded` points at. */
fun DefaultHolder.getJobStatusNoForwarded(): StringResource = Res.string.appJobStatusNoForwarded()

/** Key `job_status_no_production`: the entry the app.resources accessor `Res.string.jobStatusNoProduction` points at. */
fun DefaultHolder.getJobStatusNoProduction(): StringResource = Res.string.appJobStatusNoProduction()

/** Key `job_status_production_ongoing`: the entry the app.resources accessor `Res.string.jobStatusProductionOngoing` points at. */
fun DefaultHolder.getJobStatusProductionOngoing(): StringResource = Res.string.appJobStatusProductionOngoing()

/** Key `job_status_ready_to_sign`: the entry the app.resources accessor `Res.string.jobStatusReadyToSign` points at. */
fun DefaultHolder.getJobStatusReadyToSign(): StringResource = Res.string.appJobStatusReadyToSign()

/** Key `job_status_unknown`: the entry the app.resources accessor `Res.string.jobStatusUnknown` points at. */
fun DefaultHolder.getJobStatusUnknown(): StringResource = Res.string.appJobStatusUnknown()

/** Key `job_status_work_order_missing`: the entry the app.resources accessor `Res.string.jobStatusWorkOrderMissing` points at. */
fun DefaultHolder.getJobStatusWorkOrderMissing(): StringResource = Res.string.appJobStatusWorkOrderMissing()

/** Key `loading`: the entry the app.resources accessor `Res.string.loading` points at. */
fun DefaultHolder.getLoading(): StringResource = Res.string.appLoading()

/** Key `machine_gnss_position_connection_failed`: the entry the app.resources accessor `Res.string.machineGnssPositionConnectionFailed` points at. */
fun DefaultHolder.getMachineGnssPositionConnectionFailed(): StringResource = Res.string.appMachineGnssPositionConnectionFailed()

/** Key `machine_gnss_position_failed`: the entry the app.resources accessor `Res.string.machineGnssPositionFailed` points at. */
fun DefaultHolder.getMachineGnssPositionFailed(): StringResource = Res.string.appMachineGnssPositionFailed()

/** Key `machine_gnss_position_no_fix`: the entry the app.resources accessor `Res.string.machineGnssPositionNoFix` points at. */
fun DefaultHolder.getMachineGnssPositionNoFix(): StringResource = Res.string.appMachineGnssPositionNoFix()

/** Key `machine_gnss_position_read_failed`: the entry the app.resources accessor `Res.string.machineGnssPositionReadFailed` points at. */
fun DefaultHolder.getMachineGnssPositionReadFailed(): StringResource = Res.string.appMachineGnssPositionReadFailed()

/** Key `report_upload_success`: the entry the app.resources accessor `AppRes.S.reportUploadSuccess` points at. */
fun DefaultHolder.getReportUploadSuccess(): StringResource = AppRes.S.appReportUploadSuccess

/** Key `waiting_for_status`: the entry the app.resources accessor `Strings.waiting_for_status` points at. */
fun DefaultHolder.getWaitingForStatus(): StringResource = Strings.appWaiting_for_status

/** Key `key_figures`: the entry the app.resources accessor `Res.string.keyFigures` points at. */
val DefaultHolder.keyFigures: StringResource
    get() = Res.string.appKeyFigures()

/** Key `key_figures_failed`: the entry the app.resources accessor `Res.string.keyFiguresFailed` points at. */
val DefaultHolder.keyFiguresFailed: StringResource
    get() = Res.string.appKeyFiguresFailed()

/**
 * Backs loadedVolumeStatus. A default-locale read takes bytes 3236 through 3303 (offset 3236,
 * length 68). An nb read takes bytes 3388 through 3451.
 */
private val loadedVolumeStatusString: StringResource by lazy {
    StringResource(
        "string:loaded_volume_status",
        "loaded_volume_status",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3388, 64),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3236, 68),
        ),
    )
}

val DefaultHolder.loadedVolumeStatus: StringResource
    get() = loadedVolumeStatusString

/** Key `login`: the entry the app.resources accessor `Res.string.login` points at. */
val DefaultHolder.logIn: StringResource
    get() = Res.string.appLogin()

/** Key `login`: the entry the app.resources accessor `Res.string.login` points at. */
val DefaultHolder.login: StringResource
    get() = Res.string.appLogin()

/** Key `login_failed`: the entry the app.resources accessor `Res.string.loginFailed` points at. */
val DefaultHolder.loginFailed: StringResource
    get() = Res.string.appLoginFailed()

/** Key `machine_directory`: the entry the app.resources accessor `Res.string.machineDirectory` points at. */
val DefaultHolder.machineDirectory: StringResource
    get() = Res.string.appMachineDirectory()

/** Key `measurement_ticket`: the entry the app.resources accessor `Res.string.measurementTicket` points at. */
val DefaultHolder.measurementTicket: StringResource
    get() = Res.string.appMeasurementTicket()

/** Key `measurement_tickets_failed`: the entry the app.resources accessor `Res.string.measurementTicketsFailed` points at. */
val DefaultHolder.measurementTicketsFailed: StringResource
    get() = Res.string.appMeasurementTicketsFailed()

/**
 * Built on the first call of membersQuery(). An nb locale reads 41 bytes at 4699, and other
 * languages read 45 bytes at 4539.
 */
private val membersQueryString: StringResource by lazy {
    StringResource(
        "string:members_query",
        "members_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4699, 41),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4539, 45),
        ),
    )
}

/**
 * Declared as a function rather than a property, so callers need the parentheses. Each call
 * returns the same cached instance, not a new one.
 */
fun DefaultHolder.membersQuery(): StringResource = membersQueryString

/** Key `new_consultation`: the entry the app.resources accessor `Res.string.newConsultation` points at. */
val DefaultHolder.newConsultation: StringResource
    get() = Res.string.appNewConsultation()

/** Key `new_report`: the entry the app.resources accessor `Res.string.newReport` points at. */
val DefaultHolder.newReport: StringResource
    get() = Res.string.appNewReport()

/** Key `new_total_volume`: the entry the app.resources accessor `Res.string.newTotalVolume` points at. */
val DefaultHolder.newTotalVolume: StringResource
    get() = Res.string.appNewTotalVolume()

/** Key `next`: the entry the app.resources accessor `Res.string.next` points at. */
val DefaultHolder.next: StringResource
    get() = Res.string.appNext()

/** Key `not_connected_to_internet`: the entry the app.resources accessor `Res.string.notConnectedToInternet` points at. */
val DefaultHolder.notConnectedToInternet: StringResource
    get() = Res.string.appNotConnectedToInternet()

/** Key `nothing_reported_so_far`: the entry the app.resources accessor `Res.string.nothingReportedSoFar` points at. */
val DefaultHolder.nothingReportedSoFar: StringResource
    get() = Res.string.appNothingReportedSoFar()

/** Key `nothing_to_report`: the entry the app.resources accessor `AppRes.S.nothingToReport` points at. */
val DefaultHolder.nothingToReport: StringResource
    get() = AppRes.S.appNothingToReport

/** Key `on_boarding_intro_message`: the entry the app.resources accessor `AppRes.S.onBoardingIntroMessage` points at. */
val DefaultHolder.onBoardingIntroMessage: StringResource
    get() = AppRes.S.appOnBoardingIntroMessage

/** Key `on_boarding_intro_title`: the entry the app.resources accessor `AppRes.S.onBoardingIntroTitle` points at. */
val DefaultHolder.onBoardingIntroTitle: StringResource
    get() = AppRes.S.appOnBoardingIntroTitle

/** Key `on_boarding_location_permission_message`: the entry the app.resources accessor `AppRes.S.onBoardingLocationPermissionMessage` points at. */
val DefaultHolder.onBoardingLocationPermissionMessage: StringResource
    get() = AppRes.S.appOnBoardingLocationPermissionMessage

/** Key `on_boarding_location_permission_title`: the entry the app.resources accessor `AppRes.S.onBoardingLocationPermissionTitle` points at. */
val DefaultHolder.onBoardingLocationPermissionTitle: StringResource
    get() = AppRes.S.appOnBoardingLocationPermissionTitle

/** Key `on_boarding_login_message`: the entry the app.resources accessor `AppRes.S.onBoardingLoginMessage` points at. */
val DefaultHolder.onBoardingLoginMessage: StringResource
    get() = AppRes.S.appOnBoardingLoginMessage

/** Key `on_boarding_login_title`: the entry the app.resources accessor `AppRes.S.onBoardingLoginTitle` points at. */
val DefaultHolder.onBoardingLoginTitle: StringResource
    get() = AppRes.S.appOnBoardingLoginTitle

/** Key `on_boarding_notification_permission_message`: the entry the app.resources accessor `AppRes.S.onBoardingNotificationPermissionMessage` points at. */
val DefaultHolder.onBoardingNotificationPermissionMessage: StringResource
    get() = AppRes.S.appOnBoardingNotificationPermissionMessage

/** Key `on_boarding_notification_permission_title`: the entry the app.resources accessor `AppRes.S.onBoardingNotificationPermissionTitle` points at. */
val DefaultHolder.onBoardingNotificationPermissionTitle: StringResource
    get() = AppRes.S.appOnBoardingNotificationPermissionTitle

/**
 * Both tables hold 41 bytes for on_boarding_title, but at different offsets: 4955 in nb and 4807
 * in the default table. Each item carries its own position.
 */
private val onBoardingTitleString: StringResource by lazy {
    StringResource(
        "string:on_boarding_title",
        "on_boarding_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4955, 41),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4807, 41),
        ),
    )
}

val DefaultHolder.onBoardingTitle: StringResource
    get() = onBoardingTitleString

/** Key `password`: the entry the app.resources accessor `AppRes.S.password` points at. */
val DefaultHolder.password: StringResource
    get() = AppRes.S.appPassword

/**
 * The nb text is 60 bytes at 5639, so an nb device reads bytes 5639 through 5698. The default text
 * is 68 bytes at 5499.
 */
private val pickupQueryString: StringResource by lazy {
    StringResource(
        "string:pickup_query",
        "pickup_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5639, 60),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5499, 68),
        ),
    )
}

val DefaultHolder.pickupQuery: StringResource
    get() = pickupQueryString

/** Key `produced_not_available`: the entry the app.resources accessor `AppRes.S.producedNotAvailable` points at. */
val DefaultHolder.producedNotAvailable: StringResource
    get() = AppRes.S.appProducedNotAvailable

/**
 * 84 bytes in each table, at 5959 for nb and 5823 for the default.
 */
private val producedRequestString: StringResource by lazy {
    StringResource(
        "string:produced_request",
        "produced_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5959, 84),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5823, 84),
        ),
    )
}

val DefaultHolder.producedRequest: StringResource
    get() = producedRequestString

/** Key `produces`: the entry the app.resources accessor `AppRes.S.produces` points at. */
val DefaultHolder.produces: StringResource
    get() = AppRes.S.appProduces

/** Key `product_lines`: the entry the app.resources accessor `AppRes.S.productLines` points at. */
val DefaultHolder.productLines: StringResource
    get() = AppRes.S.appProductLines

/** Key `product_lines_empty`: the entry the app.resources accessor `AppRes.S.productLinesEmpty` points at. */
val DefaultHolder.productLinesEmpty: StringResource
    get() = AppRes.S.appProductLinesEmpty

/** Key `product_lines_failed`: the entry the app.resources accessor `AppRes.S.productLinesFailed` points at. */
val DefaultHolder.productLinesFailed: StringResource
    get() = AppRes.S.appProductLinesFailed

/**
 * The offsets are byte positions in the table file, not entry indices, which is why this entry
 * sits at 28428 in nb and 27692 by default. It is 49 bytes either way.
 */
private val registerVolumeQueryString: StringResource by lazy {
    StringResource(
        "string:register_volume_query",
        "register_volume_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28428, 49),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 27692, 49),
        ),
    )
}

/**
 * Read as a property, unlike membersQuery and teamsQuery, which are functions and need
 * parentheses.
 */
val DefaultHolder.registerVolumeQuery: StringResource
    get() = registerVolumeQueryString

/** Key `report_stanford_forwarder`: the entry the app.resources accessor `AppRes.S.reportStanfordForwarder` points at. */
val DefaultHolder.reportStanfordForwarder: StringResource
    get() = AppRes.S.appReportStanfordForwarder

/** Key `report_stanford_produced`: the entry the app.resources accessor `AppRes.S.reportStanfordProduced` points at. */
val DefaultHolder.reportStanfordProduced: StringResource
    get() = AppRes.S.appReportStanfordProduced

/** Key `report_volume_file`: the entry the app.resources accessor `AppRes.S.reportVolumeFile` points at. */
val DefaultHolder.reportVolumeFile: StringResource
    get() = AppRes.S.appReportVolumeFile

/** Key `report_volume_manually`: the entry the app.resources accessor `AppRes.S.reportVolumeManually` points at. */
val DefaultHolder.reportVolumeManually: StringResource
    get() = AppRes.S.appReportVolumeManually

/** Key `server_volume`: the entry the app.resources accessor `AppRes.S.serverVolume` points at. */
val DefaultHolder.serverVolume: StringResource
    get() = AppRes.S.appServerVolume

/** Key `set_dir`: the entry the app.resources accessor `AppRes.S.setDir` points at. */
val DefaultHolder.setDir: StringResource
    get() = AppRes.S.appSetDir

/**
 * An nb locale reads bytes 29232 through 29341, which is 110 bytes. The default table supplies 118
 * bytes from 28435.
 */
private val setMachineFolderMessageString: StringResource by lazy {
    StringResource(
        "string:set_machine_folder_message",
        "set_machine_folder_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29232, 110),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28435, 118),
        ),
    )
}

val DefaultHolder.setMachineFolderMessage: StringResource
    get() = setMachineFolderMessageString

/** Key `set_machine_folder_title`: the entry the app.resources accessor `AppRes.S.setMachineFolderTitle` points at. */
val DefaultHolder.setMachineFolderTitle: StringResource
    get() = AppRes.S.appSetMachineFolderTitle

/** Key `skip`: the entry the app.resources accessor `AppRes.S.skip` points at. */
val DefaultHolder.skip: StringResource
    get() = AppRes.S.appSkip

/** Key `status_current_volume`: the entry the app.resources accessor `AppRes.S.statusCurrentVolume` points at. */
val DefaultHolder.statusCurrentVolume: StringResource
    get() = AppRes.S.appStatusCurrentVolume

/**
 * Builds teams_query once. The nb text is 31 bytes at 30075 and the default is 35 bytes at 29250.
 */
private val teamsQueryString: StringResource by lazy {
    StringResource(
        "string:teams_query",
        "teams_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30075, 31),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29250, 35),
        ),
    )
}

/**
 * Function form, like membersQuery(). Callers write teamsQuery() and get the one instance built
 * above.
 */
fun DefaultHolder.teamsQuery(): StringResource = teamsQueryString

/** Key `total`: the entry the app.resources accessor `AppRes.S.total` points at. */
val DefaultHolder.total: StringResource
    get() = AppRes.S.appTotal

/**
 * The default text is the longer here: 77 bytes at 30090, against 65 bytes at 30959 in nb.
 */
private val volumesAreEqualString: StringResource by lazy {
    StringResource(
        "string:volumes_are_equal",
        "volumes_are_equal",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30959, 65),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30090, 77),
        ),
    )
}

val DefaultHolder.volumesAreEqual: StringResource
    get() = volumesAreEqualString

/** Key `warn_update`: the entry the app.resources accessor `Strings.warn_update` points at. */
val DefaultHolder.warnUpdate: StringResource
    get() = Strings.appWarn_update

/**
 * Paired in name with whichIsIndicatedLow below, but each builds and caches on its own, so reading
 * one never builds the other. The nb entry is 67 bytes at 31200; the default is 71 bytes at 30343.
 */
private val whichIsIndicatedHighString: StringResource by lazy {
    StringResource(
        "string:which_is_indicated_high",
        "which_is_indicated_high",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31200, 67),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30343, 71),
        ),
    )
}

val DefaultHolder.whichIsIndicatedHigh: StringResource
    get() = whichIsIndicatedHighString

/**
 * 70 bytes in both tables: nb at 31268, ending at 31337, and default at 30415.
 */
private val whichIsIndicatedLowString: StringResource by lazy {
    StringResource(
        "string:which_is_indicated_low",
        "which_is_indicated_low",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31268, 70),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30415, 70),
        ),
    )
}

val DefaultHolder.whichIsIndicatedLow: StringResource
    get() = whichIsIndicatedLowString

/**
 * The nb text is 92 bytes at 31339 and the default is 84 bytes at 30486.
 */
private val wifiMessageString: StringResource by lazy {
    StringResource(
        "string:wifi_message",
        "wifi_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31339, 92),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30486, 84),
        ),
    )
}

val DefaultHolder.wifiMessage: StringResource
    get() = wifiMessageString

/**
 * 26 bytes in both tables. A non-nb locale reads bytes 30605 through 30630; nb reads from 31466.
 */
private val wifiTitleString: StringResource by lazy {
    StringResource(
        "string:wifi_title",
        "wifi_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31466, 26),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30605, 26),
        ),
    )
}

val DefaultHolder.wifiTitle: StringResource
    get() = wifiTitleString

/** Key `wreck_not_available`: the entry the app.resources accessor `Strings.wreck_not_available` points at. */
val DefaultHolder.wreckNotAvailable: StringResource
    get() = Strings.appWreck_not_available

/**
 * A drawable carries one item with no qualifiers, so every locale, theme and density resolves to
 * the same XML file. Offset and length of -1 tell the runtime to read the whole file, rather than
 * a slice as it does for the string tables.
 */
private val actionIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:action_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/action_icon.xml", -1, -1)),
    )
}

/**
 * DrawableSet receiver, unlike the Drawables and Res.drawable accessors further down. The receiver
 * type only changes how callers reach the icon.
 */
val DrawableSet.actionIcon: DrawableResource
    get() = actionIconDrawable

/**
 * Built on first read like the strings. The id after drawable: and the file name are both
 * emergency_icon.
 */
private val emergencyIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:emergency_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/emergency_icon.xml", -1, -1)),
    )
}

val DrawableSet.emergencyIcon: DrawableResource
    get() = emergencyIconDrawable

/**
 * Points at navigation_icon.xml; the first read builds and caches the descriptor.
 */
private val navigationIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:navigation_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/navigation_icon.xml", -1, -1)),
    )
}

val DrawableSet.navigationIcon: DrawableResource
    get() = navigationIconDrawable

/**
 * First of the accessors on Drawables. Only the descriptor is built here; this block opens no
 * file.
 */
private val actionButtonIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:action_button_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/action_button_icon.xml", -1, -1)),
    )
}

val Drawables.actionButtonIcon: DrawableResource
    get() = actionButtonIconDrawable

/**
 * The private name is camelCase, while the public accessor keeps the key's spelling, chevron_left,
 * which callers must use.
 */
private val chevronLeftDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:chevron_left",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/chevron_left.xml", -1, -1)),
    )
}

val Drawables.chevron_left: DrawableResource
    get() = chevronLeftDrawable

/**
 * folder.xml, a different key and file from ic_folder under Res.drawable.
 */
private val folderDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:folder",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/folder.xml", -1, -1)),
    )
}

val Drawables.folder: DrawableResource
    get() = folderDrawable

/**
 * Cached the same way; the id drawable:info and the file info.xml carry the same name.
 */
private val infoDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:info",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/info.xml", -1, -1)),
    )
}

val Drawables.info: DrawableResource
    get() = infoDrawable

/**
 * Points at item_trailing_icon.xml, with a single unqualified item like every drawable here.
 */
private val itemTrailingIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:item_trailing_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/item_trailing_icon.xml", -1, -1)),
    )
}

val Drawables.itemTrailingIcon: DrawableResource
    get() = itemTrailingIconDrawable

/**
 * Built once on first read of Drawables.lockPermission.
 */
private val lockPermissionDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:lock_permission",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/lock_permission.xml", -1, -1)),
    )
}

val Drawables.lockPermission: DrawableResource
    get() = lockPermissionDrawable

/**
 * logo.xml has no locale or theme variant, so every configuration shows the same file.
 */
private val logoDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:logo",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/logo.xml", -1, -1)),
    )
}

val Drawables.logo: DrawableResource
    get() = logoDrawable

/**
 * Drawables.map is the image map.xml. Strings.map further down is a text entry, so the same name
 * reaches two different kinds of resource depending on the receiver.
 */
private val mapDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:map",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/map.xml", -1, -1)),
    )
}

val Drawables.map: DrawableResource
    get() = mapDrawable

/**
 * Points at ok_icon.xml, cached after the first read.
 */
private val okIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ok_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ok_icon.xml", -1, -1)),
    )
}

val Drawables.okIcon: DrawableResource
    get() = okIconDrawable

/**
 * permissions.xml, read whole because offset and length are -1.
 */
private val permissionsDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:permissions",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/permissions.xml", -1, -1)),
    )
}

val Drawables.permissions: DrawableResource
    get() = permissionsDrawable

/**
 * share_icon is its own file, separate from ic_share under Res.drawable.
 */
private val shareIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:share_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/share_icon.xml", -1, -1)),
    )
}

val Drawables.shareIcon: DrawableResource
    get() = shareIconDrawable

/**
 * Last of the Drawables accessors; thumb_up.xml, built once.
 */
private val thumbUpDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:thumb_up",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/thumb_up.xml", -1, -1)),
    )
}

val Drawables.thumbUp: DrawableResource
    get() = thumbUpDrawable

/**
 * 48 bytes in both tables, at 1475 for nb and 1391 for the default.
 */
private val contractorOrderString: StringResource by lazy {
    StringResource(
        "string:contractor_order",
        "contractor_order",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1475, 48),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1391, 48),
        ),
    )
}

/**
 * Function on FeltLoggerResources. It is the only getter on that receiver that builds locally; the
 * others forward to app.resources.
 */
fun FeltLoggerResources.getContractorOrder(): StringResource = contractorOrderString

/** Key `export_job`: the entry the app.resources accessor `DefaultHolder.exportJob` points at. */
fun FeltLoggerResources.getExportJob(): StringResource = DefaultHolder.appExportJob

/** Key `instruction`: the entry the app.resources accessor `DefaultHolder.instruction` points at. */
fun FeltLoggerResources.getInstruction(): StringResource = DefaultHolder.appInstruction

/** Key `job_info_description`: the entry the app.resources accessor `DefaultHolder.jobInfoDescription` points at. */
fun FeltLoggerResources.getJobInfoDescription(): StringResource = DefaultHolder.appJobInfoDescription

/** Key `job_info_shortcuts`: the entry the app.resources accessor `Res.string.jobInfoShortcuts` points at. */
fun FeltLoggerResources.getJobInfoShortcuts(): StringResource = Res.string.appJobInfoShortcuts()

/** Key `key_figures`: the entry the app.resources accessor `Res.string.keyFigures` points at. */
fun FeltLoggerResources.getKeyFigures(): StringResource = Res.string.appKeyFigures()

/** Key `measurement_ticket`: the entry the app.resources accessor `Res.string.measurementTicket` points at. */
fun FeltLoggerResources.getMeasurementTicket(): StringResource = Res.string.appMeasurementTicket()

/** Key `operating_cost_estimate`: the entry the app.resources accessor `AppRes.S.operatingCostEstimate` points at. */
fun FeltLoggerResources.getOperatingCostEstimate(): StringResource = AppRes.S.appOperatingCostEstimate

/** Key `ownership`: the entry the app.resources accessor `AppRes.S.ownership` points at. */
fun FeltLoggerResources.getOwnership(): StringResource = AppRes.S.appOwnership

/** Key `product_lines`: the entry the app.resources accessor `AppRes.S.productLines` points at. */
fun FeltLoggerResources.getProductLines(): StringResource = AppRes.S.appProductLines

/** Key `service_name`: the entry the app.resources accessor `AppRes.S.serviceName` points at. */
fun FeltLoggerResources.getServiceName(): StringResource = AppRes.S.appServiceName

/** Key `trade_order`: the entry the app.resources accessor `AppRes.S.tradeOrder` points at. */
fun FeltLoggerResources.getTradeOrder(): StringResource = AppRes.S.appTradeOrder

/** Key `wreck_and_downgrade`: the entry the app.resources accessor `Strings.wreck_and_downgrade` points at. */
fun FeltLoggerResources.getWreckAndDowngrade(): StringResource = Strings.appWreck_and_downgrade

/**
 * A drawable reached through FontStyleKey. The receiver's name has no bearing on the result, which
 * is back_icon.xml.
 */
private val backIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:back_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/back_icon.xml", -1, -1)),
    )
}

val FontStyleKey.backIcon: DrawableResource
    get() = backIconDrawable

/**
 * close_icon.xml is a separate key and file from ic_close and baseline_close_24 under
 * Res.drawable.
 */
private val closeIconDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:close_icon",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/close_icon.xml", -1, -1)),
    )
}

val FontStyleKey.closeIcon: DrawableResource
    get() = closeIconDrawable

/**
 * Fonts follow the drawable pattern: one unqualified item naming a whole .ttf file. There is no
 * per-language font, and the weight comes from which of the three files a caller picks.
 */
private val boldFontFont: FontResource by lazy {
    FontResource(
        "font:bold_font",
        setOf(ResourceItem(setOf(), "composeResources/app/font/bold_font.ttf", -1, -1)),
    )
}

val Fonts.boldFont: FontResource
    get() = boldFontFont

/**
 * medium_font.ttf, built on first read of Fonts.mediumFont.
 */
private val mediumFontFont: FontResource by lazy {
    FontResource(
        "font:medium_font",
        setOf(ResourceItem(setOf(), "composeResources/app/font/medium_font.ttf", -1, -1)),
    )
}

val Fonts.mediumFont: FontResource
    get() = mediumFontFont

/**
 * regular_font.ttf, the third font file, cached the same way.
 */
private val regularFontFont: FontResource by lazy {
    FontResource(
        "font:regular_font",
        setOf(ResourceItem(setOf(), "composeResources/app/font/regular_font.ttf", -1, -1)),
    )
}

val Fonts.regularFont: FontResource
    get() = regularFontFont

/**
 * The nb text is 48 bytes at 1011 and the default is 40 bytes at 943. A non-nb locale reads bytes
 * 943 through 982.
 */
private val buttonAddTitleString: StringResource by lazy {
    StringResource(
        "string:button_add_title",
        "button_add_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1011, 48),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 943, 40),
        ),
    )
}

val ItemKeys.buttonAddTitle: StringResource
    get() = buttonAddTitleString

/**
 * 35 bytes in both tables, at 2881 for nb and 2733 for the default.
 */
private val incidentsLabelString: StringResource by lazy {
    StringResource(
        "string:incidents_label",
        "incidents_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2881, 35),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2733, 35),
        ),
    )
}

val ItemKeys.incidentsLabel: StringResource
    get() = incidentsLabelString

/**
 * The four NotSupportedState entries are functions, and each builds its own string on first call.
 * start_message is 109 bytes in both tables, at 29615 for nb and 28806 for the default.
 */
private val startMessageString: StringResource by lazy {
    StringResource(
        "string:start_message",
        "start_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29615, 109),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28806, 109),
        ),
    )
}

fun NotSupportedState.startMessage(): StringResource = startMessageString

/**
 * 47 bytes in both tables, at 29725 for nb and 28916 for the default.
 */
private val startTitleString: StringResource by lazy {
    StringResource(
        "string:start_title",
        "start_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29725, 47),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28916, 47),
        ),
    )
}

fun NotSupportedState.startTitle(): StringResource = startTitleString

/**
 * An nb device reads bytes 29773 through 29892, which is 120 bytes. The default text is 116 bytes
 * at 28964.
 */
private val stopMessageString: StringResource by lazy {
    StringResource(
        "string:stop_message",
        "stop_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29773, 120),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28964, 116),
        ),
    )
}

fun NotSupportedState.stopMessage(): StringResource = stopMessageString

/**
 * 46 bytes in both tables, at 29894 for nb and 29081 for the default.
 */
private val stopTitleString: StringResource by lazy {
    StringResource(
        "string:stop_title",
        "stop_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29894, 46),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29081, 46),
        ),
    )
}

fun NotSupportedState.stopTitle(): StringResource = stopTitleString

/** Key `file_not_downloaded`: the entry the app.resources accessor `DefaultHolder.fileNotDownloaded` points at. */
fun R.getFileNotDownloaded(): StringResource = DefaultHolder.appFileNotDownloaded

/** Key `signing_failed`: the entry the app.resources accessor `AppRes.S.signingFailed` points at. */
fun R.getSigningFailed(): StringResource = AppRes.S.appSigningFailed

/**
 * The only locally built entry among the R functions; the other work-order strings forward to
 * app.resources. The nb text is 55 bytes at 31493 and the default is 51 bytes at 30632.
 */
private val workOrderAcceptAdminString: StringResource by lazy {
    StringResource(
        "string:work_order_accept_admin",
        "work_order_accept_admin",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31493, 55),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30632, 51),
        ),
    )
}

fun R.getWorkOrderAcceptAdmin(): StringResource = workOrderAcceptAdminString

/** Key `work_order_accept_already_signed`: the entry the app.resources accessor `Strings.work_order_accept_already_signed` points at. */
fun R.getWorkOrderAcceptAlreadySigned(): StringResource = Strings.appWork_order_accept_already_signed

/** Key `work_order_accept_forwarder`: the entry the app.resources accessor `Strings.work_order_accept_forwarder` points at. */
fun R.getWorkOrderAcceptForwarder(): StringResource = Strings.appWork_order_accept_forwarder

/** Key `work_order_accept_harvester`: the entry the app.resources accessor `Strings.work_order_accept_harvester` points at. */
fun R.getWorkOrderAcceptHarvester(): StringResource = Strings.appWork_order_accept_harvester

/** Key `work_order_disabled_for_admin`: the entry the app.resources accessor `Strings.work_order_disabled_for_admin` points at. */
fun R.getWorkOrderDisabledForAdmin(): StringResource = Strings.appWork_order_disabled_for_admin

/**
 * Builds the entry for key ticket_filter_label. Editing that label changes what createQuery()
 * returns.
 */
private val createQueryString: StringResource by lazy {
    StringResource(
        "string:ticket_filter_label",
        "ticket_filter_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31646, 39),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30785, 43),
        ),
    )
}

/**
 * Returns a StringResource, the cached ticket_filter_label entry, and the same instance on every
 * call.
 */
fun RequestFactory.createQuery(): StringResource = createQueryString

/** Key `measurement_ticket`: the entry the app.resources accessor `Res.string.measurementTicket` points at. */
fun RequestFactory.getMeasurementTicket(): StringResource = Res.string.appMeasurementTicket()

/** Key `measurement_tickets_failed`: the entry the app.resources accessor `Res.string.measurementTicketsFailed` points at. */
fun RequestFactory.getMeasurementTicketsFailed(): StringResource = Res.string.appMeasurementTicketsFailed()

/** Key `no_measurement_tickets`: the entry the app.resources accessor `Res.string.noMeasurementTickets` points at. */
fun RequestFactory.getNoMeasurementTickets(): StringResource = Res.string.appNoMeasurementTickets()

/**
 * baseline_check_24.xml is a separate key from ic_check and icon_check further down, each with its
 * own cached descriptor.
 */
private val baselineCheck24Drawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:baseline_check_24",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/baseline_check_24.xml", -1, -1)),
    )
}

val Res.drawable.baseline_check_24: DrawableResource
    get() = baselineCheck24Drawable

/**
 * baseline_close_24.xml, cached on first read.
 */
private val baselineClose24Drawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:baseline_close_24",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/baseline_close_24.xml", -1, -1)),
    )
}

val Res.drawable.baseline_close_24: DrawableResource
    get() = baselineClose24Drawable

/**
 * blob_a, blob_b and blob_c are three separate files, each held in its own lazy value, so reading
 * one never builds the others.
 */
private val blobADrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:blob_a",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/blob_a.xml", -1, -1)),
    )
}

val Res.drawable.blobA: DrawableResource
    get() = blobADrawable

/**
 * blob_b.xml, the second of the three.
 */
private val blobBDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:blob_b",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/blob_b.xml", -1, -1)),
    )
}

val Res.drawable.blobB: DrawableResource
    get() = blobBDrawable

/**
 * blob_c.xml, the third.
 */
private val blobCDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:blob_c",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/blob_c.xml", -1, -1)),
    )
}

val Res.drawable.blobC: DrawableResource
    get() = blobCDrawable

/**
 * The accessor keeps the key's spelling, external_link.
 */
private val externalLinkDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:external_link",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/external_link.xml", -1, -1)),
    )
}

val Res.drawable.external_link: DrawableResource
    get() = externalLinkDrawable

/** Key `ic_file_doc`: the entry the app.resources accessor `OptionalHolder.icFileDoc` points at. */
val Res.drawable.icFileDoc: DrawableResource
    get() = OptionalHolder.appIcFileDoc

/**
 * ic_back.xml, distinct from back_icon on FontStyleKey.
 */
private val icBackDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_back",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_back.xml", -1, -1)),
    )
}

val Res.drawable.ic_back: DrawableResource
    get() = icBackDrawable

/**
 * ic_badge.xml, one unqualified item.
 */
private val icBadgeDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_badge",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_badge.xml", -1, -1)),
    )
}

val Res.drawable.ic_badge: DrawableResource
    get() = icBadgeDrawable

/**
 * ic_check.xml; baseline_check_24 and icon_check are different files.
 */
private val icCheckDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_check",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_check.xml", -1, -1)),
    )
}

val Res.drawable.ic_check: DrawableResource
    get() = icCheckDrawable

/**
 * ic_close.xml, cached after the first read.
 */
private val icCloseDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_close",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_close.xml", -1, -1)),
    )
}

val Res.drawable.ic_close: DrawableResource
    get() = icCloseDrawable

/**
 * ic_collapse pairs in name with ic_expand below, but they are separate files and separate lazy
 * values.
 */
private val icCollapseDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_collapse",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_collapse.xml", -1, -1)),
    )
}

val Res.drawable.ic_collapse: DrawableResource
    get() = icCollapseDrawable

/**
 * ic_density.xml, read whole.
 */
private val icDensityDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_density",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_density.xml", -1, -1)),
    )
}

val Res.drawable.ic_density: DrawableResource
    get() = icDensityDrawable

/**
 * ic_expand.xml, the counterpart file to ic_collapse.
 */
private val icExpandDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_expand",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_expand.xml", -1, -1)),
    )
}

val Res.drawable.ic_expand: DrawableResource
    get() = icExpandDrawable

/** Key `ic_file_machine`: the entry the app.resources accessor `OptionalHolder.icFileMachine` points at. */
val Res.drawable.ic_file_machine: DrawableResource
    get() = OptionalHolder.appIcFileMachine

/**
 * ic_folder.xml, separate from folder.xml on Drawables.
 */
private val icFolderDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_folder",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_folder.xml", -1, -1)),
    )
}

val Res.drawable.ic_folder: DrawableResource
    get() = icFolderDrawable

/**
 * ic_forwarder.xml; ic_harvester below is built independently.
 */
private val icForwarderDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_forwarder",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_forwarder.xml", -1, -1)),
    )
}

val Res.drawable.ic_forwarder: DrawableResource
    get() = icForwarderDrawable

/**
 * ic_harvester.xml, built on first read.
 */
private val icHarvesterDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_harvester",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_harvester.xml", -1, -1)),
    )
}

val Res.drawable.ic_harvester: DrawableResource
    get() = icHarvesterDrawable

/**
 * ic_hide_password pairs with ic_show_password below. Each is its own file, and the caller picks
 * which one to show.
 */
private val icHidePasswordDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_hide_password",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_hide_password.xml", -1, -1)),
    )
}

val Res.drawable.ic_hide_password: DrawableResource
    get() = icHidePasswordDrawable

/**
 * ic_job.xml, one unqualified item.
 */
private val icJobDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_job",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_job.xml", -1, -1)),
    )
}

val Res.drawable.ic_job: DrawableResource
    get() = icJobDrawable

/**
 * ic_language.xml has no per-locale variant, even though strings here do.
 */
private val icLanguageDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_language",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_language.xml", -1, -1)),
    )
}

val Res.drawable.ic_language: DrawableResource
    get() = icLanguageDrawable

/**
 * ic_manual.xml, cached like the rest.
 */
private val icManualDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_manual",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_manual.xml", -1, -1)),
    )
}

val Res.drawable.ic_manual: DrawableResource
    get() = icManualDrawable

/**
 * ic_person.xml, built on first read.
 */
private val icPersonDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_person",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_person.xml", -1, -1)),
    )
}

val Res.drawable.ic_person: DrawableResource
    get() = icPersonDrawable

/**
 * ic_position.xml, read whole because offset and length are -1.
 */
private val icPositionDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_position",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_position.xml", -1, -1)),
    )
}

val Res.drawable.ic_position: DrawableResource
    get() = icPositionDrawable

/**
 * ic_share.xml, a different file from share_icon on Drawables.
 */
private val icShareDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_share",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_share.xml", -1, -1)),
    )
}

val Res.drawable.ic_share: DrawableResource
    get() = icShareDrawable

/**
 * ic_show_password.xml, the counterpart file to ic_hide_password.
 */
private val icShowPasswordDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_show_password",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_show_password.xml", -1, -1)),
    )
}

val Res.drawable.ic_show_password: DrawableResource
    get() = icShowPasswordDrawable

/**
 * ic_support.xml, one unqualified item.
 */
private val icSupportDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_support",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_support.xml", -1, -1)),
    )
}

val Res.drawable.ic_support: DrawableResource
    get() = icSupportDrawable

/**
 * ic_theme.xml; nothing here varies it by theme.
 */
private val icThemeDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_theme",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_theme.xml", -1, -1)),
    )
}

val Res.drawable.ic_theme: DrawableResource
    get() = icThemeDrawable

/**
 * ic_unknown.xml, cached after the first read.
 */
private val icUnknownDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_unknown",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_unknown.xml", -1, -1)),
    )
}

val Res.drawable.ic_unknown: DrawableResource
    get() = icUnknownDrawable

/**
 * ic_update.xml, built on first read.
 */
private val icUpdateDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_update",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_update.xml", -1, -1)),
    )
}

val Res.drawable.ic_update: DrawableResource
    get() = icUpdateDrawable

/**
 * ic_users.xml, one unqualified item.
 */
private val icUsersDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:ic_users",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/ic_users.xml", -1, -1)),
    )
}

val Res.drawable.ic_users: DrawableResource
    get() = icUsersDrawable

/**
 * icon_check.xml, separate from ic_check and baseline_check_24.
 */
private val iconCheckDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:icon_check",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/icon_check.xml", -1, -1)),
    )
}

val Res.drawable.icon_check: DrawableResource
    get() = iconCheckDrawable

/**
 * icon_error.xml, read whole.
 */
private val iconErrorDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:icon_error",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/icon_error.xml", -1, -1)),
    )
}

val Res.drawable.icon_error: DrawableResource
    get() = iconErrorDrawable

/**
 * Neither job_message file carries a theme qualifier, so choosing dark or light is up to the
 * caller, who picks the accessor.
 */
private val jobMessageDarkDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:job_message_dark",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/job_message_dark.xml", -1, -1)),
    )
}

val Res.drawable.job_message_dark: DrawableResource
    get() = jobMessageDarkDrawable

/**
 * job_message_light.xml, the light counterpart, cached separately.
 */
private val jobMessageLightDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:job_message_light",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/job_message_light.xml", -1, -1)),
    )
}

val Res.drawable.job_message_light: DrawableResource
    get() = jobMessageLightDrawable

/**
 * location_on.xml; the accessor name is camelCase, locationOn.
 */
private val locationOnDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:location_on",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/location_on.xml", -1, -1)),
    )
}

val Res.drawable.locationOn: DrawableResource
    get() = locationOnDrawable

/**
 * undo.xml, built on first read.
 */
private val undoDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:undo",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/undo.xml", -1, -1)),
    )
}

val Res.drawable.undo: DrawableResource
    get() = undoDrawable

/**
 * warning.xml, the last drawable built in this file.
 */
private val warningDrawable: DrawableResource by lazy {
    DrawableResource(
        "drawable:warning",
        setOf(ResourceItem(setOf(), "composeResources/app/drawable/warning.xml", -1, -1)),
    )
}

val Res.drawable.warning: DrawableResource
    get() = warningDrawable

/**
 * 32 bytes in each table, nb at 505 and default at 465, so a non-nb locale reads bytes 465 through
 * 496.
 */
private val alertDefaultActionString: StringResource by lazy {
    StringResource(
        "string:alert_default_action",
        "alert_default_action",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 505, 32),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 465, 32),
        ),
    )
}

val Res.string.alert_default_action: StringResource
    get() = alertDefaultActionString

/**
 * The nb text is 47 bytes at 538 and the default is 55 bytes at 498.
 */
private val alertDefaultErrorString: StringResource by lazy {
    StringResource(
        "string:alert_default_error",
        "alert_default_error",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 538, 47),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 498, 55),
        ),
    )
}

val Res.string.alert_default_error: StringResource
    get() = alertDefaultErrorString

/**
 * The nb text is 39 bytes at 586 and the default is 35 bytes at 554.
 */
private val alertDefaultTitleString: StringResource by lazy {
    StringResource(
        "string:alert_default_title",
        "alert_default_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 586, 39),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 554, 35),
        ),
    )
}

val Res.string.alert_default_title: StringResource
    get() = alertDefaultTitleString

/**
 * 22 bytes in both tables, at 1134 for nb and 1058 for the default.
 */
private val cancelString: StringResource by lazy {
    StringResource(
        "string:cancel",
        "cancel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1134, 22),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1058, 22),
        ),
    )
}

val Res.string.cancel: StringResource
    get() = cancelString

/**
 * 21 bytes in both tables, at 1350 for nb and 1262 for the default.
 */
private val closeString: StringResource by lazy {
    StringResource(
        "string:close",
        "close",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1350, 21),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1262, 21),
        ),
    )
}

val Res.string.close: StringResource
    get() = closeString

/**
 * 27 bytes in both tables, at 1447 for nb and 1363 for the default.
 */
private val confirmString: StringResource by lazy {
    StringResource(
        "string:confirm",
        "confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1447, 27),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1363, 27),
        ),
    )
}

val Res.string.confirm: StringResource
    get() = confirmString

/**
 * The nb text is 23 bytes at 1673 and the default is 27 bytes at 1589.
 */
private val dismissString: StringResource by lazy {
    StringResource(
        "string:dismiss",
        "dismiss",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1673, 23),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1589, 27),
        ),
    )
}

val Res.string.dismiss: StringResource
    get() = dismissString

/**
 * The nb text is 46 bytes at 1770 and the default is 42 bytes at 1694.
 */
private val editBoxTitleString: StringResource by lazy {
    StringResource(
        "string:edit_box_title",
        "edit_box_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1770, 46),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1694, 42),
        ),
    )
}

val Res.string.edit_box_title: StringResource
    get() = editBoxTitleString

/**
 * The nb text is 48 bytes at 1817, reaching 1864; the default is 40 bytes at 1737.
 */
private val editLoginTitleString: StringResource by lazy {
    StringResource(
        "string:edit_login_title",
        "edit_login_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1817, 48),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1737, 40),
        ),
    )
}

val Res.string.edit_login_title: StringResource
    get() = editLoginTitleString

/** Key `email_username`: the entry the app.resources accessor `DefaultHolder.emailUsername` points at. */
val Res.string.emailUsername: StringResource
    get() = DefaultHolder.appEmailUsername

/**
 * The nb text is 26 bytes at 2376 and the default is 22 bytes at 2276.
 */
private val finishString: StringResource by lazy {
    StringResource(
        "string:finish",
        "finish",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2376, 26),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2276, 22),
        ),
    )
}

val Res.string.finish: StringResource
    get() = finishString

/** Key `forgot_password`: the entry the app.resources accessor `DefaultHolder.forgotPassword` points at. */
val Res.string.forgotPassword: StringResource
    get() = DefaultHolder.appForgotPassword

/** Key `forgot_password_message`: the entry the app.resources accessor `DefaultHolder.forgotPasswordMessage` points at. */
val Res.string.forgotPasswordMessage: StringResource
    get() = DefaultHolder.appForgotPasswordMessage

/** Key `forgot_password_send`: the entry the app.resources accessor `DefaultHolder.forgotPasswordSend` points at. */
val Res.string.forgotPasswordSend: StringResource
    get() = DefaultHolder.appForgotPasswordSend

/** Key `forgot_password_title`: the entry the app.resources accessor `DefaultHolder.forgotPasswordTitle` points at. */
val Res.string.forgotPasswordTitle: StringResource
    get() = DefaultHolder.appForgotPasswordTitle

/** Key `forgot_password`: the entry the app.resources accessor `DefaultHolder.forgotPassword` points at. */
val Res.string.forgot_password: StringResource
    get() = DefaultHolder.appForgotPassword

/** Key `key_figures`: the entry the app.resources accessor `Res.string.keyFigures` points at. */
val Res.string.getKeyFigures: StringResource
    get() = Res.string.appKeyFigures()

/** Key `key_figures_empty`: the entry the app.resources accessor `Res.string.keyFiguresEmpty` points at. */
val Res.string.getKeyFiguresEmpty: StringResource
    get() = Res.string.appKeyFiguresEmpty()

/** Key `key_figures_failed`: the entry the app.resources accessor `Res.string.keyFiguresFailed` points at. */
val Res.string.getKeyFiguresFailed: StringResource
    get() = Res.string.appKeyFiguresFailed()

/** Key `key_figures_tooltip`: the entry the app.resources accessor `Res.string.keyFiguresTooltip` points at. */
val Res.string.getKeyFiguresTooltip: StringResource
    get() = Res.string.appKeyFiguresTooltip()

/** Key `per_assortment`: the entry the app.resources accessor `AppRes.S.perAssortment` points at. */
val Res.string.getPerAssortment: StringResource
    get() = AppRes.S.appPerAssortment

/** Key `go_to_map_no_job`: the entry the app.resources accessor `DefaultHolder.goToMapNoJob` points at. */
val Res.string.goToMapNoJob: StringResource
    get() = DefaultHolder.appGoToMapNoJob

/**
 * Read from the string tables, 22 bytes at 2858 in nb and 18 bytes at 2714 by default. It has no
 * link to any drawable.
 */
private val icMapString: StringResource by lazy {
    StringResource(
        "string:ic_map",
        "ic_map",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2858, 22),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2714, 18),
        ),
    )
}

/**
 * Sits on Res.string, so it cannot collide with an ic_ accessor on Res.drawable.
 */
val Res.string.ic_map: StringResource
    get() = icMapString

/** Key `loading`: the entry the app.resources accessor `Res.string.loading` points at. */
val Res.string.loading: StringResource
    get() = Res.string.appLoading()

/** Key `no_go_zones_snooze`: the entry the app.resources accessor `Res.string.noGoZonesSnooze` points at. */
val Res.string.noGoZonesSnooze: StringResource
    get() = Res.string.appNoGoZonesSnooze()

/** Key `no_go_zones_snooze10min`: the entry the app.resources accessor `Res.string.noGoZonesSnooze10min` points at. */
val Res.string.noGoZonesSnooze10min: StringResource
    get() = Res.string.appNoGoZonesSnooze10min()

/** Key `no_go_zones_snooze30min`: the entry the app.resources accessor `Res.string.noGoZonesSnooze30min` points at. */
val Res.string.noGoZonesSnooze30min: StringResource
    get() = Res.string.appNoGoZonesSnooze30min()

/** Key `no_go_zones_snooze_until_tomorrow`: the entry the app.resources accessor `Res.string.noGoZonesSnoozeUntilTomorrow` points at. */
val Res.string.noGoZonesSnoozeUntilTomorrow: StringResource
    get() = Res.string.appNoGoZonesSnoozeUntilTomorrow()

/** Key `pickup_point`: the entry the app.resources accessor `AppRes.S.pickupPoint` points at. */
val Res.string.pickupPoint: StringResource
    get() = AppRes.S.appPickupPoint

/**
 * 49 bytes in both tables, at 5737 for nb and 5605 for the default.
 */
private val platformDialogTitleString: StringResource by lazy {
    StringResource(
        "string:platform_dialog_title",
        "platform_dialog_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5737, 49),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5605, 49),
        ),
    )
}

val Res.string.platform_dialog_title: StringResource
    get() = platformDialogTitleString

/**
 * 30 bytes in both tables, at 5899 for nb and 5763 for the default.
 */
private val primaryActionString: StringResource by lazy {
    StringResource(
        "string:primary_action",
        "primary_action",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5899, 30),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5763, 30),
        ),
    )
}

val Res.string.primary_action: StringResource
    get() = primaryActionString

/**
 * The nb item sits at 6154 with 29 bytes, and the default item at 28002 with 21 bytes. A
 * default-locale read takes bytes 28002 through 28022.
 */
private val resetString: StringResource by lazy {
    StringResource(
        "string:reset",
        "reset",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6154, 29),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28002, 21),
        ),
    )
}

val Res.string.reset: StringResource
    get() = resetString

/**
 * The nb text is 58 bytes at 28777 and the default is 42 bytes at 28024.
 */
private val resetSettingsString: StringResource by lazy {
    StringResource(
        "string:reset_settings",
        "reset_settings",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28777, 58),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28024, 42),
        ),
    )
}

val Res.string.resetSettings: StringResource
    get() = resetSettingsString

/**
 * An nb read takes bytes 28836 through 28961, which is 126 bytes. The default is 114 bytes at
 * 28067.
 */
private val resetSettingsMessageString: StringResource by lazy {
    StringResource(
        "string:reset_settings_message",
        "reset_settings_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28836, 126),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28067, 114),
        ),
    )
}

val Res.string.resetSettingsMessage: StringResource
    get() = resetSettingsMessageString

/**
 * 32 bytes in both tables, at 29164 for nb and 28367 for the default.
 */
private val secondaryActionString: StringResource by lazy {
    StringResource(
        "string:secondary_action",
        "secondary_action",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29164, 32),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28367, 32),
        ),
    )
}

val Res.string.secondary_action: StringResource
    get() = secondaryActionString

/**
 * The nb text is 36 bytes at 29343 and the default is 28 bytes at 28554.
 */
private val settingsString: StringResource by lazy {
    StringResource(
        "string:settings",
        "settings",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29343, 36),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28554, 28),
        ),
    )
}

val Res.string.settings: StringResource
    get() = settingsString

/**
 * The nb text is 85 bytes at 29380 and the default is 77 bytes at 28583.
 */
private val shareUnavailableString: StringResource by lazy {
    StringResource(
        "string:share_unavailable",
        "share_unavailable",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29380, 85),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28583, 77),
        ),
    )
}

val Res.string.share_unavailable: StringResource
    get() = shareUnavailableString

/**
 * The longest nb item built in this file: 153 bytes from 30487, through 30639. The default is 121
 * bytes at 29666.
 */
private val updateNeededMessageString: StringResource by lazy {
    StringResource(
        "string:update_needed_message",
        "update_needed_message",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30487, 153),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29666, 121),
        ),
    )
}

val Res.string.update_needed_message: StringResource
    get() = updateNeededMessageString

/**
 * The nb text is 51 bytes at 30641 and the default is 47 bytes at 29788.
 */
private val updateNeededTitleString: StringResource by lazy {
    StringResource(
        "string:update_needed_title",
        "update_needed_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30641, 51),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29788, 47),
        ),
    )
}

val Res.string.update_needed_title: StringResource
    get() = updateNeededTitleString

/** Key `user_manual`: the entry the app.resources accessor `Strings.user_manual` points at. */
val Res.string.userManual: StringResource
    get() = Strings.appUser_manual

/** Key `geo_zip_imported`: the entry the app.resources accessor `DefaultHolder.geoZipImported` points at. */
val StringRes.geoZipImported: StringResource
    get() = DefaultHolder.appGeoZipImported

/**
 * The GNSS setup's title: key `position_source`, as the settings row that opens it reads (key
 * `machine_gnss_position` is the format of the position the screen shows).
 */
val StringRes.machineGnssPosition: StringResource
    get() = AppStrings.positionSource

/**
 * 36 bytes in both tables, at 5700 for nb and 5568 for the default, reached through StringRes.
 */
private val placeholderTextString: StringResource by lazy {
    StringResource(
        "string:placeholder_text",
        "placeholder_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5700, 36),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5568, 36),
        ),
    )
}

val StringRes.placeholderText: StringResource
    get() = placeholderTextString

/** Key `zip_error`: the entry the app.resources accessor `Strings.zip_error` points at. */
val StringRes.zipError: StringResource
    get() = Strings.appZip_error

/**
 * The nb text is 60 bytes at 686 and the default is 52 bytes at 642.
 */
private val appSubtitleString: StringResource by lazy {
    StringResource(
        "string:app_subtitle",
        "app_subtitle",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 686, 60),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 642, 52),
        ),
    )
}

val Strings.appSubtitle: StringResource
    get() = appSubtitleString

/**
 * 33 bytes in both tables, at 747 for nb and 695 for the default.
 */
private val appTitleString: StringResource by lazy {
    StringResource(
        "string:app_title",
        "app_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 747, 33),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 695, 33),
        ),
    )
}

val Strings.appTitle: StringResource
    get() = appTitleString

/**
 * The nb text is 68 bytes at 826 and the default is 60 bytes at 774.
 */
private val bodyString: StringResource by lazy {
    StringResource(
        "string:body",
        "body",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 826, 68),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 774, 60),
        ),
    )
}

val Strings.body: StringResource
    get() = bodyString

/**
 * 28 bytes in both tables, at 1060 for nb and 984 for the default.
 */
private val buttonLabelString: StringResource by lazy {
    StringResource(
        "string:button_label",
        "button_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1060, 28),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 984, 28),
        ),
    )
}

val Strings.buttonLabel: StringResource
    get() = buttonLabelString

/**
 * The nb text is 60 bytes at 1240 and the default is 52 bytes at 1172.
 */
private val clientSessionLabelString: StringResource by lazy {
    StringResource(
        "string:client_session_label",
        "client_session_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1240, 60),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1172, 52),
        ),
    )
}

val Strings.clientSessionLabel: StringResource
    get() = clientSessionLabelString

/** Key `expected_completion_date`: the entry the app.resources accessor `DefaultHolder.expectedCompletionDate` points at. */
val Strings.expectedCompletionDate: StringResource
    get() = DefaultHolder.appExpectedCompletionDate

/** Key `machine_gnss_position_auto_search_failed`: the entry the app.resources accessor `Res.string.machineGnssPositionAutoSearchFailed` points at. */
fun Strings.getMachineGnssPositionAutoSearchFailed(): StringResource = Res.string.appMachineGnssPositionAutoSearchFailed()

/** Key `machine_gnss_position_auto_search_subtitle`: the entry the app.resources accessor `Res.string.machineGnssPositionAutoSearchSubtitle` points at. */
fun Strings.getMachineGnssPositionAutoSearchSubtitle(): StringResource = Res.string.appMachineGnssPositionAutoSearchSubtitle()

/** Key `machine_gnss_position_reset_subtitle`: the entry the app.resources accessor `Res.string.machineGnssPositionResetSubtitle` points at. */
fun Strings.getMachineGnssPositionResetSubtitle(): StringResource = Res.string.appMachineGnssPositionResetSubtitle()

/** Key `machine_gnss_position_save_subtitle`: the entry the app.resources accessor `Res.string.machineGnssPositionSaveSubtitle` points at. */
fun Strings.getMachineGnssPositionSaveSubtitle(): StringResource = Res.string.appMachineGnssPositionSaveSubtitle()

/** Key `search`: the entry the app.resources accessor `AppRes.S.search` points at. */
fun Strings.getSearch(): StringResource = AppRes.S.appSearch

/** Key `key_figures`: the entry the app.resources accessor `Res.string.keyFigures` points at. */
val Strings.keyFigures: StringResource
    get() = Res.string.appKeyFigures()

/**
 * The nb text is 32 bytes at 3355 and the default is 28 bytes at 3207.
 */
private val layersTitleString: StringResource by lazy {
    StringResource(
        "string:layers_title",
        "layers_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3355, 32),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3207, 28),
        ),
    )
}

val Strings.layersTitle: StringResource
    get() = layersTitleString

/** Key `map`: the entry the app.resources accessor `Res.string.map` points at. */
val Strings.map: StringResource
    get() = Res.string.appMap()

/** Key `measurement_ticket`: the entry the app.resources accessor `Res.string.measurementTicket` points at. */
val Strings.measurementTicket: StringResource
    get() = Res.string.appMeasurementTicket()

/**
 * The default text is the longer here: 49 bytes at 4931, against 45 bytes at 5075 in nb.
 */
private val orderPartNumberHeadingString: StringResource by lazy {
    StringResource(
        "string:order_part_number_heading",
        "order_part_number_heading",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5075, 45),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4931, 49),
        ),
    )
}

val Strings.orderPartNumberHeading: StringResource
    get() = orderPartNumberHeadingString

/**
 * 33 bytes in both tables, at 5192 for nb and 5052 for the default.
 */
private val orgNumLabelString: StringResource by lazy {
    StringResource(
        "string:org_num_label",
        "org_num_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5192, 33),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5052, 33),
        ),
    )
}

val Strings.orgNumLabel: StringResource
    get() = orgNumLabelString

/** Key `per_assortment`: the entry the app.resources accessor `AppRes.S.perAssortment` points at. */
val Strings.perAssortment: StringResource
    get() = AppRes.S.appPerAssortment

/**
 * The nb text is 49 bytes at 5544 and the default is 45 bytes at 5404.
 */
private val pickClientTitleString: StringResource by lazy {
    StringResource(
        "string:pick_client_title",
        "pick_client_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5544, 49),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5404, 45),
        ),
    )
}

val Strings.pickClientTitle: StringResource
    get() = pickClientTitleString

/** Key `pickup_point`: the entry the app.resources accessor `AppRes.S.pickupPoint` points at. */
val Strings.pickupPoint: StringResource
    get() = AppRes.S.appPickupPoint

/** Key `product_lines`: the entry the app.resources accessor `AppRes.S.productLines` points at. */
val Strings.productLines: StringResource
    get() = AppRes.S.appProductLines

/**
 * 27 bytes in both tables, at 6126 for nb and 5994 for the default.
 */
private val refreshString: StringResource by lazy {
    StringResource(
        "string:refresh",
        "refresh",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6126, 27),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5994, 27),
        ),
    )
}

val Strings.refresh: StringResource
    get() = refreshString

/** Key `remaining_task_type`: the entry the app.resources accessor `AppRes.S.remainingTaskType` points at. */
val Strings.remainingTaskType: StringResource
    get() = AppRes.S.appRemainingTaskType

/**
 * Both items are 34 bytes, but they sit at 28531 in nb and at 6022 in the default table.
 */
private val requiredLabelString: StringResource by lazy {
    StringResource(
        "string:required_label",
        "required_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28531, 34),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6022, 34),
        ),
    )
}

val Strings.requiredLabel: StringResource
    get() = requiredLabelString

/**
 * The nb text is 35 bytes at 28963 and the default is 27 bytes at 28182.
 */
private val retryLabelString: StringResource by lazy {
    StringResource(
        "string:retry_label",
        "retry_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28963, 35),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28182, 27),
        ),
    )
}

val Strings.retryLabel: StringResource
    get() = retryLabelString

/**
 * 34 bytes in both tables, at 29197 for nb and 28400 for the default.
 */
private val sectionHeaderString: StringResource by lazy {
    StringResource(
        "string:section_header",
        "section_header",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29197, 34),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28400, 34),
        ),
    )
}

val Strings.sectionHeader: StringResource
    get() = sectionHeaderString

/**
 * The nb text is 58 bytes at 29507 and the default is 54 bytes at 28702.
 */
private val skippedFeaturesTitleString: StringResource by lazy {
    StringResource(
        "string:skipped_features_title",
        "skipped_features_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29507, 58),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28702, 54),
        ),
    )
}

val Strings.skippedFeaturesTitle: StringResource
    get() = skippedFeaturesTitleString

/**
 * 24 bytes in both tables, at 30210 for nb and 29381 for the default.
 */
private val toggleLabelString: StringResource by lazy {
    StringResource(
        "string:toggle_label",
        "toggle_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30210, 24),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29381, 24),
        ),
    )
}

val Strings.toggleLabel: StringResource
    get() = toggleLabelString

/** Key `wreck_and_downgrade`: the entry the app.resources accessor `Strings.wreck_and_downgrade` points at. */
val Strings.wreckAndDowngrade: StringResource
    get() = Strings.appWreck_and_downgrade

/** Key `wreck_and_downgrade_per_assortment_empty`: the entry the app.resources accessor `Strings.wreck_and_downgrade_per_assortment_empty` points at. */
val Strings.wreckAndDowngradePerAssortmentEmpty: StringResource
    get() = Strings.appWreck_and_downgrade_per_assortment_empty

/** Key `wreck_and_downgrade_per_assortment_error`: the entry the app.resources accessor `Strings.wreck_and_downgrade_per_assortment_error` points at. */
val Strings.wreckAndDowngradePerAssortmentError: StringResource
    get() = Strings.appWreck_and_downgrade_per_assortment_error

/**
 * 44 bytes in both tables, at 781 for nb and 729 for the default, reached through i18n.
 */
private val appsMaintenanceTabString: StringResource by lazy {
    StringResource(
        "string:apps_maintenance_tab",
        "apps_maintenance_tab",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 781, 44),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 729, 44),
        ),
    )
}

val i18n.appsMaintenanceTab: StringResource
    get() = appsMaintenanceTabString

/**
 * The default text is 90 bytes at 1081 and the nb text is 82 bytes at 1157.
 */
private val checkAttachmentPartialErrorString: StringResource by lazy {
    StringResource(
        "string:check_attachment_partial_error",
        "check_attachment_partial_error",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1157, 82),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1081, 90),
        ),
    )
}

val i18n.checkAttachmentPartialError: StringResource
    get() = checkAttachmentPartialErrorString

/**
 * 31 bytes in both tables, at 2176 for nb and 2076 for the default.
 */
private val entityIsValidString: StringResource by lazy {
    StringResource(
        "string:entity_is_valid",
        "entity_is_valid",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2176, 31),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2076, 31),
        ),
    )
}

val i18n.entityIsValid: StringResource
    get() = entityIsValidString

/**
 * 69 bytes in both tables, at 3285 for nb and 3137 for the default.
 */
private val lastServerSyncDateString: StringResource by lazy {
    StringResource(
        "string:last_server_sync_date",
        "last_server_sync_date",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3285, 69),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 3137, 69),
        ),
    )
}

val i18n.lastServerSyncDate: StringResource
    get() = lastServerSyncDateString

/**
 * The key and the accessor both keep the spelling mounth_name01 / mounthName01, and callers must
 * match it. The nb text is 29 bytes at 4800 and the default is 33 bytes at 4648.
 */
private val mounthName01String: StringResource by lazy {
    StringResource(
        "string:mounth_name01",
        "mounth_name01",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4800, 29),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4648, 33),
        ),
    )
}

val i18n.mounthName01: StringResource
    get() = mounthName01String

/** Key `no_file_chosen`: the entry the app.resources accessor `Res.string.noFileChosen` points at. */
val i18n.noFileChosen: StringResource
    get() = Res.string.appNoFileChosen()

/**
 * The nb text is 77 bytes at 4997 and the default is 81 bytes at 4849.
 */
private val onlyOfficeAndroidSaveSavedWithoutErrorsString: StringResource by lazy {
    StringResource(
        "string:only_office_android_save_saved_without_errors",
        "only_office_android_save_saved_without_errors",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4997, 77),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4849, 81),
        ),
    )
}

val i18n.onlyOfficeAndroidSaveSavedWithoutErrors: StringResource
    get() = onlyOfficeAndroidSaveSavedWithoutErrorsString

/**
 * The nb text is 25 bytes at 6100 and the default is 29 bytes at 5964.
 */
private val queueAnyString: StringResource by lazy {
    StringResource(
        "string:queue_any",
        "queue_any",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6100, 25),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5964, 29),
        ),
    )
}

val i18n.queueAny: StringResource
    get() = queueAnyString

/** Key `upload_failed`: the entry the app.resources accessor `AppRes.S.uploadFailed` points at. */
val i18n.uploadFailed: StringResource
    get() = AppRes.S.appUploadFailed

/**
 * The nb text is 34 bytes at 31958 and the default is 38 bytes at 31085. It is built on the first
 * read of Res.string.loginCode.
 */
private val loginCodeString: StringResource by lazy {
    StringResource(
        "string:login_code",
        "login_code",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31958, 34),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 31085, 38),
        ),
    )
}

/** The label of the login's field for the code sent by SMS. */
val Res.string.loginCode: StringResource
    get() = loginCodeString

/**
 * The nb text is 53 bytes at 31993 and the default is 49 bytes at 31124.
 */
private val reportedVolumeTitleString: StringResource by lazy {
    StringResource(
        "string:reported_volume_title",
        "reported_volume_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31993, 53),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 31124, 49),
        ),
    )
}

/** The job menu's row that opens the job's reported volume. */
val Res.string.reportedVolumeTitle: StringResource
    get() = reportedVolumeTitleString

/**
 * The nb text is 41 bytes at 32047, through 32087, and the default is 37 bytes at 31174.
 */
private val incidentSeverityString: StringResource by lazy {
    StringResource(
        "string:incident_severity",
        "incident_severity",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 32047, 41),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 31174, 37),
        ),
    )
}

/** The label of an incident's severity in the incidents list. */
val Res.string.incidentSeverity: StringResource
    get() = incidentSeverityString
