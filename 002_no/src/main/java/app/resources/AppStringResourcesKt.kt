/*
 * Declares localized UI strings for Compose Multiplatform resources: each is a StringResource that
 * points into a Norwegian Bokmål table and into a default table. Control runs through three
 * layers. A public extension on Res.string returns a private lazy property of the same name, and
 * that property's initializer calls a private builder function that constructs the StringResource.
 * The lazy delegate caches the object, so later reads of an accessor return the instance built on
 * the first read. Each builder lists two ResourceItems, one qualified with the language "nb" and
 * one unqualified, and each names a .cvr file plus a byte offset and a byte size inside it. The
 * file-level opt-in covers the StringResource and ResourceItem constructors, which the library
 * marks with InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res

/**
 * The bare name in the body has no parentheses, so it reads a property, not a function. With no
 * such member on Res.string, that property is the private lazy val of the same name further down.
 * Kotlin checks members of the implicit Res.string receiver before top-level declarations, so a
 * member with this name on Res.string would take its place.
 */
public fun Res.string.jobInfoShortcuts(): StringResource = jobInfoShortcuts

/**
 * The receiver is never read. Res.string only scopes the name, so a caller writes
 * Res.string.jobStatusDone() and gets the same result whatever the receiver holds.
 */
public fun Res.string.jobStatusDone(): StringResource = jobStatusDone

/**
 * The first call of any accessor here runs its lazy initializer. If the builder threw, that read
 * would rethrow, and the next read would try again, because a failed initializer leaves the value
 * unset.
 */
public fun Res.string.jobStatusForwardOngoing(): StringResource =
    jobStatusForwardOngoing

public fun Res.string.jobStatusForwardReady(): StringResource =
    jobStatusForwardReady

public fun Res.string.jobStatusNoForwarded(): StringResource =
    jobStatusNoForwarded

public fun Res.string.jobStatusNoProduction(): StringResource =
    jobStatusNoProduction

public fun Res.string.jobStatusProductionOngoing(): StringResource =
    jobStatusProductionOngoing

public fun Res.string.jobStatusReadyToSign(): StringResource =
    jobStatusReadyToSign

public fun Res.string.jobStatusUnknown(): StringResource =
    jobStatusUnknown

public fun Res.string.jobStatusWorkOrderMissing(): StringResource =
    jobStatusWorkOrderMissing

/**
 * Only the StringResource is returned. Turning it into text is left to the caller, for instance
 * through the library's stringResource or getString, which choose among its items by the current
 * locale.
 */
public fun Res.string.keyFigures(): StringResource = keyFigures

public fun Res.string.keyFiguresEmpty(): StringResource = keyFiguresEmpty

public fun Res.string.keyFiguresFailed(): StringResource = keyFiguresFailed

public fun Res.string.keyFiguresTooltip(): StringResource = keyFiguresTooltip

public fun Res.string.lastReported(): StringResource = lastReported

public fun Res.string.lastUpload(): StringResource = lastUpload

/**
 * The descriptor carries no argument list. If the stored text needs values filled in, the caller
 * passes them when resolving it, and nothing here checks their number.
 */
public fun Res.string.lastXDays(): StringResource = lastXDays

public fun Res.string.legacyLauncherUpdateMessage(): StringResource =
    legacyLauncherUpdateMessage

/**
 * Once initialized, this accessor returns the same object on every call, so an identity comparison
 * of two results holds.
 */
public fun Res.string.loading(): StringResource = loading

public fun Res.string.loadingPut(): StringResource = loadingPut

public fun Res.string.localFilesEmpty(): StringResource = localFilesEmpty

public fun Res.string.localFilesMachine(): StringResource = localFilesMachine

public fun Res.string.locationRateDescription(): StringResource =
    locationRateDescription

public fun Res.string.locationRateLow(): StringResource = locationRateLow

public fun Res.string.locationRateMinimum(): StringResource =
    locationRateMinimum

public fun Res.string.locationRateNormal(): StringResource =
    locationRateNormal

public fun Res.string.locationRateTitle(): StringResource = locationRateTitle

/**
 * The extension, the private property and the private builder all share the name login. The
 * receiver and the parentheses decide which one a given use binds to.
 */
public fun Res.string.login(): StringResource = login

public fun Res.string.loginFailed(): StringResource = loginFailed

public fun Res.string.machine(): StringResource = machine

public fun Res.string.machineAttachmentDirectory(): StringResource =
    machineAttachmentDirectory

public fun Res.string.machineDirectory(): StringResource = machineDirectory

public fun Res.string.machineDirectoryNotSet(): StringResource =
    machineDirectoryNotSet

public fun Res.string.machineGnssPosition(): StringResource = machineGnssPosition

public fun Res.string.machineGnssPositionAutoSearchFailed(): StringResource =
    machineGnssPositionAutoSearchFailed

public fun Res.string.machineGnssPositionAutoSearchSubtitle(): StringResource =
    machineGnssPositionAutoSearchSubtitle

public fun Res.string.machineGnssPositionConnectionFailed(): StringResource =
    machineGnssPositionConnectionFailed

public fun Res.string.machineGnssPositionFailed(): StringResource =
    machineGnssPositionFailed

public fun Res.string.machineGnssPositionMissingLocationData(): StringResource =
    machineGnssPositionMissingLocationData

public fun Res.string.machineGnssPositionNoFix(): StringResource =
    machineGnssPositionNoFix

public fun Res.string.machineGnssPositionReadFailed(): StringResource =
    machineGnssPositionReadFailed

public fun Res.string.machineGnssPositionResetSubtitle(): StringResource =
    machineGnssPositionResetSubtitle

public fun Res.string.machineGnssPositionSaveSubtitle(): StringResource =
    machineGnssPositionSaveSubtitle

public fun Res.string.machineGnssPositionSuccess(): StringResource =
    machineGnssPositionSuccess

public fun Res.string.machineGnssPositionWaiting(): StringResource =
    machineGnssPositionWaiting

public fun Res.string.machineType(): StringResource = machineType

/**
 * This map needs a Res.string receiver and takes no arguments, so a call such as list.map { }
 * elsewhere still binds to the collection function.
 */
public fun Res.string.map(): StringResource = map

public fun Res.string.mapAlreadyDownloading(): StringResource =
    mapAlreadyDownloading

public fun Res.string.mapDeleted(): StringResource = mapDeleted

public fun Res.string.mapDeleting(): StringResource = mapDeleting

public fun Res.string.mapDownloaded(): StringResource = mapDownloaded

public fun Res.string.mapGraphicsBlending(): StringResource =
    mapGraphicsBlending

public fun Res.string.mapGraphicsBlendingMessage(): StringResource =
    mapGraphicsBlendingMessage

public fun Res.string.mapNotDownloaded(): StringResource = mapNotDownloaded

public fun Res.string.mapPositionNoFix(): StringResource = mapPositionNoFix

public fun Res.string.mapReDownload(): StringResource = mapReDownload

public fun Res.string.measurementTicket(): StringResource = measurementTicket

public fun Res.string.measurementTicketsFailed(): StringResource =
    measurementTicketsFailed

public fun Res.string.multipleOperationAreaDaa(): StringResource =
    multipleOperationAreaDaa

public fun Res.string.newConsultation(): StringResource = newConsultation

public fun Res.string.newReport(): StringResource = newReport

public fun Res.string.newTotalVolume(): StringResource = newTotalVolume

/**
 * Because this resolves only on a Res.string receiver, an iterator's next() call is unaffected by
 * it.
 */
public fun Res.string.next(): StringResource = next

public fun Res.string.noClientsLoggedIn(): StringResource = noClientsLoggedIn

public fun Res.string.noControlFileUploaded(): StringResource =
    noControlFileUploaded

public fun Res.string.noDir(): StringResource = noDir

public fun Res.string.noFileChosen(): StringResource = noFileChosen

public fun Res.string.noForwarded(): StringResource = noForwarded

public fun Res.string.noGoZones(): StringResource = noGoZones

public fun Res.string.noGoZonesDescription(): StringResource =
    noGoZonesDescription

public fun Res.string.noGoZonesSnooze(): StringResource = noGoZonesSnooze

public fun Res.string.noGoZonesSnooze10min(): StringResource =
    noGoZonesSnooze10min

public fun Res.string.noGoZonesSnooze30min(): StringResource =
    noGoZonesSnooze30min

public fun Res.string.noGoZonesSnoozeUntilTomorrow(): StringResource =
    noGoZonesSnoozeUntilTomorrow

public fun Res.string.noGoZonesSound(): StringResource = noGoZonesSound

public fun Res.string.noJobForUser(): StringResource = noJobForUser

public fun Res.string.noJobsInList(): StringResource = noJobsInList

public fun Res.string.noMapToShow(): StringResource = noMapToShow

public fun Res.string.noMeasurementTickets(): StringResource =
    noMeasurementTickets

public fun Res.string.noProduced(): StringResource = noProduced

public fun Res.string.noSearchResultFor(): StringResource = noSearchResultFor

public fun Res.string.noTeamChosen(): StringResource = noTeamChosen

public fun Res.string.noTeamMemberChosen(): StringResource = noTeamMemberChosen

public fun Res.string.notConnectedToInternet(): StringResource =
    notConnectedToInternet

/**
 * Resolving this string still needs the resource environment at the call site. The object records
 * only where the text lives, not the text itself.
 */
public fun Res.string.nothingReportedSoFar(): StringResource =
    nothingReportedSoFar

/**
 * The default lazy mode synchronizes the first read, so the builder runs at most once even if
 * several threads arrive together, and its StringResource is then reused.
 */
private val jobInfoShortcuts: StringResource by lazy { jobInfoShortcuts() }

/**
 * The call with parentheses binds to the private builder function, not to the Res.string
 * extension, because no Res.string receiver is in scope inside this lambda.
 */
private val jobStatusDone: StringResource by lazy { jobStatusDone() }

private val jobStatusForwardOngoing: StringResource by lazy { jobStatusForwardOngoing() }

private val jobStatusForwardReady: StringResource by lazy { jobStatusForwardReady() }

private val jobStatusNoForwarded: StringResource by lazy { jobStatusNoForwarded() }

private val jobStatusNoProduction: StringResource by lazy { jobStatusNoProduction() }

private val jobStatusProductionOngoing: StringResource by lazy { jobStatusProductionOngoing() }

private val jobStatusReadyToSign: StringResource by lazy { jobStatusReadyToSign() }

private val jobStatusUnknown: StringResource by lazy { jobStatusUnknown() }

private val jobStatusWorkOrderMissing: StringResource by lazy { jobStatusWorkOrderMissing() }

private val jobsEmpty: StringResource by lazy { jobsEmpty() }

private val keyFigures: StringResource by lazy { keyFigures() }

private val keyFiguresEmpty: StringResource by lazy { keyFiguresEmpty() }

private val keyFiguresFailed: StringResource by lazy { keyFiguresFailed() }

private val keyFiguresTooltip: StringResource by lazy { keyFiguresTooltip() }

private val lastReported: StringResource by lazy { lastReported() }

private val lastUpload: StringResource by lazy { lastUpload() }

private val lastXDays: StringResource by lazy { lastXDays() }

private val legacyLauncherUpdateMessage: StringResource by lazy { legacyLauncherUpdateMessage() }

private val loading: StringResource by lazy { loading() }

private val loadingPut: StringResource by lazy { loadingPut() }

private val localData: StringResource by lazy { localData() }

private val localFiles: StringResource by lazy { localFiles() }

private val localFilesEmpty: StringResource by lazy { localFilesEmpty() }

private val localFilesFailed: StringResource by lazy { localFilesFailed() }

private val localFilesMachine: StringResource by lazy { localFilesMachine() }

private val locationRateDescription: StringResource by lazy { locationRateDescription() }

private val locationRateLow: StringResource by lazy { locationRateLow() }

private val locationRateMinimum: StringResource by lazy { locationRateMinimum() }

private val locationRateNormal: StringResource by lazy { locationRateNormal() }

private val locationRateTitle: StringResource by lazy { locationRateTitle() }

private val login: StringResource by lazy { login() }

private val loginFailed: StringResource by lazy { loginFailed() }

private val lostConnectionDuringUpdate: StringResource by lazy { lostConnectionDuringUpdate() }

private val machine: StringResource by lazy { machine() }

private val machineAttachmentDirectory: StringResource by lazy { machineAttachmentDirectory() }

private val machineDirectory: StringResource by lazy { machineDirectory() }

private val machineDirectoryNotSet: StringResource by lazy { machineDirectoryNotSet() }

private val machineGnssPosition: StringResource by lazy { machineGnssPosition() }

/**
 * Putting by and lazy on separate lines is only line wrapping. The delegate behaves the same as on
 * the single-line declarations.
 */
private val machineGnssPositionAutoSearchFailed: StringResource by
    lazy { machineGnssPositionAutoSearchFailed() }

private val machineGnssPositionAutoSearchSubtitle: StringResource by
    lazy { machineGnssPositionAutoSearchSubtitle() }

private val machineGnssPositionConnectionFailed: StringResource by
    lazy { machineGnssPositionConnectionFailed() }

private val machineGnssPositionFailed: StringResource by lazy { machineGnssPositionFailed() }

private val machineGnssPositionMissingLocationData: StringResource by
    lazy { machineGnssPositionMissingLocationData() }

private val machineGnssPositionNoFix: StringResource by lazy { machineGnssPositionNoFix() }

private val machineGnssPositionReadFailed: StringResource by lazy { machineGnssPositionReadFailed() }

private val machineGnssPositionResetSubtitle: StringResource by lazy { machineGnssPositionResetSubtitle() }

private val machineGnssPositionSaveSubtitle: StringResource by lazy { machineGnssPositionSaveSubtitle() }

private val machineGnssPositionSaveSubtitleApp: StringResource by
    lazy { machineGnssPositionSaveSubtitleApp() }

private val machineGnssPositionSuccess: StringResource by lazy { machineGnssPositionSuccess() }

private val machineGnssPositionWaiting: StringResource by lazy { machineGnssPositionWaiting() }

private val machineType: StringResource by lazy { machineType() }

private val manualRegistration: StringResource by lazy { manualRegistration() }

private val map: StringResource by lazy { map() }

private val mapAlreadyDownloading: StringResource by lazy { mapAlreadyDownloading() }

private val mapDeleted: StringResource by lazy { mapDeleted() }

private val mapDeleting: StringResource by lazy { mapDeleting() }

private val mapDownloaded: StringResource by lazy { mapDownloaded() }

private val mapGraphicsBlending: StringResource by lazy { mapGraphicsBlending() }

private val mapGraphicsBlendingMessage: StringResource by lazy { mapGraphicsBlendingMessage() }

private val mapNotDownloaded: StringResource by lazy { mapNotDownloaded() }

private val mapPositionNoFix: StringResource by lazy { mapPositionNoFix() }

private val mapReDownload: StringResource by lazy { mapReDownload() }

private val measurementTicket: StringResource by lazy { measurementTicket() }

private val measurementTicketsFailed: StringResource by lazy { measurementTicketsFailed() }

private val minuteAgo: StringResource by lazy { minuteAgo() }

private val minutesAgo: StringResource by lazy { minutesAgo() }

private val mpcInstallerStepTitle: StringResource by lazy { mpcInstallerStepTitle() }

private val mpcLabel: StringResource by lazy { mpcLabel() }

private val multipleOperationAreaDaa: StringResource by lazy { multipleOperationAreaDaa() }

private val mustBeConnectedToFeltBoks: StringResource by lazy { mustBeConnectedToFeltBoks() }

private val newConsultation: StringResource by lazy { newConsultation() }

private val newReport: StringResource by lazy { newReport() }

private val newTotalVolume: StringResource by lazy { newTotalVolume() }

private val next: StringResource by lazy { next() }

private val noClientsLoggedIn: StringResource by lazy { noClientsLoggedIn() }

private val noConsultationAdded: StringResource by lazy { noConsultationAdded() }

private val noControlFileUploaded: StringResource by lazy { noControlFileUploaded() }

private val noDir: StringResource by lazy { noDir() }

private val noDownloadedUpdateFound: StringResource by lazy { noDownloadedUpdateFound() }

private val noFileChosen: StringResource by lazy { noFileChosen() }

private val noForwarded: StringResource by lazy { noForwarded() }

private val noGoZones: StringResource by lazy { noGoZones() }

private val noGoZonesDescription: StringResource by lazy { noGoZonesDescription() }

private val noGoZonesSnooze: StringResource by lazy { noGoZonesSnooze() }

private val noGoZonesSnooze10min: StringResource by lazy { noGoZonesSnooze10min() }

private val noGoZonesSnooze30min: StringResource by lazy { noGoZonesSnooze30min() }

private val noGoZonesSnoozeUntilTomorrow: StringResource by lazy { noGoZonesSnoozeUntilTomorrow() }

private val noGoZonesSound: StringResource by lazy { noGoZonesSound() }

private val noInternetConnection: StringResource by lazy { noInternetConnection() }

private val noJobForUser: StringResource by lazy { noJobForUser() }

private val noJobsInList: StringResource by lazy { noJobsInList() }

private val noMapToShow: StringResource by lazy { noMapToShow() }

private val noMeasurementTickets: StringResource by lazy { noMeasurementTickets() }

private val noProduced: StringResource by lazy { noProduced() }

private val noSearchResultFor: StringResource by lazy { noSearchResultFor() }

private val noTeamChosen: StringResource by lazy { noTeamChosen() }

private val noTeamMemberChosen: StringResource by lazy { noTeamMemberChosen() }

private val notConnectedToInternet: StringResource by lazy { notConnectedToInternet() }

/**
 * Private top-level declarations are visible only inside this file. This cached property can
 * therefore be read only here, through its accessor or by its bare name.
 */
private val nothingReportedSoFar: StringResource by lazy { nothingReportedSoFar() }

/**
 * Builds the descriptor without reading any file. The id is the key with a string: prefix, and the
 * key is the name used in the tables. At lookup, the library takes the nb entry for a Bokmål
 * locale and otherwise falls back to the entry whose qualifier set is empty. Each entry gives a
 * .cvr path, then a byte offset and a size. Here the nb text covers bytes 12374 to 12419 (46
 * bytes), and the default text covers 12058 to 12103.
 */
private fun jobInfoShortcuts(): StringResource {
  // The typed local adds nothing beyond the explicit StringResource type; every builder below has
  // this same shape.
  val query: StringResource =
      StringResource(
          id = "string:job_info_shortcuts",
          key = "job_info_shortcuts",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12374, 46), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12058, 46)))
  return query
}

/**
 * The nb offset 12421 is 12374 + 46 + 1, one byte past the end of job_info_shortcuts, and the
 * default offset 12105 follows 12058 + 46 in the same way. If one stored text changes length,
 * every later offset in that file moves.
 */
private fun jobStatusDone(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:job_status_done",
          key = "job_status_done",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12421, 43), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12105, 43)))
  return query
}

/**
 * The two sizes differ (62 bytes in nb, 58 in the default) because each translation is measured in
 * its own file. Each size only has to match its own file, not the other one.
 */
private fun jobStatusForwardOngoing(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:job_status_forward_ongoing",
          key = "job_status_forward_ongoing",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12465, 62), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12149, 58)))
  return query
}

/**
 * The gap between the two files' offsets grows here: it was 12465 − 12149 = 316 for the previous
 * entry and is now 12528 − 12208 = 320. That entry's nb text was 4 bytes longer than its default
 * text.
 */
private fun jobStatusForwardReady(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:job_status_forward_ready",
          key = "job_status_forward_ready",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12528, 64), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12208, 60)))
  return query
}

/**
 * The drift continues: 12593 − 12269 = 324, since the previous pair (64 against 60 bytes) added
 * another 4. Offsets in one file therefore can't be derived from the other.
 */
private fun jobStatusNoForwarded(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:job_status_no_forwarded",
          key = "job_status_no_forwarded",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12593, 63), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12269, 55)))
  return query
}

/**
 * The offset difference climbs to 12657 − 12325 = 332 after the 63-against-55-byte pair just
 * before. Lookup uses each number only with its own path.
 */
private fun jobStatusNoProduction(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:job_status_no_production",
          key = "job_status_no_production",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12657, 60), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12325, 56)))
  return query
}

/**
 * The difference here is 12718 − 12382 = 336. Both sizes are 61 bytes, so the next entry keeps
 * that 336 difference.
 */
private fun jobStatusProductionOngoing(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:job_status_production_ongoing",
          key = "job_status_production_ongoing",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12718, 61), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12382, 61)))
  return query
}

/**
 * The difference is still 12780 − 12444 = 336, because the previous pair had equal sizes. This
 * entry's 60 against 52 bytes then pushes the next difference to 344.
 */
private fun jobStatusReadyToSign(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:job_status_ready_to_sign",
          key = "job_status_ready_to_sign",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12780, 60), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12444, 52)))
  return query
}

/**
 * Both files store 46 bytes here, so job_status_work_order_missing sits at 12841 + 46 + 1 = 12888
 * in nb and at 12497 + 46 + 1 = 12544 in the default file.
 */
private fun jobStatusUnknown(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:job_status_unknown",
          key = "job_status_unknown",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12841, 46), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12497, 46)))
  return query
}

/**
 * Equal 53-byte sizes keep the difference between files at 12888 − 12544 = 344, and it carries
 * into jobs_empty.
 */
private fun jobStatusWorkOrderMissing(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:job_status_work_order_missing",
          key = "job_status_work_order_missing",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12888, 53), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12544, 53)))
  return query
}

/**
 * The nb entry runs 50 bytes from 12942 and the default entry 38 bytes from 12598.
 * key_figures_empty follows at 12993 and 12637, one byte past each end.
 */
private fun jobsEmpty(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:jobs_empty",
          key = "jobs_empty",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12942, 50), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12598, 38)))
  return query
}

/**
 * The offsets break from the order of the functions. key_figures sits at 13202, one past the end
 * of key_figures_tooltip (13110 + 91 = 13201), and at 12842 = 12742 + 99 + 1 in the default file.
 * Neighbouring functions therefore say nothing reliable about where an entry lies.
 */
private fun keyFigures(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:key_figures",
          key = "key_figures",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13202, 35), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12842, 35)))
  return query
}

/**
 * Starts at 12993 in nb (12942 + 50 + 1) and at 12637 in the default file (12598 + 38 + 1),
 * directly after jobs_empty rather than after key_figures.
 */
private fun keyFiguresEmpty(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:key_figures_empty",
          key = "key_figures_empty",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      12993, 49), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12637, 45)))
  return query
}

/**
 * Located at 13043 = 12993 + 49 + 1 and 12683 = 12637 + 45 + 1. The nb text is 8 bytes longer (66
 * against 58).
 */
private fun keyFiguresFailed(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:key_figures_failed",
          key = "key_figures_failed",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13043, 66), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12683, 58)))
  return query
}

/**
 * Here the default text is the longer one, 99 bytes against 91. The entry begins at 13110 = 13043
 * + 66 + 1 and at 12742 = 12683 + 58 + 1.
 */
private fun keyFiguresTooltip(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:key_figures_tooltip",
          key = "key_figures_tooltip",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13110, 91), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12742, 99)))
  return query
}

/**
 * The order resumes after key_figures: 13238 = 13202 + 35 + 1 in nb and 12878 = 12842 + 35 + 1 in
 * the default file.
 */
private fun lastReported(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:last_reported",
          key = "last_reported",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13238, 41), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12878, 41)))
  return query
}

/**
 * At 13280 = 13238 + 41 + 1 and 12920 = 12878 + 41 + 1. Its sizes of 47 and 39 bytes set the
 * offsets of the next pair.
 */
private fun lastUpload(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:last_upload",
          key = "last_upload",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13280, 47), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12920, 39)))
  return query
}

/**
 * Placed at 13328 and 12960. The 39-byte and 35-byte texts end at 13366 and 12994, and the next
 * entries start one byte later.
 */
private fun lastXDays(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:last_x_days",
          key = "last_x_days",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13328, 39), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12960, 35)))
  return query
}

/**
 * The largest entries in this file, 250 bytes in nb and 234 in the default file, starting at 13368
 * and 12996. Lookup reads an entry by its offset and size, so a long text costs nothing extra to
 * find.
 */
private fun legacyLauncherUpdateMessage(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:legacy_launcher_update_message",
          key = "legacy_launcher_update_message",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13368, 250), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      12996, 234)))
  return query
}

/**
 * loading sits after loading_put, not before it: 13659 = 13619 + 39 + 1 and 13267 = 13231 + 35 +
 * 1. Here the default text (31 bytes) is longer than the nb text (27).
 */
private fun loading(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:loading",
          key = "loading",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13659, 27), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13267, 31)))
  return query
}

/**
 * Follows the long launcher text directly: 13619 = 13368 + 250 + 1 and 13231 = 12996 + 234 + 1.
 */
private fun loadingPut(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:loading_put",
          key = "loading_put",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13619, 39), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13231, 35)))
  return query
}

/**
 * At 13687 = 13659 + 27 + 1 and 13299 = 13267 + 31 + 1, with the same 42-byte size in both files.
 */
private fun localData(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:local_data",
          key = "local_data",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13687, 42), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13299, 42)))
  return query
}

/**
 * The tables again differ from the function order. local_files begins at 13883, just past
 * local_files_machine (13831 + 51 + 1), and at 13487 = 13435 + 51 + 1 in the default file.
 */
private fun localFiles(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:local_files",
          key = "local_files",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13883, 35), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13487, 39)))
  return query
}

/**
 * At 13730 = 13687 + 42 + 1 and 13342 = 13299 + 42 + 1. The previous pair had equal sizes, so the
 * two files stay 388 apart here.
 */
private fun localFilesEmpty(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:local_files_empty",
          key = "local_files_empty",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13730, 41), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13342, 37)))
  return query
}

/**
 * At 13772 and 13380. The difference is now 392, after local_files_empty's 41 against 37 bytes.
 */
private fun localFilesFailed(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:local_files_failed",
          key = "local_files_failed",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13772, 58), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13380, 54)))
  return query
}

/**
 * At 13831 = 13772 + 58 + 1 and 13435 = 13380 + 54 + 1. Both texts are 51 bytes, so local_files
 * keeps the difference of 396.
 */
private fun localFilesMachine(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:local_files_machine",
          key = "local_files_machine",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13831, 51), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13435, 51)))
  return query
}

/**
 * Both files store 169 bytes here, starting at 13919 = 13883 + 35 + 1 and 13527 = 13487 + 39 + 1.
 * The default local_files text was 4 bytes longer, so the difference falls back to 392.
 */
private fun locationRateDescription(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:location_rate_description",
          key = "location_rate_description",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      13919, 169), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13527, 169)))
  return query
}

/**
 * Begins at 14089 = 13919 + 169 + 1 and 13697 = 13527 + 169 + 1, with 29 bytes in each file.
 */
private fun locationRateLow(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:location_rate_low",
          key = "location_rate_low",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14089, 29), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13697, 29)))
  return query
}

/**
 * At 14119 = 14089 + 29 + 1 and 13727 = 13697 + 29 + 1. The normal-rate entry lies 42 bytes
 * further on in both files.
 */
private fun locationRateMinimum(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:location_rate_minimum",
          key = "location_rate_minimum",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14119, 41), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13727, 41)))
  return query
}

/**
 * At 14161 and 13769, 36 bytes each, so location_rate_title begins at 14198 and 13806.
 */
private fun locationRateNormal(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:location_rate_normal",
          key = "location_rate_normal",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14161, 36), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13769, 36)))
  return query
}

/**
 * The nb text is 16 bytes longer here (71 against 55), which shifts every later nb offset relative
 * to the default file.
 */
private fun locationRateTitle(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:location_rate_title",
          key = "location_rate_title",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14198, 71), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13806, 55)))
  return query
}

/**
 * login follows login_failed in both files: 14355 = 14270 + 84 + 1 and 13939 = 13862 + 76 + 1.
 */
private fun login(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:login",
          key = "login",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14355, 25), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13939, 21)))
  return query
}

/**
 * At 14270 = 14198 + 71 + 1 and 13862 = 13806 + 55 + 1. It comes before login in the tables even
 * though it comes after login in this file.
 */
private fun loginFailed(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:login_failed",
          key = "login_failed",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14270, 84), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13862, 76)))
  return query
}

/**
 * Starts at 14381 = 14355 + 25 + 1 and 13961 = 13939 + 21 + 1, with 97 bytes in each file.
 */
private fun lostConnectionDuringUpdate(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:lost_connection_during_update",
          key = "lost_connection_during_update",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14381, 97), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      13961, 97)))
  return query
}

/**
 * machine lies after machine_type: 15908 = 15871 + 36 + 1 and 15448 = 15411 + 36 + 1. That places
 * it well past the machine_* entries that come before it in this file.
 */
private fun machine(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine",
          key = "machine",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15908, 23), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15448, 27)))
  return query
}

/**
 * At 14479 = 14381 + 97 + 1 and 14059 = 13961 + 97 + 1. The nb text is 72 bytes and the default
 * text 60.
 */
private fun machineAttachmentDirectory(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_attachment_directory",
          key = "machine_attachment_directory",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14479, 72), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14059, 60)))
  return query
}

/**
 * Placed after machine_directory_not_set: 14674 = 14552 + 121 + 1 and 14234 = 14120 + 113 + 1.
 */
private fun machineDirectory(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_directory",
          key = "machine_directory",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14674, 65), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14234, 61)))
  return query
}

/**
 * At 14552 = 14479 + 72 + 1 and 14120 = 14059 + 60 + 1. At 121 and 113 bytes, it is one of the
 * longer entries.
 */
private fun machineDirectoryNotSet(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_directory_not_set",
          key = "machine_directory_not_set",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14552, 121), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14120, 113)))
  return query
}

/**
 * The plain machine_gnss_position key is stored last in its group, after
 * machine_gnss_position_waiting: 15813 = 15735 + 77 + 1 and 15353 = 15271 + 81 + 1.
 */
private fun machineGnssPosition(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position",
          key = "machine_gnss_position",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15813, 57), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15353, 57)))
  return query
}

/**
 * The first of the gnss group in the tables, at 14740 = 14674 + 65 + 1 and 14296 = 14234 + 61 + 1,
 * with 76 bytes in both files.
 */
private fun machineGnssPositionAutoSearchFailed(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_auto_search_failed",
          key = "machine_gnss_position_auto_search_failed",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14740, 76), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14296, 76)))
  return query
}

/**
 * At 14817 = 14740 + 76 + 1 and 14373 = 14296 + 76 + 1. The nb text is 74 bytes and the default
 * text 66.
 */
private fun machineGnssPositionAutoSearchSubtitle(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_auto_search_subtitle",
          key = "machine_gnss_position_auto_search_subtitle",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14817, 74), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14373, 66)))
  return query
}

/**
 * At 14892 and 14440, 71 bytes each, so the failed entry follows at 14964 and 14512.
 */
private fun machineGnssPositionConnectionFailed(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_connection_failed",
          key = "machine_gnss_position_connection_failed",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14892, 71), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14440, 71)))
  return query
}

/**
 * The default text is 8 bytes longer here (104 against 96), so the next default offset moves
 * further than the next nb offset: 15061 = 14964 + 96 + 1 against 14617 = 14512 + 104 + 1.
 */
private fun machineGnssPositionFailed(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_failed",
          key = "machine_gnss_position_failed",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      14964, 96), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14512, 104)))
  return query
}

/**
 * At 15061 and 14617. The 83-byte and 75-byte pair moves the difference between files from 444 to
 * 452.
 */
private fun machineGnssPositionMissingLocationData(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_missing_location_data",
          key = "machine_gnss_position_missing_location_data",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15061, 83), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14617, 75)))
  return query
}

/**
 * At 15145 = 15061 + 83 + 1 and 14693 = 14617 + 75 + 1, with sizes of 56 and 52 bytes.
 */
private fun machineGnssPositionNoFix(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_no_fix",
          key = "machine_gnss_position_no_fix",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15145, 56), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14693, 52)))
  return query
}

/**
 * Starts at 15202 = 15145 + 56 + 1 and 14746 = 14693 + 52 + 1, with 69 bytes in each file.
 */
private fun machineGnssPositionReadFailed(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_read_failed",
          key = "machine_gnss_position_read_failed",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15202, 69), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14746, 69)))
  return query
}

/**
 * At 15272 and 14816, 76 bytes each. The next entry in the tables is the _app variant, not
 * save_subtitle.
 */
private fun machineGnssPositionResetSubtitle(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_reset_subtitle",
          key = "machine_gnss_position_reset_subtitle",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15272, 76), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14816, 76)))
  return query
}

/**
 * The save subtitle sits after its _app variant: 15429 = 15349 + 79 + 1 and 14973 = 14893 + 79 +
 * 1.
 */
private fun machineGnssPositionSaveSubtitle(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_save_subtitle",
          key = "machine_gnss_position_save_subtitle",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15429, 75), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14973, 71)))
  return query
}

/**
 * At 15349 = 15272 + 76 + 1 and 14893 = 14816 + 76 + 1, with 79 bytes in both files, ahead of the
 * entry without the suffix.
 */
private fun machineGnssPositionSaveSubtitleApp(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_save_subtitle_app",
          key = "machine_gnss_position_save_subtitle_app",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15349, 79), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      14893, 79)))
  return query
}

/**
 * At 15505 = 15429 + 75 + 1 and 15045 = 14973 + 71 + 1. At 229 and 225 bytes, it is the largest of
 * the gnss texts.
 */
private fun machineGnssPositionSuccess(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_success",
          key = "machine_gnss_position_success",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15505, 229), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15045, 225)))
  return query
}

/**
 * At 15735 = 15505 + 229 + 1 and 15271 = 15045 + 225 + 1. Here the default text is the longer one,
 * 81 bytes against 77.
 */
private fun machineGnssPositionWaiting(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_gnss_position_waiting",
          key = "machine_gnss_position_waiting",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15735, 77), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15271, 81)))
  return query
}

/**
 * At 15871 = 15813 + 57 + 1 and 15411 = 15353 + 57 + 1, after the plain gnss position entry and
 * before machine.
 */
private fun machineType(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:machine_type",
          key = "machine_type",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15871, 36), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15411, 36)))
  return query
}

/**
 * At 15932 = 15908 + 23 + 1 and 15476 = 15448 + 27 + 1, with 55 bytes in each file.
 */
private fun manualRegistration(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:manual_registration",
          key = "manual_registration",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15932, 55), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15476, 55)))
  return query
}

/**
 * map comes last of the map_* entries: 16639 = 16575 + 63 + 1 and 16135 = 16087 + 47 + 1. At 19
 * and 15 bytes, it is among the shortest entries.
 */
private fun map(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:map",
          key = "map",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16639, 19), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16135, 15)))
  return query
}

/**
 * At 15988 = 15932 + 55 + 1 and 15532 = 15476 + 55 + 1. The nb text is 55 bytes and the default
 * text 59.
 */
private fun mapAlreadyDownloading(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:map_already_downloading",
          key = "map_already_downloading",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      15988, 55), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15532, 59)))
  return query
}

/**
 * At 16044 and 15592, 43 bytes each, so map_deleting follows at 16088 and 15636.
 */
private fun mapDeleted(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:map_deleted",
          key = "map_deleted",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16044, 43), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15592, 43)))
  return query
}

/**
 * At 16088 = 16044 + 43 + 1 and 15636 = 15592 + 43 + 1, with 44 bytes in both files.
 */
private fun mapDeleting(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:map_deleting",
          key = "map_deleting",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16088, 44), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15636, 44)))
  return query
}

/**
 * At 16133 and 15681. With 58 and 54 bytes, the next entry, the blending message, starts at 16192
 * and 15736.
 */
private fun mapDownloaded(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:map_downloaded",
          key = "map_downloaded",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16133, 58), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15681, 54)))
  return query
}

/**
 * Stored after its message entry: 16322 = 16192 + 129 + 1 and 15854 = 15736 + 117 + 1.
 */
private fun mapGraphicsBlending(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:map_graphics_blending",
          key = "map_graphics_blending",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16322, 61), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15854, 61)))
  return query
}

/**
 * At 16192 = 16133 + 58 + 1 and 15736 = 15681 + 54 + 1, with sizes of 129 and 117 bytes.
 */
private fun mapGraphicsBlendingMessage(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:map_graphics_blending_message",
          key = "map_graphics_blending_message",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16192, 129), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15736, 117)))
  return query
}

/**
 * At 16384 = 16322 + 61 + 1 and 15916 = 15854 + 61 + 1. The nb text is 82 bytes and the default
 * text 74.
 */
private fun mapNotDownloaded(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:map_not_downloaded",
          key = "map_not_downloaded",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16384, 82), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15916, 74)))
  return query
}

/**
 * At 16467 = 16384 + 82 + 1 and 15991 = 15916 + 74 + 1, with sizes of 107 and 95 bytes.
 */
private fun mapPositionNoFix(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:map_position_no_fix",
          key = "map_position_no_fix",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16467, 107), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      15991, 95)))
  return query
}

/**
 * At 16575 = 16467 + 107 + 1 and 16087 = 15991 + 95 + 1. The nb text is 16 bytes longer (63
 * against 47).
 */
private fun mapReDownload(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:map_re_download",
          key = "map_re_download",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16575, 63), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16087, 47)))
  return query
}

/**
 * measurement_ticket follows measurement_tickets_failed: 16762 = 16659 + 102 + 1 and 16254 = 16151
 * + 102 + 1.
 */
private fun measurementTicket(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:measurement_ticket",
          key = "measurement_ticket",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16762, 50), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16254, 50)))
  return query
}

/**
 * Starts right after map: 16659 = 16639 + 19 + 1 and 16151 = 16135 + 15 + 1.
 */
private fun measurementTicketsFailed(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:measurement_tickets_failed",
          key = "measurement_tickets_failed",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16659, 102), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16151, 102)))
  return query
}

/**
 * At 16813 = 16762 + 50 + 1 and 16305 = 16254 + 50 + 1. The nb text is 46 bytes and the default
 * text 38.
 */
private fun minuteAgo(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:minute_ago",
          key = "minute_ago",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16813, 46), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16305, 38)))
  return query
}

/**
 * At 16860 and 16344, a separate entry from minute_ago. Nothing here takes a count, so picking
 * between the two keys falls to the caller.
 */
private fun minutesAgo(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:minutes_ago",
          key = "minutes_ago",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16860, 47), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16344, 39)))
  return query
}

/**
 * At 16908 = 16860 + 47 + 1 and 16384 = 16344 + 39 + 1, with sizes of 64 and 60 bytes.
 */
private fun mpcInstallerStepTitle(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:mpc_installer_step_title",
          key = "mpc_installer_step_title",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16908, 64), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16384, 60)))
  return query
}

/**
 * At 16973 and 16445. The default text is 4 bytes longer (33 against 29).
 */
private fun mpcLabel(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:mpc_label",
          key = "mpc_label",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      16973, 29), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16445, 33)))
  return query
}

/**
 * At 17003 = 16973 + 29 + 1 and 16479 = 16445 + 33 + 1, with sizes of 63 and 59 bytes.
 */
private fun multipleOperationAreaDaa(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:multiple_operation_area_daa",
          key = "multiple_operation_area_daa",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17003, 63), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16479, 59)))
  return query
}

/**
 * At 17067 = 17003 + 63 + 1 and 16539 = 16479 + 59 + 1, with sizes of 82 and 78 bytes.
 */
private fun mustBeConnectedToFeltBoks(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:must_be_connected_to_felt_boks",
          key = "must_be_connected_to_felt_boks",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17067, 82), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16539, 78)))
  return query
}

/**
 * At 17150 and 16618. The default text is 8 bytes longer, 48 against 40.
 */
private fun newConsultation(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:new_consultation",
          key = "new_consultation",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17150, 40), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16618, 48)))
  return query
}

/**
 * At 17191 = 17150 + 40 + 1 and 16667 = 16618 + 48 + 1, with sizes of 38 and 34 bytes.
 */
private fun newReport(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:new_report",
          key = "new_report",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17191, 38), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16667, 34)))
  return query
}

/**
 * At 17230 and 16702, with 36 bytes in both files.
 */
private fun newTotalVolume(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:new_total_volume",
          key = "new_total_volume",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17230, 36), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16702, 36)))
  return query
}

/**
 * At 17267 = 17230 + 36 + 1 and 16739 = 16702 + 36 + 1. Both texts are 20 bytes, so the two files
 * stay 528 apart.
 */
private fun next(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:next",
          key = "next",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17267, 20), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16739, 20)))
  return query
}

/**
 * At 17288 and 16760, still 528 apart. The 72-byte and 56-byte texts widen that gap to 544.
 */
private fun noClientsLoggedIn(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_clients_logged_in",
          key = "no_clients_logged_in",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17288, 72), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16760, 56)))
  return query
}

/**
 * At 17361 = 17288 + 72 + 1 and 16817 = 16760 + 56 + 1, with sizes of 61 and 57 bytes.
 */
private fun noConsultationAdded(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_consultation_added",
          key = "no_consultation_added",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17361, 61), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16817, 57)))
  return query
}

/**
 * At 17423 and 16875, 548 apart. The nb text is 72 bytes and the default text 64.
 */
private fun noControlFileUploaded(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_control_file_uploaded",
          key = "no_control_file_uploaded",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17423, 72), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16875, 64)))
  return query
}

/**
 * At 17496 = 17423 + 72 + 1 and 16940 = 16875 + 64 + 1. The default text is 4 bytes longer here
 * (42 against 38).
 */
private fun noDir(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_dir",
          key = "no_dir",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17496, 38), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16940, 42)))
  return query
}

/**
 * At 17535 = 17496 + 38 + 1 and 16983 = 16940 + 42 + 1, with sizes of 82 and 70 bytes.
 */
private fun noDownloadedUpdateFound(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_downloaded_update_found",
          key = "no_downloaded_update_found",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17535, 82), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      16983, 70)))
  return query
}

/**
 * At 17618 = 17535 + 82 + 1 and 17054 = 16983 + 70 + 1, with sizes of 46 and 42 bytes.
 */
private fun noFileChosen(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_file_chosen",
          key = "no_file_chosen",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17618, 46), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17054, 42)))
  return query
}

/**
 * At 17665 and 17097, with sizes of 64 and 60 bytes. In the tables, no_go_zones_description
 * follows, not no_go_zones.
 */
private fun noForwarded(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_forwarded",
          key = "no_forwarded",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17665, 64), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17097, 60)))
  return query
}

/**
 * The plain no_go_zones key is stored last in its group, after no_go_zones_sound: 18149 = 18079 +
 * 69 + 1 and 17581 = 17523 + 57 + 1.
 */
private fun noGoZones(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_go_zones",
          key = "no_go_zones",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18149, 43), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17581, 35)))
  return query
}

/**
 * At 17730 = 17665 + 64 + 1 and 17158 = 17097 + 60 + 1. The default text is longer, 103 bytes
 * against 95.
 */
private fun noGoZonesDescription(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_go_zones_description",
          key = "no_go_zones_description",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17730, 95), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17158, 103)))
  return query
}

/**
 * Stored after the until-tomorrow entry: 18004 = 17938 + 65 + 1 and 17452 = 17382 + 69 + 1.
 */
private fun noGoZonesSnooze(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_go_zones_snooze",
          key = "no_go_zones_snooze",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18004, 74), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17452, 70)))
  return query
}

/**
 * At 17826 = 17730 + 95 + 1 and 17262 = 17158 + 103 + 1. Both the 10min and 30min entries are 55
 * bytes in nb and 59 in the default file.
 */
private fun noGoZonesSnooze10min(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_go_zones_snooze10min",
          key = "no_go_zones_snooze10min",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17826, 55), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17262, 59)))
  return query
}

/**
 * At 17882 = 17826 + 55 + 1 and 17322 = 17262 + 59 + 1, directly after the 10min entry in both
 * files.
 */
private fun noGoZonesSnooze30min(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_go_zones_snooze30min",
          key = "no_go_zones_snooze30min",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17882, 55), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17322, 59)))
  return query
}

/**
 * At 17938 = 17882 + 55 + 1 and 17382 = 17322 + 59 + 1, with sizes of 65 and 69 bytes.
 */
private fun noGoZonesSnoozeUntilTomorrow(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_go_zones_snooze_until_tomorrow",
          key = "no_go_zones_snooze_until_tomorrow",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      17938, 65), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17382, 69)))
  return query
}

/**
 * At 18079 = 18004 + 74 + 1 and 17523 = 17452 + 70 + 1, with sizes of 69 and 57 bytes.
 */
private fun noGoZonesSound(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_go_zones_sound",
          key = "no_go_zones_sound",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18079, 69), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17523, 57)))
  return query
}

/**
 * Follows no_go_zones: 18193 = 18149 + 43 + 1 and 17617 = 17581 + 35 + 1.
 */
private fun noInternetConnection(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_internet_connection",
          key = "no_internet_connection",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18193, 66), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17617, 62)))
  return query
}

/**
 * At 18260 = 18193 + 66 + 1 and 17680 = 17617 + 62 + 1, with sizes of 55 and 47 bytes.
 */
private fun noJobForUser(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_job_for_user",
          key = "no_job_for_user",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18260, 55), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17680, 47)))
  return query
}

/**
 * At 18316 and 17728, 588 apart. Its own 55 and 47 bytes raise that gap to 596 for the next entry.
 */
private fun noJobsInList(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_jobs_in_list",
          key = "no_jobs_in_list",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18316, 55), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17728, 47)))
  return query
}

/**
 * At 18372 = 18316 + 55 + 1 and 17776 = 17728 + 47 + 1, with 74 bytes in both files.
 */
private fun noMapToShow(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_map_to_show",
          key = "no_map_to_show",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18372, 74), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17776, 74)))
  return query
}

/**
 * At 18447 = 18372 + 74 + 1 and 17851 = 17776 + 74 + 1, with 62 bytes in each file.
 */
private fun noMeasurementTickets(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_measurement_tickets",
          key = "no_measurement_tickets",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18447, 62), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17851, 62)))
  return query
}

/**
 * At 18510 = 18447 + 62 + 1 and 17914 = 17851 + 62 + 1, still 596 apart, with 55 bytes each.
 */
private fun noProduced(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_produced",
          key = "no_produced",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18510, 55), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17914, 55)))
  return query
}

/**
 * At 18566 = 18510 + 55 + 1 and 17970 = 17914 + 55 + 1, with sizes of 60 and 52 bytes.
 */
private fun noSearchResultFor(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_search_result_for",
          key = "no_search_result_for",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18566, 60), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      17970, 52)))
  return query
}

/**
 * At 18627 and 18023, with 42 bytes in each file.
 */
private fun noTeamChosen(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_team_chosen",
          key = "no_team_chosen",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18627, 42), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      18023, 42)))
  return query
}

/**
 * At 18670 = 18627 + 42 + 1 and 18066 = 18023 + 42 + 1, with 53 bytes each.
 */
private fun noTeamMemberChosen(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:no_team_member_chosen",
          key = "no_team_member_chosen",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18670, 53), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      18066, 53)))
  return query
}

/**
 * At 18724 and 18120. Here the default text is longer, 69 bytes against 65.
 */
private fun notConnectedToInternet(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:not_connected_to_internet",
          key = "not_connected_to_internet",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18724, 65), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      18120, 69)))
  return query
}

/**
 * At 18790 = 18724 + 65 + 1 and 18190 = 18120 + 69 + 1. It ends at byte 18861 in nb and 18253 in
 * the default file, the highest offsets described here.
 */
private fun nothingReportedSoFar(): StringResource {
  val query: StringResource =
      StringResource(
          id = "string:nothing_reported_so_far",
          key = "nothing_reported_so_far",
          items = setOf(ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr",
      18790, 71), ResourceItem(emptySet(), "composeResources/app/values/strings.commonMain.cvr",
      18190, 63)))
  return query
}
