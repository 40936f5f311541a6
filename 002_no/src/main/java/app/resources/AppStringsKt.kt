/*
 * Maps string keys to byte ranges inside two packed string files so the Compose resources library
 * can load text for the current language at runtime. Each public getter on AppRes.S forwards to a
 * private Lazy, whose initializer calls a private build function on the first read and caches the
 * StringResource it returns. Each build function lists two ResourceItems for one key. One is
 * qualified with the ISO 639 language code nb and points into values-nb; the other has an empty
 * qualifier set, points into values, and is the library's fallback when no qualifier matches. Each
 * item carries a byte offset and size within its own file, and the two files have separate
 * layouts, so the offsets of one key's two items differ. The file-level opt-in is needed because
 * the constructors called here sit behind the library's InternalResourceApi marker.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's lazy defaults to synchronized mode. The first read of value takes a lock, runs
 * buildNothingToReport once and stores the result, and every later read returns that same instance
 * without rebuilding it. If the builder throws, nothing is stored and the next read runs it again.
 * Every other holder below follows this pattern, so each handle costs one StringResource with its
 * two ResourceItems, paid on first use.
 */
private val nothingToReportLazy = lazy { buildNothingToReport() }

/**
 * Has no backing field and reads nothing from its receiver; it only forwards to the lazy above.
 * Because the lazy caches, two reads return the identical StringResource, so equality checks and
 * any caching keyed on the handle stay stable between reads.
 */
public val AppRes.S.nothingToReport: StringResource
    get() = nothingToReportLazy.value

private val unusedNotificationChannelTracking = lazy {
    buildNotificationChannelTracking()
}

private val unusedNotificationChannelWarmUpJobDbCache = lazy {
    buildNotificationChannelWarmUpJobDbCache()
}

/**
 * This Lazy wrapper is created when the file's top-level declarations initialize; only the call to
 * buildNumLogs waits for the first read of the getter below.
 */
private val numLogsLazy = lazy { buildNumLogs() }

/**
 * Reads from several threads at once still get one shared instance, because the default lazy mode
 * lets exactly one initializer run and hands its result to every waiting reader.
 */
public val AppRes.S.numLogs: StringResource
    get() = numLogsLazy.value

private val numStemsLazy = lazy { buildNumStems() }

public val AppRes.S.numStems: StringResource
    get() = numStemsLazy.value

private val onBoardingIntroMessageLazy = lazy { buildOnBoardingIntroMessage() }

public val AppRes.S.onBoardingIntroMessage: StringResource
    get() = onBoardingIntroMessageLazy.value

private val onBoardingIntroTitleLazy = lazy { buildOnBoardingIntroTitle() }

public val AppRes.S.onBoardingIntroTitle: StringResource
    get() = onBoardingIntroTitleLazy.value

private val onBoardingLocationPermissionMessageLazy = lazy {
    buildOnBoardingLocationPermissionMessage()
}

public val AppRes.S.onBoardingLocationPermissionMessage: StringResource
    get() = onBoardingLocationPermissionMessageLazy.value

private val onBoardingLocationPermissionTitleLazy = lazy {
    buildOnBoardingLocationPermissionTitle()
}

public val AppRes.S.onBoardingLocationPermissionTitle: StringResource
    get() = onBoardingLocationPermissionTitleLazy.value

private val onBoardingLoginMessageLazy = lazy { buildOnBoardingLoginMessage() }

public val AppRes.S.onBoardingLoginMessage: StringResource
    get() = onBoardingLoginMessageLazy.value

private val onBoardingLoginTitleLazy = lazy { buildOnBoardingLoginTitle() }

public val AppRes.S.onBoardingLoginTitle: StringResource
    get() = onBoardingLoginTitleLazy.value

private val onBoardingNotificationPermissionMessageLazy = lazy {
    buildOnBoardingNotificationPermissionMessage()
}

public val AppRes.S.onBoardingNotificationPermissionMessage: StringResource
    get() = onBoardingNotificationPermissionMessageLazy.value

private val onBoardingNotificationPermissionTitleLazy = lazy {
    buildOnBoardingNotificationPermissionTitle()
}

public val AppRes.S.onBoardingNotificationPermissionTitle: StringResource
    get() = onBoardingNotificationPermissionTitleLazy.value

private val oneOperationAreaDaaLazy = lazy { buildOneOperationAreaDaa() }

public val AppRes.S.oneOperationAreaDaa: StringResource
    get() = oneOperationAreaDaaLazy.value

private val operatingCostEstimateLazy = lazy { buildOperatingCostEstimate() }

public val AppRes.S.operatingCostEstimate: StringResource
    get() = operatingCostEstimateLazy.value

private val operationAreaCountEmptyLazy = lazy { buildOperationAreaCountEmpty() }

public val AppRes.S.operationAreaCountEmpty: StringResource
    get() = operationAreaCountEmptyLazy.value

private val orderInfoLazy = lazy { buildOrderInfo() }

public val AppRes.S.orderInfo: StringResource
    get() = orderInfoLazy.value

private val ownershipLazy = lazy { buildOwnership() }

public val AppRes.S.ownership: StringResource
    get() = ownershipLazy.value

private val passwordLazy = lazy { buildPassword() }

public val AppRes.S.password: StringResource
    get() = passwordLazy.value

private val perAssortmentLazy = lazy { buildPerAssortment() }

public val AppRes.S.perAssortment: StringResource
    get() = perAssortmentLazy.value

private val permissionsNotificationDescriptionLazy = lazy {
    buildPermissionsNotificationDescription()
}

public val AppRes.S.permissionsNotificationDescription: StringResource
    get() = permissionsNotificationDescriptionLazy.value

private val pickControlFileLazy = lazy { buildPickControlFile() }

public val AppRes.S.pickControlFile: StringResource
    get() = pickControlFileLazy.value

private val pickFileLazy = lazy { buildPickFile() }

public val AppRes.S.pickFile: StringResource
    get() = pickFileLazy.value

private val pickRoleTooltipLazy = lazy { buildPickRoleTooltip() }

public val AppRes.S.pickRoleTooltip: StringResource
    get() = pickRoleTooltipLazy.value

private val pickupPointLazy = lazy { buildPickupPoint() }

public val AppRes.S.pickupPoint: StringResource
    get() = pickupPointLazy.value

private val pickupPointsLazy = lazy { buildPickupPoints() }

public val AppRes.S.pickupPoints: StringResource
    get() = pickupPointsLazy.value

private val prepareJobLazy = lazy { buildPrepareJob() }

public val AppRes.S.prepareJob: StringResource
    get() = prepareJobLazy.value

private val producedAndForwardedLazy = lazy { buildProducedAndForwarded() }

public val AppRes.S.producedAndForwarded: StringResource
    get() = producedAndForwardedLazy.value

private val producedNotAvailableLazy = lazy { buildProducedNotAvailable() }

public val AppRes.S.producedNotAvailable: StringResource
    get() = producedNotAvailableLazy.value

private val producesLazy = lazy { buildProduces() }

public val AppRes.S.produces: StringResource
    get() = producesLazy.value

private val productLinesLazy = lazy { buildProductLines() }

public val AppRes.S.productLines: StringResource
    get() = productLinesLazy.value

private val productLinesEmptyLazy = lazy { buildProductLinesEmpty() }

public val AppRes.S.productLinesEmpty: StringResource
    get() = productLinesEmptyLazy.value

private val productLinesFailedLazy = lazy { buildProductLinesFailed() }

public val AppRes.S.productLinesFailed: StringResource
    get() = productLinesFailedLazy.value

private val productionLazy = lazy { buildProduction() }

public val AppRes.S.production: StringResource
    get() = productionLazy.value

private val productionReportForAreaLazy = lazy { buildProductionReportForArea() }

public val AppRes.S.productionReportForArea: StringResource
    get() = productionReportForAreaLazy.value

private val quotationMarksLazy = lazy { buildQuotationMarks() }

public val AppRes.S.quotationMarks: StringResource
    get() = quotationMarksLazy.value

private val readyForStartupLazy = lazy { buildReadyForStartup() }

public val AppRes.S.readyForStartup: StringResource
    get() = readyForStartupLazy.value

private val remainingTaskTypeLazy = lazy { buildRemainingTaskType() }

public val AppRes.S.remainingTaskType: StringResource
    get() = remainingTaskTypeLazy.value

private val reportStanfordForwarderLazy = lazy { buildReportStanfordForwarder() }

public val AppRes.S.reportStanfordForwarder: StringResource
    get() = reportStanfordForwarderLazy.value

private val reportStanfordProducedLazy = lazy { buildReportStanfordProduced() }

public val AppRes.S.reportStanfordProduced: StringResource
    get() = reportStanfordProducedLazy.value

private val reportStatusLazy = lazy { buildReportStatus() }

public val AppRes.S.reportStatus: StringResource
    get() = reportStatusLazy.value

private val reportUploadSuccessLazy = lazy { buildReportUploadSuccess() }

public val AppRes.S.reportUploadSuccess: StringResource
    get() = reportUploadSuccessLazy.value

private val reportVolumeLazy = lazy { buildReportVolume() }

public val AppRes.S.reportVolume: StringResource
    get() = reportVolumeLazy.value

private val reportVolumeFileLazy = lazy { buildReportVolumeFile() }

public val AppRes.S.reportVolumeFile: StringResource
    get() = reportVolumeFileLazy.value

private val reportVolumeManuallyLazy = lazy { buildReportVolumeManually() }

public val AppRes.S.reportVolumeManually: StringResource
    get() = reportVolumeManuallyLazy.value

private val reportingLazy = lazy { buildReporting() }

public val AppRes.S.reporting: StringResource
    get() = reportingLazy.value

private val roleAdminLazy = lazy { buildRoleAdmin() }

public val AppRes.S.roleAdmin: StringResource
    get() = roleAdminLazy.value

private val roleNotPickedLazy = lazy { buildRoleNotPicked() }

public val AppRes.S.roleNotPicked: StringResource
    get() = roleNotPickedLazy.value

private val routeGoThroughKotlinFlowLazy = lazy { buildRouteGoThroughKotlinFlow() }

public val AppRes.S.routeGoThroughKotlinFlow: StringResource
    get() = routeGoThroughKotlinFlowLazy.value

private val unusedRunInstallerOnMpc = lazy { buildRunInstallerOnMpc() }

private val unusedScanQr = lazy { buildScanQr() }

private val unusedScanQrFailed = lazy { buildScanQrFailed() }

private val unusedScanQrInvalid = lazy { buildScanQrInvalid() }

private val searchLazy = lazy { buildSearch() }

public val AppRes.S.search: StringResource
    get() = searchLazy.value

private val searchByNameOrOrderLazy = lazy { buildSearchByNameOrOrder() }

public val AppRes.S.searchByNameOrOrder: StringResource
    get() = searchByNameOrOrderLazy.value

private val unusedSearchMap = lazy { buildSearchMap() }

private val searchOrderLazy = lazy { buildSearchOrder() }

public val AppRes.S.searchOrder: StringResource
    get() = searchOrderLazy.value

private val searchResultHeaderLazy = lazy { buildSearchResultHeader() }

public val AppRes.S.searchResultHeader: StringResource
    get() = searchResultHeaderLazy.value

private val searchResultHeaderNewLazy = lazy { buildSearchResultHeaderNew() }

public val AppRes.S.searchResultHeaderNew: StringResource
    get() = searchResultHeaderNewLazy.value

private val sendingLazy = lazy { buildSending() }

public val AppRes.S.sending: StringResource
    get() = sendingLazy.value

private val serverVolumeLazy = lazy { buildServerVolume() }

public val AppRes.S.serverVolume: StringResource
    get() = serverVolumeLazy.value

private val serviceNameLazy = lazy { buildServiceName() }

public val AppRes.S.serviceName: StringResource
    get() = serviceNameLazy.value

private val setDirLazy = lazy { buildSetDir() }

public val AppRes.S.setDir: StringResource
    get() = setDirLazy.value

private val setMachineFolderMessageConfirmLazy = lazy {
    buildSetMachineFolderMessageConfirm()
}

public val AppRes.S.setMachineFolderMessageConfirm: StringResource
    get() = setMachineFolderMessageConfirmLazy.value

private val setMachineFolderMessageSetLazy = lazy {
    buildSetMachineFolderMessageSet()
}

public val AppRes.S.setMachineFolderMessageSet: StringResource
    get() = setMachineFolderMessageSetLazy.value

private val setMachineFolderTitleLazy = lazy { buildSetMachineFolderTitle() }

public val AppRes.S.setMachineFolderTitle: StringResource
    get() = setMachineFolderTitleLazy.value

private val showAllLazy = lazy { buildShowAll() }

public val AppRes.S.showAll: StringResource
    get() = showAllLazy.value

private val signWorkOrderLazy = lazy { buildSignWorkOrder() }

public val AppRes.S.signWorkOrder: StringResource
    get() = signWorkOrderLazy.value

private val signedLazy = lazy { buildSigned() }

public val AppRes.S.signed: StringResource
    get() = signedLazy.value

private val signingFailedLazy = lazy { buildSigningFailed() }

public val AppRes.S.signingFailed: StringResource
    get() = signingFailedLazy.value

private val skipLazy = lazy { buildSkip() }

public val AppRes.S.skip: StringResource
    get() = skipLazy.value

private val smoothingLevelDescriptionLazy = lazy { buildSmoothingLevelDescription() }

public val AppRes.S.smoothingLevelDescription: StringResource
    get() = smoothingLevelDescriptionLazy.value

private val smoothingLevelHighLazy = lazy { buildSmoothingLevelHigh() }

public val AppRes.S.smoothingLevelHigh: StringResource
    get() = smoothingLevelHighLazy.value

private val smoothingLevelLowLazy = lazy { buildSmoothingLevelLow() }

public val AppRes.S.smoothingLevelLow: StringResource
    get() = smoothingLevelLowLazy.value

private val smoothingLevelNormalLazy = lazy { buildSmoothingLevelNormal() }

public val AppRes.S.smoothingLevelNormal: StringResource
    get() = smoothingLevelNormalLazy.value

private val smoothingLevelOffLazy = lazy { buildSmoothingLevelOff() }

public val AppRes.S.smoothingLevelOff: StringResource
    get() = smoothingLevelOffLazy.value

private val smoothingLevelTitleLazy = lazy { buildSmoothingLevelTitle() }

public val AppRes.S.smoothingLevelTitle: StringResource
    get() = smoothingLevelTitleLazy.value

private val startAppFullScreenLazy = lazy { buildStartAppFullScreen() }

public val AppRes.S.startAppFullScreen: StringResource
    get() = startAppFullScreenLazy.value

private val startAppFullScreenMsgLazy = lazy { buildStartAppFullScreenMsg() }

public val AppRes.S.startAppFullScreenMsg: StringResource
    get() = startAppFullScreenMsgLazy.value

private val statusCurrentVolumeLazy = lazy { buildStatusCurrentVolume() }

public val AppRes.S.statusCurrentVolume: StringResource
    get() = statusCurrentVolumeLazy.value

private val unusedStepLabel = lazy { buildStepLabel() }

private val totalLazy = lazy { buildTotal() }

public val AppRes.S.total: StringResource
    get() = totalLazy.value

private val trackingContinuesOnOtherOrderLazy = lazy {
    buildTrackingContinuesOnOtherOrder()
}

public val AppRes.S.trackingContinuesOnOtherOrder: StringResource
    get() = trackingContinuesOnOtherOrderLazy.value

private val trackingStartRejectedLazy = lazy { buildTrackingStartRejected() }

public val AppRes.S.trackingStartRejected: StringResource
    get() = trackingStartRejectedLazy.value

private val tradeOrderLazy = lazy { buildTradeOrder() }

public val AppRes.S.tradeOrder: StringResource
    get() = tradeOrderLazy.value

private val tradeOrderShortLazy = lazy { buildTradeOrderShort() }

public val AppRes.S.tradeOrderShort: StringResource
    get() = tradeOrderShortLazy.value

private val unusedTryAgain = lazy { buildTryAgain() }

private val unusedTurnOn = lazy { buildTurnOn() }

private val unusedUpToDate = lazy { buildUpToDate() }

private val updateLazy = lazy { buildUpdate() }

public val AppRes.S.update: StringResource
    get() = updateLazy.value

private val updateAvailableLazy = lazy { buildUpdateAvailable() }

public val AppRes.S.updateAvailable: StringResource
    get() = updateAvailableLazy.value

private val unusedUpdateComplete = lazy { buildUpdateComplete() }

private val unusedUpdateFailed = lazy { buildUpdateFailed() }

private val updateMapServiceCredentialsLazy = lazy { buildUpdateMapServiceCredentials() }

public val AppRes.S.updateMapServiceCredentials: StringResource
    get() = updateMapServiceCredentialsLazy.value

private val unusedUpdateFirmware = lazy { buildUpdateFirmware() }

private val unusedUpdateReadyV = lazy { buildUpdateReadyV() }

private val unusedUpdated = lazy { buildUpdated() }

private val unusedUpdatedRecently = lazy { buildUpdatedRecently() }

private val unusedUpdatedV = lazy { buildUpdatedV() }

private val uploadFailedLazy = lazy { buildUploadFailed() }

public val AppRes.S.uploadFailed: StringResource
    get() = uploadFailedLazy.value

/**
 * The id repeats the key after a string: prefix; in every builder in this file the two strings
 * name the same entry. The nb item covers bytes 18862 to 18910 of values-nb, 49 bytes. The default
 * item covers bytes 18254 to 18302 of values. The files differ by 608 at this entry, so an offset
 * must never be copied from one item to the other.
 */
private fun buildNothingToReport(): StringResource = StringResource(
  "string:nothing_to_report",
  "nothing_to_report",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          18862L,
          49L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          18254L,
          49L
      )
  )
)

private fun buildNotificationChannelTracking(): StringResource = StringResource(
  "string:notification_channel_tracking",
  "notification_channel_tracking",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          18912L,
          49L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          18304L,
          49L
      )
  )
)

private fun buildNotificationChannelWarmUpJobDbCache(): StringResource = StringResource(
  "string:notification_channel_warm_up_job_db_cache",
  "notification_channel_warm_up_job_db_cache",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          18962L,
          97L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          18354L,
          97L
      )
  )
)

/**
 * Each file gives num_logs 36 bytes. Trace the layout: 19060 + 36 = 19096 ends the nb entry, and
 * num_stems begins at 19097, one byte later. The default file repeats the step with 18452 + 36 + 1
 * = 18489. Changing a size here without moving every later offset in that file would make reads
 * overlap or skip bytes.
 */
private fun buildNumLogs(): StringResource = StringResource(
  "string:num_logs",
  "num_logs",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          19060L,
          36L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          18452L,
          36L
      )
  )
)

/**
 * num_stems sits directly after num_logs, at nb bytes 19097 to 19133 and default bytes 18489 to
 * 18525, 37 bytes each. The offsets in the two files differ by 608 here, as for num_logs. That gap
 * is not fixed across the file, so each item keeps its own number.
 */
private fun buildNumStems(): StringResource = StringResource(
  "string:num_stems",
  "num_stems",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          19097L,
          37L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          18489L,
          37L
      )
  )
)

/**
 * The two items differ in size, 165 bytes for nb and 173 for the default, so the per-file offsets
 * drift apart from here. The next entry starts at 19135 + 165 + 1 = 19301 in values-nb but at
 * 18527 + 173 + 1 = 18701 in values, a gap of 600 instead of 608.
 */
private fun buildOnBoardingIntroMessage(): StringResource = StringResource(
  "string:on_boarding_intro_message",
  "on_boarding_intro_message",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          19135L,
          165L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          18527L,
          173L
      )
  )
)

/**
 * nb takes 63 bytes from 19301 and the default 67 bytes from 18701. The default entry is four
 * bytes longer, which narrows the offset gap between the files to 596 at the next entry (19365
 * against 18769).
 */
private fun buildOnBoardingIntroTitle(): StringResource = StringResource(
  "string:on_boarding_intro_title",
  "on_boarding_intro_title",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          19301L,
          63L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          18701L,
          67L
      )
  )
)

/**
 * nb spans 19365 to 19499 and the default 18769 to 18899. This time the nb item is the longer one
 * (135 against 131 bytes), which widens the gap between the files back to 600 at
 * on_boarding_location_permission_title.
 */
private fun buildOnBoardingLocationPermissionMessage(): StringResource = StringResource(
  "string:on_boarding_location_permission_message",
  "on_boarding_location_permission_message",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          19365L,
          135L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          18769L,
          131L
      )
  )
)

/**
 * nb takes 69 bytes from 19501, so on_boarding_login_message begins at 19571. The default takes 65
 * bytes from 18901, with the login message at 18967; this restores the 604-byte gap.
 */
private fun buildOnBoardingLocationPermissionTitle(): StringResource = StringResource(
  "string:on_boarding_location_permission_title",
  "on_boarding_location_permission_title",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          19501L,
          69L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          18901L,
          65L
      )
  )
)

/**
 * nb is 185 bytes at 19571, ending at 19755; the default is 181 bytes at 18967, ending at 19147.
 * on_boarding_login_title follows one byte after each end, at 19757 and 19149.
 */
private fun buildOnBoardingLoginMessage(): StringResource = StringResource(
  "string:on_boarding_login_message",
  "on_boarding_login_message",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          19571L,
          185L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          18967L,
          181L
      )
  )
)

/**
 * Both items are 47 bytes, nb 19757 to 19803 and default 19149 to 19195. Equal sizes leave the gap
 * between the files unchanged, at 608 both before and after this entry.
 */
private fun buildOnBoardingLoginTitle(): StringResource = StringResource(
  "string:on_boarding_login_title",
  "on_boarding_login_title",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          19757L,
          47L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19149L,
          47L
      )
  )
)

/**
 * nb is 155 bytes from 19805 and the default 171 bytes from 19197. The 16-byte difference shrinks
 * the offset gap from 608 to 592 at the following title (19961 against 19369).
 */
private fun buildOnBoardingNotificationPermissionMessage(): StringResource = StringResource(
  "string:on_boarding_notification_permission_message",
  "on_boarding_notification_permission_message",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          19805L,
          155L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19197L,
          171L
      )
  )
)

/**
 * nb ends at 19961 + 81 - 1 = 20041 and the default at 19369 + 77 - 1 = 19445.
 * one_operation_area_daa starts one byte past each end, at 20043 and 19447.
 */
private fun buildOnBoardingNotificationPermissionTitle(): StringResource = StringResource(
  "string:on_boarding_notification_permission_title",
  "on_boarding_notification_permission_title",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          19961L,
          81L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19369L,
          77L
      )
  )
)

/**
 * nb is 58 bytes at 20043 in values-nb and the default 54 bytes at 19447 in values. The nb item is
 * chosen through its qualifier set; the path and offset only say where to read once that choice is
 * made.
 */
private fun buildOneOperationAreaDaa(): StringResource = StringResource(
  "string:one_operation_area_daa",
  "one_operation_area_daa",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20043L,
          58L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19447L,
          54L
      )
  )
)

/**
 * nb is 59 bytes from 20102, ending at 20160; the default is 63 bytes from 19502, ending at 19564.
 * Reading the default file at the nb offset would start 600 bytes too far and land inside an
 * unrelated entry. That is why each ResourceItem carries its own path as well as its own offset.
 */
private fun buildOperatingCostEstimate(): StringResource = StringResource(
  "string:operating_cost_estimate",
  "operating_cost_estimate",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20102L,
          59L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19502L,
          63L
      )
  )
)

/**
 * nb is 94 bytes at 20162 and the default 98 bytes at 19566, so order_info follows at 20257 and
 * 19665.
 */
private fun buildOperationAreaCountEmpty(): StringResource = StringResource(
  "string:operation_area_count_empty",
  "operation_area_count_empty",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20162L,
          94L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19566L,
          98L
      )
  )
)

/**
 * order_info is 26 bytes in both files, at 20257 and 19665. ownership begins at 20284 and 19692,
 * the usual one-byte step after each end (20257 + 26 + 1).
 */
private fun buildOrderInfo(): StringResource = StringResource(
  "string:order_info",
  "order_info",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20257L,
          26L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19665L,
          26L
      )
  )
)

/**
 * 33 bytes each, nb 20284 to 20316 and default 19692 to 19724. password follows at 20318 and
 * 19726.
 */
private fun buildOwnership(): StringResource = StringResource(
  "string:ownership",
  "ownership",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20284L,
          33L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19692L,
          33L
      )
  )
)

/**
 * 28 bytes in each file, starting at 20318 for nb and 19726 for the default. per_assortment
 * follows at 20347 and 19755.
 */
private fun buildPassword(): StringResource = StringResource(
  "string:password",
  "password",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20318L,
          28L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19726L,
          28L
      )
  )
)

/**
 * 42 bytes each, nb 20347 to 20388 and default 19755 to 19796. The files stay 592 bytes apart
 * here.
 */
private fun buildPerAssortment(): StringResource = StringResource(
  "string:per_assortment",
  "per_assortment",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20347L,
          42L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19755L,
          42L
      )
  )
)

/**
 * nb is 152 bytes from 20390 and the default 156 from 19798. The four extra default bytes move
 * pick_control_file to 19955, 588 below its nb offset of 20543.
 */
private fun buildPermissionsNotificationDescription(): StringResource = StringResource(
  "string:permissions_notification_description",
  "permissions_notification_description",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20390L,
          152L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19798L,
          156L
      )
  )
)

/**
 * 49 bytes in both files. nb 20543 + 49 + 1 = 20593 and default 19955 + 49 + 1 = 20005 give the
 * offsets where pick_file starts.
 */
private fun buildPickControlFile(): StringResource = StringResource(
  "string:pick_control_file",
  "pick_control_file",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20543L,
          49L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          19955L,
          49L
      )
  )
)

/**
 * nb is 29 bytes at 20593 and the default 33 bytes at 20005, so pick_role_tooltip starts at 20623
 * and 20039.
 */
private fun buildPickFile(): StringResource = StringResource(
  "string:pick_file",
  "pick_file",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20593L,
          29L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20005L,
          33L
      )
  )
)

/**
 * nb is 61 bytes from 20623 and the default 53 from 20039. The entry after it in each file is
 * pickup_points, not pickup_point: 20623 + 61 + 1 = 20685 is the nb offset given for
 * pickup_points. File order and declaration order differ here.
 */
private fun buildPickRoleTooltip(): StringResource = StringResource(
  "string:pick_role_tooltip",
  "pick_role_tooltip",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20623L,
          61L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20039L,
          53L
      )
  )
)

/**
 * Declared before pickup_points but stored after it. nb 20723 = 20685 + 37 + 1, and default 20135
 * = 20093 + 41 + 1. Its own 36 bytes then end one byte short of prepare_job, at 20760 and 20172.
 */
private fun buildPickupPoint(): StringResource = StringResource(
  "string:pickup_point",
  "pickup_point",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20723L,
          36L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20135L,
          36L
      )
  )
)

/**
 * nb is 37 bytes at 20685 and the default 41 at 20093. Reordering the builders in this file does
 * not change the layout; only the offsets and sizes locate the bytes.
 */
private fun buildPickupPoints(): StringResource = StringResource(
  "string:pickup_points",
  "pickup_points",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20685L,
          37L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20093L,
          41L
      )
  )
)

/**
 * nb is 67 bytes from 20760 and the default 55 from 20172. The 12-byte difference moves the next
 * offsets to 20828 and 20228, a gap of 600.
 */
private fun buildPrepareJob(): StringResource = StringResource(
  "string:prepare_job",
  "prepare_job",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20760L,
          67L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20172L,
          55L
      )
  )
)

/**
 * nb is 54 bytes at 20828 and the default 58 at 20228. produced_not_available follows at 20883 and
 * 20287.
 */
private fun buildProducedAndForwarded(): StringResource = StringResource(
  "string:produced_and_forwarded",
  "produced_and_forwarded",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20828L,
          54L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20228L,
          58L
      )
  )
)

/**
 * 74 bytes each, nb 20883 to 20956 and default 20287 to 20360. produces starts right after, at
 * 20958 and 20362.
 */
private fun buildProducedNotAvailable(): StringResource = StringResource(
  "string:produced_not_available",
  "produced_not_available",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20883L,
          74L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20287L,
          74L
      )
  )
)

/**
 * 28 bytes each, at 20958 and 20362. In both files the next entry is product_lines_empty (20987
 * and 20391), not product_lines, which is stored after product_lines_failed.
 */
private fun buildProduces(): StringResource = StringResource(
  "string:produces",
  "produces",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20958L,
          28L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20362L,
          28L
      )
  )
)

/**
 * nb is 37 bytes at 21108, right after product_lines_failed ends at 21106 (21039 + 68 - 1). The
 * default is 41 bytes at 20508, after product_lines_failed ends at 20506.
 * production_report_for_area comes next, at 21146 and 20550.
 */
private fun buildProductLines(): StringResource = StringResource(
  "string:product_lines",
  "product_lines",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21108L,
          37L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20508L,
          41L
      )
  )
)

/**
 * 51 bytes in both files, at 20987 and 20391, directly after produces. product_lines_failed
 * follows at 21039 and 20443.
 */
private fun buildProductLinesEmpty(): StringResource = StringResource(
  "string:product_lines_empty",
  "product_lines_empty",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          20987L,
          51L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20391L,
          51L
      )
  )
)

/**
 * nb is 68 bytes at 21039 and the default 64 at 20443. product_lines starts one byte after each
 * end.
 */
private fun buildProductLinesFailed(): StringResource = StringResource(
  "string:product_lines_failed",
  "product_lines_failed",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21039L,
          68L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20443L,
          64L
      )
  )
)

/**
 * Stored after production_report_for_area: 21146 + 58 + 1 = 21205 for nb and 20550 + 54 + 1 =
 * 20605 for the default. Its 34 bytes end at 21238 and 20638.
 */
private fun buildProduction(): StringResource = StringResource(
  "string:production",
  "production",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21205L,
          34L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20605L,
          34L
      )
  )
)

/**
 * nb is 58 bytes at 21146 and the default 54 at 20550. It sits between product_lines and
 * production in both files.
 */
private fun buildProductionReportForArea(): StringResource = StringResource(
  "string:production_report_for_area",
  "production_report_for_area",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21146L,
          58L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20550L,
          54L
      )
  )
)

/**
 * 31 bytes in each file, nb 21240 to 21270 and default 20640 to 20670.
 */
private fun buildQuotationMarks(): StringResource = StringResource(
  "string:quotation_marks",
  "quotation_marks",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21240L,
          31L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20640L,
          31L
      )
  )
)

/**
 * 49 bytes each, at 21272 and 20672. remaining_task_type follows at 21322 and 20722.
 */
private fun buildReadyForStartup(): StringResource = StringResource(
  "string:ready_for_startup",
  "ready_for_startup",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21272L,
          49L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20672L,
          49L
      )
  )
)

/**
 * 35 bytes each, nb 21322 to 21356 and default 20722 to 20756. The files are 600 bytes apart at
 * this entry.
 */
private fun buildRemainingTaskType(): StringResource = StringResource(
  "string:remaining_task_type",
  "remaining_task_type",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21322L,
          35L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20722L,
          35L
      )
  )
)

/**
 * nb is 53 bytes at 21358 and the default 57 at 20758. report_stanford_produced begins at 21412
 * and 20816.
 */
private fun buildReportStanfordForwarder(): StringResource = StringResource(
  "string:report_stanford_forwarder",
  "report_stanford_forwarder",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21358L,
          53L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20758L,
          57L
      )
  )
)

/**
 * 52 bytes each, nb 21412 to 21463 and default 20816 to 20867.
 */
private fun buildReportStanfordProduced(): StringResource = StringResource(
  "string:report_stanford_produced",
  "report_stanford_produced",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21412L,
          52L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20816L,
          52L
      )
  )
)

/**
 * nb is 45 bytes at 21465 and the default 41 at 20869. This shifts report_upload_success to 21511
 * and 20911, a gap of 600.
 */
private fun buildReportStatus(): StringResource = StringResource(
  "string:report_status",
  "report_status",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21465L,
          45L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20869L,
          41L
      )
  )
)

/**
 * 49 bytes in both files, nb 21511 to 21559 and default 20911 to 20959. The following entry is
 * report_volume_file, not report_volume.
 */
private fun buildReportUploadSuccess(): StringResource = StringResource(
  "string:report_upload_success",
  "report_upload_success",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21511L,
          49L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20911L,
          49L
      )
  )
)

/**
 * Stored after its two longer-named variants: nb 21604 + 46 + 1 = 21651 and default 21012 + 50 + 1
 * = 21063. reporting follows its 29 bytes, at 21681 and 21093.
 */
private fun buildReportVolume(): StringResource = StringResource(
  "string:report_volume",
  "report_volume",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21651L,
          29L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21063L,
          29L
      )
  )
)

/**
 * nb is 42 bytes at 21561 and the default 50 at 20961. That eight-byte difference narrows the gap
 * between the files to 592 at report_volume_manually (21604 against 21012).
 */
private fun buildReportVolumeFile(): StringResource = StringResource(
  "string:report_volume_file",
  "report_volume_file",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21561L,
          42L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          20961L,
          50L
      )
  )
)

/**
 * nb is 46 bytes at 21604 and the default 50 at 21012, which leaves the gap at 588 when
 * report_volume starts.
 */
private fun buildReportVolumeManually(): StringResource = StringResource(
  "string:report_volume_manually",
  "report_volume_manually",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21604L,
          46L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21012L,
          50L
      )
  )
)

/**
 * nb is 33 bytes at 21681 and the default 29 at 21093. This widens the gap from 588 to 592 at
 * role_admin (21715 against 21123).
 */
private fun buildReporting(): StringResource = StringResource(
  "string:reporting",
  "reporting",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21681L,
          33L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21093L,
          29L
      )
  )
)

/**
 * 26 bytes each, at 21715 and 21123. role_not_picked begins at 21742 and 21150.
 */
private fun buildRoleAdmin(): StringResource = StringResource(
  "string:role_admin",
  "role_admin",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21715L,
          26L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21123L,
          26L
      )
  )
)

/**
 * nb is 67 bytes at 21742 and the default 87 at 21150. The 20-byte difference cuts the gap between
 * the files from 592 to 572 at the next entry (21810 against 21238).
 */
private fun buildRoleNotPicked(): StringResource = StringResource(
  "string:role_not_picked",
  "role_not_picked",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21742L,
          67L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21150L,
          87L
      )
  )
)

/**
 * 52 bytes each, nb 21810 to 21861 and default 21238 to 21289. The next entry in each file starts
 * at 21863 and 21291.
 */
private fun buildRouteGoThroughKotlinFlow(): StringResource = StringResource(
  "string:route_go_through_kotlin_flow",
  "route_go_through_kotlin_flow",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21810L,
          52L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21238L,
          52L
      )
  )
)

private fun buildRunInstallerOnMpc(): StringResource = StringResource(
  "string:run_installer_on_mpc",
  "run_installer_on_mpc",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          21863L,
          148L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21291L,
          148L
      )
  )
)

private fun buildScanQr(): StringResource = StringResource(
  "string:scan_qr",
  "scan_qr",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22147L,
          27L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21571L,
          27L
      )
  )
)

private fun buildScanQrFailed(): StringResource = StringResource(
  "string:scan_qr_failed",
  "scan_qr_failed",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22012L,
          58L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21440L,
          54L
      )
  )
)

private fun buildScanQrInvalid(): StringResource = StringResource(
  "string:scan_qr_invalid",
  "scan_qr_invalid",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22071L,
          75L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21495L,
          75L
      )
  )
)

/**
 * Declared early but stored after search_result_header: 22408 + 52 + 1 = 22461 for nb and 21828 +
 * 56 + 1 = 21885 for the default. sending follows its 22 bytes, at 22484 and 21908.
 */
private fun buildSearch(): StringResource = StringResource(
  "string:search",
  "search",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22461L,
          22L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21885L,
          22L
      )
  )
)

/**
 * 67 bytes in both files, at 22175 and 21599. The entry after it starts at 22243 and 21667.
 */
private fun buildSearchByNameOrOrder(): StringResource = StringResource(
  "string:search_by_name_or_order",
  "search_by_name_or_order",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22175L,
          67L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21599L,
          67L
      )
  )
)

private fun buildSearchMap(): StringResource = StringResource(
  "string:search_map",
  "search_map",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22243L,
          42L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21667L,
          46L
      )
  )
)

/**
 * nb is 44 bytes at 22286 and the default 40 at 21714. search_result_header_new, not
 * search_result_header, follows at 22331 and 21755.
 */
private fun buildSearchOrder(): StringResource = StringResource(
  "string:search_order",
  "search_order",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22286L,
          44L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21714L,
          40L
      )
  )
)

/**
 * nb is 52 bytes at 22408 and the default 56 at 21828. It is stored after search_result_header_new
 * and before search.
 */
private fun buildSearchResultHeader(): StringResource = StringResource(
  "string:search_result_header",
  "search_result_header",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22408L,
          52L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21828L,
          56L
      )
  )
)

/**
 * nb is 76 bytes at 22331 and the default 72 at 21755. Adding one to each end gives the
 * search_result_header offsets, 22408 and 21828.
 */
private fun buildSearchResultHeaderNew(): StringResource = StringResource(
  "string:search_result_header_new",
  "search_result_header_new",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22331L,
          76L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21755L,
          72L
      )
  )
)

/**
 * 23 bytes each, nb 22484 to 22506 and default 21908 to 21930.
 */
private fun buildSending(): StringResource = StringResource(
  "string:sending",
  "sending",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22484L,
          23L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21908L,
          23L
      )
  )
)

/**
 * nb is 29 bytes at 22508 and the default 33 at 21932. service_name follows at 22538 and 21966.
 */
private fun buildServerVolume(): StringResource = StringResource(
  "string:server_volume",
  "server_volume",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22508L,
          29L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21932L,
          33L
      )
  )
)

/**
 * nb is 36 bytes at 22538 and the default 40 at 21966, which moves set_dir to 22575 and 22007.
 */
private fun buildServiceName(): StringResource = StringResource(
  "string:service_name",
  "service_name",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22538L,
          36L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          21966L,
          40L
      )
  )
)

/**
 * nb is 31 bytes at 22575 and the default 35 at 22007. The files are 568 bytes apart at this
 * entry.
 */
private fun buildSetDir(): StringResource = StringResource(
  "string:set_dir",
  "set_dir",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22575L,
          31L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22007L,
          35L
      )
  )
)

/**
 * Holds the largest items in this file: 210 bytes for nb from 22607 and 198 for the default from
 * 22043, ending at 22816 and 22240.
 */
private fun buildSetMachineFolderMessageConfirm(): StringResource = StringResource(
  "string:set_machine_folder_message_confirm",
  "set_machine_folder_message_confirm",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22607L,
          210L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22043L,
          198L
      )
  )
)

/**
 * nb is 122 bytes at 22818 and the default 118 at 22242. set_machine_folder_title follows at 22941
 * and 22361.
 */
private fun buildSetMachineFolderMessageSet(): StringResource = StringResource(
  "string:set_machine_folder_message_set",
  "set_machine_folder_message_set",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22818L,
          122L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22242L,
          118L
      )
  )
)

/**
 * nb is 56 bytes at 22941 and the default 60 at 22361. show_all begins one byte after each end, at
 * 22998 and 22422.
 */
private fun buildSetMachineFolderTitle(): StringResource = StringResource(
  "string:set_machine_folder_title",
  "set_machine_folder_title",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22941L,
          56L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22361L,
          60L
      )
  )
)

/**
 * 28 bytes each, at 22998 and 22422. sign_work_order follows at 23027 and 22451.
 */
private fun buildShowAll(): StringResource = StringResource(
  "string:show_all",
  "show_all",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          22998L,
          28L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22422L,
          28L
      )
  )
)

/**
 * 35 bytes each, nb 23027 to 23061 and default 22451 to 22485.
 */
private fun buildSignWorkOrder(): StringResource = StringResource(
  "string:sign_work_order",
  "sign_work_order",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23027L,
          35L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22451L,
          35L
      )
  )
)

/**
 * nb is 26 bytes at 23063 and the default 22 at 22487. signing_failed then starts at 23090 and
 * 22510.
 */
private fun buildSigned(): StringResource = StringResource(
  "string:signed",
  "signed",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23063L,
          26L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22487L,
          22L
      )
  )
)

/**
 * nb is 46 bytes at 23090 and the default 42 at 22510. skip follows at 23137 and 22553.
 */
private fun buildSigningFailed(): StringResource = StringResource(
  "string:signing_failed",
  "signing_failed",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23090L,
          46L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22510L,
          42L
      )
  )
)

/**
 * The default item is the smallest in this file at 20 bytes (22553 to 22572). The nb item is 24
 * bytes at 23137.
 */
private fun buildSkip(): StringResource = StringResource(
  "string:skip",
  "skip",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23137L,
          24L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22553L,
          20L
      )
  )
)

/**
 * nb is 75 bytes at 23162 and the default 83 at 22574. The level names follow in both files in the
 * order high, low, normal, off.
 */
private fun buildSmoothingLevelDescription(): StringResource = StringResource(
  "string:smoothing_level_description",
  "smoothing_level_description",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23162L,
          75L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22574L,
          83L
      )
  )
)

/**
 * 36 bytes each, at 23238 and 22658.
 */
private fun buildSmoothingLevelHigh(): StringResource = StringResource(
  "string:smoothing_level_high",
  "smoothing_level_high",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23238L,
          36L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22658L,
          36L
      )
  )
)

/**
 * 31 bytes each, at 23275 and 22695.
 */
private fun buildSmoothingLevelLow(): StringResource = StringResource(
  "string:smoothing_level_low",
  "smoothing_level_low",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23275L,
          31L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22695L,
          31L
      )
  )
)

/**
 * 38 bytes each, at 23307 and 22727.
 */
private fun buildSmoothingLevelNormal(): StringResource = StringResource(
  "string:smoothing_level_normal",
  "smoothing_level_normal",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23307L,
          38L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22727L,
          38L
      )
  )
)

/**
 * 31 bytes each, at 23346 and 22766. smoothing_level_title follows at 23378 and 22798.
 */
private fun buildSmoothingLevelOff(): StringResource = StringResource(
  "string:smoothing_level_off",
  "smoothing_level_off",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23346L,
          31L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22766L,
          31L
      )
  )
)

/**
 * 49 bytes each. After it, both files store start_app_full_screen_msg before
 * start_app_full_screen, at 23428 and 22848.
 */
private fun buildSmoothingLevelTitle(): StringResource = StringResource(
  "string:smoothing_level_title",
  "smoothing_level_title",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23378L,
          49L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22798L,
          49L
      )
  )
)

/**
 * 61 bytes each, placed after the _msg entry: 23428 + 125 + 1 = 23554 and 22848 + 101 + 1 = 22950.
 */
private fun buildStartAppFullScreen(): StringResource = StringResource(
  "string:start_app_full_screen",
  "start_app_full_screen",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23554L,
          61L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22950L,
          61L
      )
  )
)

/**
 * nb is 125 bytes and the default 101. That 24-byte difference is the widest between the two items
 * of any entry in this file.
 */
private fun buildStartAppFullScreenMsg(): StringResource = StringResource(
  "string:start_app_full_screen_msg",
  "start_app_full_screen_msg",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23428L,
          125L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          22848L,
          101L
      )
  )
)

/**
 * nb is 61 bytes at 23616 and the default 53 at 23012. The next entry in each file starts at 23678
 * and 23066.
 */
private fun buildStatusCurrentVolume(): StringResource = StringResource(
  "string:status_current_volume",
  "status_current_volume",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23616L,
          61L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23012L,
          53L
      )
  )
)

private fun buildStepLabel(): StringResource = StringResource(
  "string:step_label",
  "step_label",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23678L,
          30L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23066L,
          30L
      )
  )
)

/**
 * 21 bytes each, at 23709 and 23097; the nb item is the smallest in this file.
 */
private fun buildTotal(): StringResource = StringResource(
  "string:total",
  "total",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23709L,
          21L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23097L,
          21L
      )
  )
)

/**
 * nb is 89 bytes at 23731 and the default 85 at 23119. tracking_start_rejected follows at 23821
 * and 23205.
 */
private fun buildTrackingContinuesOnOtherOrder(): StringResource = StringResource(
  "string:tracking_continues_on_other_order",
  "tracking_continues_on_other_order",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23731L,
          89L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23119L,
          85L
      )
  )
)

/**
 * nb is 103 bytes at 23821 and the default 111 at 23205. trade_order_short comes next, at 23925
 * and 23317.
 */
private fun buildTrackingStartRejected(): StringResource = StringResource(
  "string:tracking_start_rejected",
  "tracking_start_rejected",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23821L,
          103L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23205L,
          111L
      )
  )
)

/**
 * 43 bytes each, stored after trade_order_short at 23925 + 41 + 1 = 23967 and 23317 + 41 + 1 =
 * 23359.
 */
private fun buildTradeOrder(): StringResource = StringResource(
  "string:trade_order",
  "trade_order",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23967L,
          43L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23359L,
          43L
      )
  )
)

/**
 * 41 bytes in both files, nb 23925 to 23965 and default 23317 to 23357.
 */
private fun buildTradeOrderShort(): StringResource = StringResource(
  "string:trade_order_short",
  "trade_order_short",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          23925L,
          41L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23317L,
          41L
      )
  )
)

private fun buildTryAgain(): StringResource = StringResource(
  "string:try_again",
  "try_again",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24011L,
          33L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23403L,
          29L
      )
  )
)

private fun buildTurnOn(): StringResource = StringResource(
  "string:turn_on",
  "turn_on",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24045L,
          27L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23433L,
          27L
      )
  )
)

private fun buildUpToDate(): StringResource = StringResource(
  "string:up_to_date",
  "up_to_date",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24073L,
          46L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23461L,
          50L
      )
  )
)

/**
 * Stored near the end of both files, after several entries whose keys start with update. nb ends
 * at 24648 + 26 - 1 = 24673 and the default at 24012 + 22 - 1 = 24033. upload_failed begins at
 * 24675 and 24035.
 */
private fun buildUpdate(): StringResource = StringResource(
  "string:update",
  "update",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24648L,
          26L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          24012L,
          22L
      )
  )
)

/**
 * nb is 56 bytes at 24120 and the default 48 at 23512.
 */
private fun buildUpdateAvailable(): StringResource = StringResource(
  "string:update_available",
  "update_available",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24120L,
          56L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23512L,
          48L
      )
  )
)

private fun buildUpdateComplete(): StringResource = StringResource(
  "string:update_complete",
  "update_complete",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24177L,
          55L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23561L,
          47L
      )
  )
)

private fun buildUpdateFailed(): StringResource = StringResource(
  "string:update_failed",
  "update_failed",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24233L,
          45L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23609L,
          41L
      )
  )
)

/**
 * The id and key are both built on update_callelor_credentials, while the Kotlin names say map
 * service. Only the quoted strings reach the library, so renaming the property or this builder
 * leaves the lookup unchanged. Both items are 130 bytes, at 24279 and 23651.
 */
private fun buildUpdateMapServiceCredentials(): StringResource = StringResource(
  "string:update_callelor_credentials",
  "update_callelor_credentials",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24279L,
          130L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23651L,
          130L
      )
  )
)

private fun buildUpdateFirmware(): StringResource = StringResource(
  "string:update_firmware",
  "update_firmware",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24410L,
          47L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23782L,
          43L
      )
  )
)

private fun buildUpdateReadyV(): StringResource = StringResource(
  "string:update_ready_v",
  "update_ready_v",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24458L,
          74L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23826L,
          66L
      )
  )
)

private fun buildUpdated(): StringResource = StringResource(
  "string:updated",
  "updated",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24616L,
          31L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23980L,
          31L
      )
  )
)

private fun buildUpdatedRecently(): StringResource = StringResource(
  "string:updated_recently",
  "updated_recently",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24533L,
          44L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23893L,
          48L
      )
  )
)

private fun buildUpdatedV(): StringResource = StringResource(
  "string:updated_v",
  "updated_v",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24578L,
          37L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          23942L,
          37L
      )
  )
)

/**
 * nb is 45 bytes at 24675, ending at 24719. The default is 41 bytes at 24035, ending at 24075.
 */
private fun buildUploadFailed(): StringResource = StringResource(
  "string:upload_failed",
  "upload_failed",
  setOf(
      ResourceItem(
          setOf(
              LanguageQualifier("nb")
          ),
          "composeResources/app/values-nb/strings.commonMain.cvr",
          24675L,
          45L
      ),
      ResourceItem(
          setOf(),
          "composeResources/app/values/strings.commonMain.cvr",
          24035L,
          41L
      )
  )
)
