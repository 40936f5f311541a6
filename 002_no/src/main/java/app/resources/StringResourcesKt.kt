/*
 * Declares string resources for Compose Multiplatform. Each private lazy value builds one
 * StringResource through its init function, and the DefaultHolder extension properties hand out
 * those shared instances. An init function pairs the id, which is "string:" plus the key, with two
 * ResourceItems, each naming a byte range in the nb or default .cvr table. The resource library
 * later picks one item and reads only that range. Nothing is built until a property is read, and
 * every later read returns the same object. The file-level opt-in is needed because these
 * constructors are marked as internal resource API.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Each resource is built on first use. Every resource has a Norwegian ("nb") entry and a default
// entry, each given as an offset and size into its compiled string table.
private val daysAgoResource: StringResource by lazy { initDaysAgo() }
/**
 * Kotlin's default lazy is synchronized, so concurrent first reads run the init function once. If
 * the init function throws, no value is stored, and the next read calls it again.
 */
private val deactivateJobResource: StringResource by lazy { initDeactivateJob() }
private val deleteBoxResource: StringResource by lazy { initDeleteBox() }
private val deleteDownloadedUpdateResource: StringResource by lazy { initDeleteDownloadedUpdate() }
private val deleteJobResource: StringResource by lazy { initDeleteJob() }
private val deletingResource: StringResource by lazy { initDeleting() }
private val deltaVolumeResource: StringResource by lazy { initDeltaVolume() }
/**
 * The property name follows the key in camel case: developer_menu_schema_engine becomes
 * developerMenuSchemaEngine, and the init function adds an init prefix. Keep all three names in
 * step when adding a string.
 */
private val developerMenuSchemaEngineResource: StringResource by lazy { initDeveloperMenuSchemaEngine() }
private val deviationAcceptedForwarderResource: StringResource by lazy { initDeviationAcceptedForwarder() }
private val deviationAcceptedHarvesterResource: StringResource by lazy { initDeviationAcceptedHarvester() }
/**
 * Declaration order here is not table order. In both tables,
 * deviation_accepted_harvester_and_forwarder starts right after deviation_accepted_forwarder and
 * before deviation_accepted_harvester. Offsets cannot be inferred from the neighbouring line.
 */
private val deviationAcceptedHarvesterAndForwarderResource: StringResource by lazy { initDeviationAcceptedHarvesterAndForwarder() }
private val deviationNotAcceptedResource: StringResource by lazy { initDeviationNotAccepted() }
private val deviationSetAllForwarderResource: StringResource by lazy { initDeviationSetAllForwarder() }
private val deviationSetAllProducedResource: StringResource by lazy { initDeviationSetAllProduced() }
private val deviationWaitingForForwarderResource: StringResource by lazy { initDeviationWaitingForForwarder() }
private val deviationWaitingForHarvesterResource: StringResource by lazy { initDeviationWaitingForHarvester() }
private val devicesManyUsersResource: StringResource by lazy { initDevicesManyUsers() }
private val documentationResource: StringResource by lazy { initDocumentation() }
private val downgradeNotAvailableResource: StringResource by lazy { initDowngradeNotAvailable() }
private val downloadFailedResource: StringResource by lazy { initDownloadFailed() }
private val downloadMapForOfflineResource: StringResource by lazy { initDownloadMapForOffline() }
private val downloadMapStatusResource: StringResource by lazy { initDownloadMapStatus() }
/**
 * In both tables, download_map_status_error sits before download_map_status. The longer key comes
 * first, the same pattern seen for enable_sync_now_failed and enable_sync_now_success ahead of
 * enable_sync_now.
 */
private val downloadMapStatusErrorResource: StringResource by lazy { initDownloadMapStatusError() }
private val downloadUpdateFirstResource: StringResource by lazy { initDownloadUpdateFirst() }
private val downloadUpdateStepTitleResource: StringResource by lazy { initDownloadUpdateStepTitle() }
private val downloadedVResource: StringResource by lazy { initDownloadedV() }
private val downloadingUpdateResource: StringResource by lazy { initDownloadingUpdate() }
private val editConsultationResource: StringResource by lazy { initEditConsultation() }
private val editDirResource: StringResource by lazy { initEditDir() }
private val emailUsernameResource: StringResource by lazy { initEmailUsername() }
private val enableAutoSyncMapResource: StringResource by lazy { initEnableAutoSyncMap() }
private val enableAutoSyncMapDescriptionResource: StringResource by lazy { initEnableAutoSyncMapDescription() }
private val enableSharePositionResource: StringResource by lazy { initEnableSharePosition() }
private val enableSharePositionDescriptionResource: StringResource by lazy { initEnableSharePositionDescription() }
private val enableSmoothingResource: StringResource by lazy { initEnableSmoothing() }
private val enableSmoothingDescriptionResource: StringResource by lazy { initEnableSmoothingDescription() }
private val enableSyncNowResource: StringResource by lazy { initEnableSyncNow() }
private val enableSyncNowFailedResource: StringResource by lazy { initEnableSyncNowFailed() }
private val enableSyncNowSuccessResource: StringResource by lazy { initEnableSyncNowSuccess() }
private val expectedCompletionDateResource: StringResource by lazy { initExpectedCompletionDate() }
private val exportJobResource: StringResource by lazy { initExportJob() }
private val failedToCopyFileResource: StringResource by lazy { initFailedToCopyFile() }
private val failedToSaveOrgNotCreatedResource: StringResource by lazy { initFailedToSaveOrgNotCreated() }
private val failedToSetValueResource: StringResource by lazy { initFailedToSetValue() }
/**
 * In both tables, feltboks is stored after every feltboks_* entry: nb 9608 follows
 * feltboks_up_to_date_v, which ends at 9607. Declaring it first here does not change where it
 * lives.
 */
private val feltboksResource: StringResource by lazy { initFeltboks() }
private val feltboksAddedResource: StringResource by lazy { initFeltboksAdded() }
private val feltboksAutoConnectResource: StringResource by lazy { initFeltboksAutoConnect() }
private val feltboksFilesGettingFileResource: StringResource by lazy { initFeltboksFilesGettingFile() }
private val feltboksFilesOpeningFileResource: StringResource by lazy { initFeltboksFilesOpeningFile() }
private val feltboksFilesSendingFileSkogdataResource: StringResource by lazy { initFeltboksFilesSendingFileSkogdata() }
private val feltboksFilesSendingFileSkogdataFailedResource: StringResource by lazy { initFeltboksFilesSendingFileSkogdataFailed() }
private val feltboksLabelResource: StringResource by lazy { initFeltboksLabel() }
private val feltboksUpToDateVResource: StringResource by lazy { initFeltboksUpToDateV() }
private val fetchingFilesResource: StringResource by lazy { initFetchingFiles() }
private val fetchingForQueryResource: StringResource by lazy { initFetchingForQuery() }
private val fetchingNewestJobResource: StringResource by lazy { initFetchingNewestJob() }
private val fileLocationResource: StringResource by lazy { initFileLocation() }
private val fileNotDownloadedResource: StringResource by lazy { initFileNotDownloaded() }
private val fileSentToServerResource: StringResource by lazy { initFileSentToServer() }
private val fileSentToServerErrorResource: StringResource by lazy { initFileSentToServerError() }
private val fileSentTryAgainResource: StringResource by lazy { initFileSentTryAgain() }
private val fileStatusNoReportResource: StringResource by lazy { initFileStatusNoReport() }
private val fileUploadResource: StringResource by lazy { initFileUpload() }
private val filesResource: StringResource by lazy { initFiles() }
private val findJobResource: StringResource by lazy { initFindJob() }
private val findJobAtResource: StringResource by lazy { initFindJobAt() }
private val findJobFromResource: StringResource by lazy { initFindJobFrom() }
private val firmwareUpdateWarningResource: StringResource by lazy { initFirmwareUpdateWarning() }
private val forceUpdateInfoResource: StringResource by lazy { initForceUpdateInfo() }
private val forceUpdateMessageResource: StringResource by lazy { initForceUpdateMessage() }
private val forestFireResource: StringResource by lazy { initForestFire() }
private val forestFireAlarmMissingFormRedDangerResource: StringResource by lazy { initForestFireAlarmMissingFormRedDanger() }
private val forgotPasswordResource: StringResource by lazy { initForgotPassword() }
private val forgotPasswordMessageResource: StringResource by lazy { initForgotPasswordMessage() }
private val forgotPasswordSendResource: StringResource by lazy { initForgotPasswordSend() }
private val forgotPasswordSendingResource: StringResource by lazy { initForgotPasswordSending() }
private val forgotPasswordSuccessResource: StringResource by lazy { initForgotPasswordSuccess() }
private val forgotPasswordTitleResource: StringResource by lazy { initForgotPasswordTitle() }
private val forwardedResource: StringResource by lazy { initForwarded() }
private val geoZipImportFailResource: StringResource by lazy { initGeoZipImportFail() }
private val geoZipImportedResource: StringResource by lazy { initGeoZipImported() }
private val giveAccessResource: StringResource by lazy { initGiveAccess() }
private val goInitFailedResource: StringResource by lazy { initGoInitFailed() }
private val goInitRetryFailedResource: StringResource by lazy { initGoInitRetryFailed() }
private val goToMapNoJobResource: StringResource by lazy { initGoToMapNoJob() }
private val harvestResource: StringResource by lazy { initHarvest() }
private val harvesterCalibrationResource: StringResource by lazy { initHarvesterCalibration() }
private val healthCheckResource: StringResource by lazy { initHealthCheck() }
private val hourAgoResource: StringResource by lazy { initHourAgo() }
private val hoursAgoResource: StringResource by lazy { initHoursAgo() }
private val installOnFeltboksFirstResource: StringResource by lazy { initInstallOnFeltboksFirst() }
private val installOnFeltboksStepTitleResource: StringResource by lazy { initInstallOnFeltboksStepTitle() }
private val installUpdateResource: StringResource by lazy { initInstallUpdate() }
private val installationFailedResource: StringResource by lazy { initInstallationFailed() }
private val installedVResource: StringResource by lazy { initInstalledV() }
private val installingUpdateResource: StringResource by lazy { initInstallingUpdate() }
private val instructionResource: StringResource by lazy { initInstruction() }
private val invalidInputEmailResource: StringResource by lazy { initInvalidInputEmail() }
private val invalidInputPasswordResource: StringResource by lazy { initInvalidInputPassword() }
/**
 * This is the last lazy value. Its nb entry ends at byte 12372 and its default entry at byte
 * 12056, the highest byte either table reaches in this file.
 */
private val jobInfoDescriptionResource: StringResource by lazy { initJobInfoDescription() }

/**
 * The receiver is never read. Every DefaultHolder instance gets the same object, and the first
 * read anywhere runs initDeactivateJob.
 */
val DefaultHolder.deactivateJob: StringResource
    get() {
        return deactivateJobResource
    }

/**
 * Delegates to the lazy value, so the StringResource for delete_job is created on the first read
 * of this property.
 */
val DefaultHolder.deleteJob: StringResource
    get() {
        return deleteJobResource
    }

val DefaultHolder.deleting: StringResource
    get() {
        return deletingResource
    }

/**
 * delta_volume uses 32 bytes in both tables, at nb 6455 and default 6303. The getter returns the
 * same cached instance each time.
 */
val DefaultHolder.deltaVolume: StringResource
    get() {
        return deltaVolumeResource
    }

val DefaultHolder.developerMenuSchemaEngine: StringResource
    get() {
        return developerMenuSchemaEngineResource
    }

/**
 * Returns the shared forwarder-accepted resource. Its nb and default items both span 64 bytes.
 */
val DefaultHolder.deviationAcceptedForwarder: StringResource
    get() {
        return deviationAcceptedForwarderResource
    }

val DefaultHolder.deviationAcceptedHarvester: StringResource
    get() {
        return deviationAcceptedHarvesterResource
    }

/**
 * Returns the combined harvester-and-forwarder resource. It is kept apart from the two single-role
 * resources above and below it, and each has its own lazy value.
 */
val DefaultHolder.deviationAcceptedHarvesterAndForwarder: StringResource
    get() {
        return deviationAcceptedHarvesterAndForwarderResource
    }

val DefaultHolder.deviationNotAccepted: StringResource
    get() {
        return deviationNotAcceptedResource
    }

/**
 * The deviation_set_all_forwarder entry is 127 bytes in nb and 131 in default. The resource
 * carries both items, and the library reads only the one it selects.
 */
val DefaultHolder.deviationSetAllForwarder: StringResource
    get() {
        return deviationSetAllForwarderResource
    }

val DefaultHolder.deviationSetAllProduced: StringResource
    get() {
        return deviationSetAllProducedResource
    }

val DefaultHolder.deviationWaitingForForwarder: StringResource
    get() {
        return deviationWaitingForForwarderResource
    }

val DefaultHolder.deviationWaitingForHarvester: StringResource
    get() {
        return deviationWaitingForHarvesterResource
    }

/**
 * Returns the devices_many_users resource. Its default text is 8 bytes longer than the nb text (78
 * against 70).
 */
val DefaultHolder.devicesManyUsers: StringResource
    get() {
        return devicesManyUsersResource
    }

val DefaultHolder.documentation: StringResource
    get() {
        return documentationResource
    }

val DefaultHolder.downgradeNotAvailable: StringResource
    get() {
        return downgradeNotAvailableResource
    }

val DefaultHolder.downloadMapForOffline: StringResource
    get() {
        return downloadMapForOfflineResource
    }

/**
 * download_map_status is the status line, and download_map_status_error, just below, is a separate
 * resource with its own key and offsets.
 */
val DefaultHolder.downloadMapStatus: StringResource
    get() {
        return downloadMapStatusResource
    }

val DefaultHolder.downloadMapStatusError: StringResource
    get() {
        return downloadMapStatusErrorResource
    }

val DefaultHolder.editConsultation: StringResource
    get() {
        return editConsultationResource
    }

val DefaultHolder.editDir: StringResource
    get() {
        return editDirResource
    }

val DefaultHolder.emailUsername: StringResource
    get() {
        return emailUsernameResource
    }

/**
 * The toggle label and its description (the next property) are separate resources. In both tables
 * the description is stored first: nb 8011 before 8120.
 */
val DefaultHolder.enableAutoSyncMap: StringResource
    get() {
        return enableAutoSyncMapResource
    }

val DefaultHolder.enableAutoSyncMapDescription: StringResource
    get() {
        return enableAutoSyncMapDescriptionResource
    }

val DefaultHolder.enableSharePosition: StringResource
    get() {
        return enableSharePositionResource
    }

val DefaultHolder.enableSharePositionDescription: StringResource
    get() {
        return enableSharePositionDescriptionResource
    }

/**
 * These three sync-now properties share the enable_sync_now prefix but point at three separate
 * table entries and three separate lazy instances.
 */
val DefaultHolder.enableSyncNow: StringResource
    get() {
        return enableSyncNowResource
    }

val DefaultHolder.enableSyncNowFailed: StringResource
    get() {
        return enableSyncNowFailedResource
    }

val DefaultHolder.enableSyncNowSuccess: StringResource
    get() {
        return enableSyncNowSuccessResource
    }

val DefaultHolder.expectedCompletionDate: StringResource
    get() {
        return expectedCompletionDateResource
    }

val DefaultHolder.exportJob: StringResource
    get() {
        return exportJobResource
    }

/**
 * failed_to_save_org_not_created uses 86 bytes in both tables, at nb 8878 and default 8702.
 */
val DefaultHolder.failedToSaveOrgNotCreated: StringResource
    get() {
        return failedToSaveOrgNotCreatedResource
    }

val DefaultHolder.failedToSetValue: StringResource
    get() {
        return failedToSetValueResource
    }

val DefaultHolder.fetchingForQuery: StringResource
    get() {
        return fetchingForQueryResource
    }

val DefaultHolder.fetchingNewestJob: StringResource
    get() {
        return fetchingNewestJobResource
    }

val DefaultHolder.fileLocation: StringResource
    get() {
        return fileLocationResource
    }

val DefaultHolder.fileNotDownloaded: StringResource
    get() {
        return fileNotDownloadedResource
    }

val DefaultHolder.fileStatusNoReport: StringResource
    get() {
        return fileStatusNoReportResource
    }

/**
 * find_job, find_job_at and find_job_from each resolve to their own cached instance. In the
 * tables, find_job comes after the other two.
 */
val DefaultHolder.findJob: StringResource
    get() {
        return findJobResource
    }

val DefaultHolder.findJobAt: StringResource
    get() {
        return findJobAtResource
    }

val DefaultHolder.findJobFrom: StringResource
    get() {
        return findJobFromResource
    }

val DefaultHolder.forceUpdateMessage: StringResource
    get() {
        return forceUpdateMessageResource
    }

/**
 * forest_fire and forest_fire_alarm_missing_form_red_danger are separate resources. The alarm
 * entry is stored first in both tables.
 */
val DefaultHolder.forestFire: StringResource
    get() {
        return forestFireResource
    }

val DefaultHolder.forestFireAlarmMissingFormRedDanger: StringResource
    get() {
        return forestFireAlarmMissingFormRedDangerResource
    }

/**
 * The six forgot-password properties each return one lazy instance. forgot_password, the shortest
 * key, is the last of the six in both tables.
 */
val DefaultHolder.forgotPassword: StringResource
    get() {
        return forgotPasswordResource
    }

val DefaultHolder.forgotPasswordMessage: StringResource
    get() {
        return forgotPasswordMessageResource
    }

val DefaultHolder.forgotPasswordSend: StringResource
    get() {
        return forgotPasswordSendResource
    }

val DefaultHolder.forgotPasswordSending: StringResource
    get() {
        return forgotPasswordSendingResource
    }

val DefaultHolder.forgotPasswordSuccess: StringResource
    get() {
        return forgotPasswordSuccessResource
    }

val DefaultHolder.forgotPasswordTitle: StringResource
    get() {
        return forgotPasswordTitleResource
    }

val DefaultHolder.forwarded: StringResource
    get() {
        return forwardedResource
    }

val DefaultHolder.geoZipImported: StringResource
    get() {
        return geoZipImportedResource
    }

val DefaultHolder.giveAccess: StringResource
    get() {
        return giveAccessResource
    }

/**
 * Only go_init_failed gets a getter here. go_init_retry_failed has its own lazy value and init
 * function, declared above and below.
 */
val DefaultHolder.goInitFailed: StringResource
    get() {
        return goInitFailedResource
    }

val DefaultHolder.goToMapNoJob: StringResource
    get() {
        return goToMapNoJobResource
    }

/**
 * The harvest resource is 23 bytes in nb and 27 in default. It is stored after
 * harvester_calibration in both tables.
 */
val DefaultHolder.harvest: StringResource
    get() {
        return harvestResource
    }

val DefaultHolder.harvesterCalibration: StringResource
    get() {
        return harvesterCalibrationResource
    }

val DefaultHolder.instruction: StringResource
    get() {
        return instructionResource
    }

val DefaultHolder.invalidInputEmail: StringResource
    get() {
        return invalidInputEmailResource
    }

val DefaultHolder.invalidInputPassword: StringResource
    get() {
        return invalidInputPasswordResource
    }

/**
 * Returns the last resource declared in this file. The first read builds it through
 * initJobInfoDescription.
 */
val DefaultHolder.jobInfoDescription: StringResource
    get() {
        return jobInfoDescriptionResource
    }

/**
 * The nb item is 40 bytes from 6187 and ends at 6226. Byte 6227 is left out, and the next nb entry
 * starts at 6228. The default item runs 6059 to 6090, and the next default entry starts at 6092.
 * Adjacent entries in both tables keep this one-byte spacing.
 */
private fun initDaysAgo(): StringResource = StringResource(
    "string:days_ago",
    "days_ago",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6187, 40),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6059, 32),
    ),
)

/**
 * The nb item covers 6228 to 6269, and delete_box starts at 6271. The default item covers 6092 to
 * 6129, and the next starts at 6131. Resizing this entry moves every later offset in that table.
 */
private fun initDeactivateJob(): StringResource = StringResource(
    "string:deactivate_job",
    "deactivate_job",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6228, 42),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6092, 38),
    ),
)

/**
 * Both items are 38 bytes. The nb item ends at 6308 and the default item at 6168, so the next
 * entries begin at 6310 and 6170.
 */
private fun initDeleteBox(): StringResource = StringResource(
    "string:delete_box",
    "delete_box",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6271, 38),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6131, 38),
    ),
)

/**
 * The nb text is 68 bytes against 64 in default. Because the sizes differ, the nb and default
 * offsets drift apart: 6310 - 6170 = 140 here, against 6187 - 6059 = 128 for days_ago.
 */
private fun initDeleteDownloadedUpdate(): StringResource = StringResource(
    "string:delete_downloaded_update",
    "delete_downloaded_update",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6310, 68),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6170, 64),
    ),
)

/**
 * The nb range is 6379 + 38 = 6417 (exclusive end), and the default range is 6235 + 34 = 6269. The
 * next entries, for deleting, start one byte later at 6418 and 6270.
 */
private fun initDeleteJob(): StringResource = StringResource(
    "string:delete_job",
    "delete_job",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6379, 38),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6235, 34),
    ),
)

/**
 * The empty qualifier set on the second item puts no condition on the environment, so that item
 * stays eligible for any language. The LanguageQualifier("nb") item applies only when the language
 * resolves to nb.
 */
private fun initDeleting(): StringResource = StringResource(
    "string:deleting",
    "deleting",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6418, 36),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6270, 32),
    ),
)

/**
 * Both items are 32 bytes: nb 6455 to 6486, default 6303 to 6334.
 */
private fun initDeltaVolume(): StringResource = StringResource(
    "string:delta_volume",
    "delta_volume",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6455, 32),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6303, 32),
    ),
)

/**
 * The id and key differ only by the "string:" prefix. The library uses the key to look up this
 * entry, so both must match the name compiled into the tables.
 */
private fun initDeveloperMenuSchemaEngine(): StringResource = StringResource(
    "string:developer_menu_schema_engine",
    "developer_menu_schema_engine",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6488, 60),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6336, 60),
    ),
)

/**
 * The nb item runs 6549 + 64 = 6613 exclusive. The entry after it in the nb table is
 * harvester_and_forwarder at 6614, not deviation_accepted_harvester.
 */
private fun initDeviationAcceptedForwarder(): StringResource = StringResource(
    "string:deviation_accepted_forwarder",
    "deviation_accepted_forwarder",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6549, 64),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6397, 64),
    ),
)

/**
 * In both tables this entry comes after the harvester_and_forwarder entry: nb 6713 = 6614 + 98 +
 * 1, and default 6561 = 6462 + 98 + 1.
 */
private fun initDeviationAcceptedHarvester(): StringResource = StringResource(
    "string:deviation_accepted_harvester",
    "deviation_accepted_harvester",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6713, 68),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6561, 64),
    ),
)

/**
 * This is the longest of the three accepted variants, 98 bytes in both tables. It fills nb 6614 to
 * 6711 and default 6462 to 6559.
 */
private fun initDeviationAcceptedHarvesterAndForwarder(): StringResource = StringResource(
    "string:deviation_accepted_harvester_and_forwarder",
    "deviation_accepted_harvester_and_forwarder",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6614, 98),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6462, 98),
    ),
)

/**
 * Both items are 46 bytes. The nb item ends at 6827 and the default item at 6671, and the set-all
 * entries follow at 6829 and 6673.
 */
private fun initDeviationNotAccepted(): StringResource = StringResource(
    "string:deviation_not_accepted",
    "deviation_not_accepted",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6782, 46),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6626, 46),
    ),
)

/**
 * The default item (131 bytes) is 4 longer than the nb item (127). The next default offset is 6673
 * + 131 + 1 = 6805, which matches initDeviationSetAllProduced.
 */
private fun initDeviationSetAllForwarder(): StringResource = StringResource(
    "string:deviation_set_all_forwarder",
    "deviation_set_all_forwarder",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6829, 127),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6673, 131),
    ),
)

/**
 * The nb item ends at 6957 + 126 = 7083 exclusive. The default item ends at 6805 + 130 = 6935
 * exclusive. The waiting entries start at 7084 and 6936.
 */
private fun initDeviationSetAllProduced(): StringResource = StringResource(
    "string:deviation_set_all_produced",
    "deviation_set_all_produced",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6957, 126),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6805, 130),
    ),
)

/**
 * Both items are 87 bytes, and so are the harvester counterpart's. The two waiting entries sit
 * back to back, with nb 7172 = 7084 + 87 + 1.
 */
private fun initDeviationWaitingForForwarder(): StringResource = StringResource(
    "string:deviation_waiting_for_forwarder",
    "deviation_waiting_for_forwarder",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7084, 87),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 6936, 87),
    ),
)

/**
 * The nb item covers 7172 to 7258, and the default item covers 7024 to 7110.
 */
private fun initDeviationWaitingForHarvester(): StringResource = StringResource(
    "string:deviation_waiting_for_harvester",
    "deviation_waiting_for_harvester",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7172, 87),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7024, 87),
    ),
)

/**
 * The nb item is 70 bytes and the default item 78. The next default offset, 7112 + 78 + 1 = 7191,
 * is where documentation begins.
 */
private fun initDevicesManyUsers(): StringResource = StringResource(
    "string:devices_many_users",
    "devices_many_users",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7260, 70),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7112, 78),
    ),
)

/**
 * Both items are 41 bytes: nb 7331 to 7371, default 7191 to 7231.
 */
private fun initDocumentation(): StringResource = StringResource(
    "string:documentation",
    "documentation",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7331, 41),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7191, 41),
    ),
)

/**
 * The default item (63 bytes) is longer than the nb item (59). The next entries start at 7373 + 59
 * + 1 = 7433 and 7233 + 63 + 1 = 7297.
 */
private fun initDowngradeNotAvailable(): StringResource = StringResource(
    "string:downgrade_not_available",
    "downgrade_not_available",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7373, 59),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7233, 63),
    ),
)

/**
 * The nb item is 47 bytes against 43 in default, ending at 7479 and 7339.
 */
private fun initDownloadFailed(): StringResource = StringResource(
    "string:download_failed",
    "download_failed",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7433, 47),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7297, 43),
    ),
)

/**
 * The nb item is 72 bytes and the default item 60. The next entry in both tables is
 * download_map_status_error, at 7554 and 7402.
 */
private fun initDownloadMapForOffline(): StringResource = StringResource(
    "string:download_map_for_offline",
    "download_map_for_offline",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7481, 72),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7341, 60),
    ),
)

/**
 * This entry comes after its _error variant: nb 7612 = 7554 + 57 + 1. Both items are 35 bytes.
 */
private fun initDownloadMapStatus(): StringResource = StringResource(
    "string:download_map_status",
    "download_map_status",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7612, 35),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7460, 35),
    ),
)

/**
 * Both items are 57 bytes: nb 7554 to 7610, default 7402 to 7458.
 */
private fun initDownloadMapStatusError(): StringResource = StringResource(
    "string:download_map_status_error",
    "download_map_status_error",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7554, 57),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7402, 57),
    ),
)

/**
 * The nb item runs 7648 to 7716 (69 bytes), and the default item runs 7496 to 7560 (65 bytes).
 */
private fun initDownloadUpdateFirst(): StringResource = StringResource(
    "string:download_update_first",
    "download_update_first",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7648, 69),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7496, 65),
    ),
)

/**
 * The nb item is 62 bytes and the default item 54. The next entries, for downloaded_v, start at
 * 7781 and 7617.
 */
private fun initDownloadUpdateStepTitle(): StringResource = StringResource(
    "string:download_update_step_title",
    "download_update_step_title",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7718, 62),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7562, 54),
    ),
)

/**
 * The nb item is 40 bytes and the default item 44, ending at 7820 and 7660.
 */
private fun initDownloadedV(): StringResource = StringResource(
    "string:downloaded_v",
    "downloaded_v",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7781, 40),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7617, 44),
    ),
)

/**
 * The nb item is 62 bytes and the default item 54. The next offsets are 7822 + 62 + 1 = 7885 and
 * 7662 + 54 + 1 = 7717.
 */
private fun initDownloadingUpdate(): StringResource = StringResource(
    "string:downloading_update",
    "downloading_update",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7822, 62),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7662, 54),
    ),
)

/**
 * The nb item is 49 bytes and the default item 53. This is one of the entries where the default
 * text is the longer one.
 */
private fun initEditConsultation(): StringResource = StringResource(
    "string:edit_consultation",
    "edit_consultation",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7885, 49),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7717, 53),
    ),
)

/**
 * The nb item is 36 bytes and the default item 44, ending at 7970 and 7814.
 */
private fun initEditDir(): StringResource = StringResource(
    "string:edit_dir",
    "edit_dir",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7935, 36),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7771, 44),
    ),
)

/**
 * The nb item covers 7972 to 8009. The next nb offset, 8011, belongs to
 * enable_auto_sync_map_description, not enable_auto_sync_map.
 */
private fun initEmailUsername(): StringResource = StringResource(
    "string:email_username",
    "email_username",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 7972, 38),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7816, 34),
    ),
)

/**
 * This entry follows its description in both tables: nb 8120 = 8011 + 108 + 1, and default 7956 =
 * 7851 + 104 + 1.
 */
private fun initEnableAutoSyncMap(): StringResource = StringResource(
    "string:enable_auto_sync_map",
    "enable_auto_sync_map",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8120, 72),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7956, 68),
    ),
)

/**
 * The nb item is 108 bytes and the default item 104. They fill nb 8011 to 8118 and default 7851 to
 * 7954.
 */
private fun initEnableAutoSyncMapDescription(): StringResource = StringResource(
    "string:enable_auto_sync_map_description",
    "enable_auto_sync_map_description",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8011, 108),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 7851, 104),
    ),
)

/**
 * This entry follows its description: nb 8303 = 8193 + 109 + 1. The default item, 69 bytes, is 4
 * longer than the nb item.
 */
private fun initEnableSharePosition(): StringResource = StringResource(
    "string:enable_share_position",
    "enable_share_position",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8303, 65),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8127, 69),
    ),
)

/**
 * The nb item is 109 bytes and the default item 101. Here the nb text is the longer one, unlike
 * the title at the line above.
 */
private fun initEnableSharePositionDescription(): StringResource = StringResource(
    "string:enable_share_position_description",
    "enable_share_position_description",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8193, 109),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8025, 101),
    ),
)

/**
 * The nb item is 60 bytes and the default item 64. In nb the next entry is enable_sync_now_failed
 * at 8543, not enable_sync_now.
 */
private fun initEnableSmoothing(): StringResource = StringResource(
    "string:enable_smoothing",
    "enable_smoothing",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8482, 60),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8318, 64),
    ),
)

/**
 * The nb item is 112 bytes against 120 in default. It comes before enable_smoothing in both
 * tables: 8369 + 112 + 1 = 8482.
 */
private fun initEnableSmoothingDescription(): StringResource = StringResource(
    "string:enable_smoothing_description",
    "enable_smoothing_description",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8369, 112),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8197, 120),
    ),
)

/**
 * This plain key is the last of the three sync-now entries in both tables: nb 8662 = 8610 + 51 +
 * 1.
 */
private fun initEnableSyncNow(): StringResource = StringResource(
    "string:enable_sync_now",
    "enable_sync_now",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8662, 51),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8498, 51),
    ),
)

/**
 * The nb item is 66 bytes and the default item 62. The success entry follows at 8610 and 8446.
 */
private fun initEnableSyncNowFailed(): StringResource = StringResource(
    "string:enable_sync_now_failed",
    "enable_sync_now_failed",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8543, 66),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8383, 62),
    ),
)

/**
 * Both items are 51 bytes: nb 8610 to 8660, default 8446 to 8496.
 */
private fun initEnableSyncNowSuccess(): StringResource = StringResource(
    "string:enable_sync_now_success",
    "enable_sync_now_success",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8610, 51),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8446, 51),
    ),
)

/**
 * Both items are 60 bytes. The nb item ends at 8773 and the default item at 8609.
 */
private fun initExpectedCompletionDate(): StringResource = StringResource(
    "string:expected_completion_date",
    "expected_completion_date",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8714, 60),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8550, 60),
    ),
)

/**
 * The nb item is 42 bytes and the default item 34, so the next offsets are 8818 and 8646.
 */
private fun initExportJob(): StringResource = StringResource(
    "string:export_job",
    "export_job",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8775, 42),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8611, 34),
    ),
)

/**
 * The nb item is 59 bytes and the default item 55: nb 8818 to 8876, default 8646 to 8700.
 */
private fun initFailedToCopyFile(): StringResource = StringResource(
    "string:failed_to_copy_file",
    "failed_to_copy_file",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8818, 59),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8646, 55),
    ),
)

/**
 * Both items are 86 bytes, so this entry adds nothing to the gap between nb and default offsets,
 * which stays at 176.
 */
private fun initFailedToSaveOrgNotCreated(): StringResource = StringResource(
    "string:failed_to_save_org_not_created",
    "failed_to_save_org_not_created",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8878, 86),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8702, 86),
    ),
)

/**
 * The nb item is 63 bytes and the default item 55. The next entries are feltboks_added, at 9029
 * and 8845, not feltboks.
 */
private fun initFailedToSetValue(): StringResource = StringResource(
    "string:failed_to_set_value",
    "failed_to_set_value",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 8965, 63),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8789, 55),
    ),
)

/**
 * The plain feltboks key sits after feltboks_up_to_date_v: nb 9608 = 9534 + 73 + 1, and default
 * 9432 = 9362 + 69 + 1. Both items are 28 bytes.
 */
private fun initFeltboks(): StringResource = StringResource(
    "string:feltboks",
    "feltboks",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9608, 28),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9432, 28),
    ),
)

/**
 * Both items are 102 bytes: nb 9029 to 9130, default 8845 to 8946.
 */
private fun initFeltboksAdded(): StringResource = StringResource(
    "string:feltboks_added",
    "feltboks_added",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9029, 102),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8845, 102),
    ),
)

/**
 * Both items are 73 bytes. The getting-file entry follows at 9206 and 9022.
 */
private fun initFeltboksAutoConnect(): StringResource = StringResource(
    "string:feltboks_auto_connect",
    "feltboks_auto_connect",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9132, 73),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 8948, 73),
    ),
)

/**
 * The nb item is 67 bytes and the default item 71, ending at 9272 and 9092.
 */
private fun initFeltboksFilesGettingFile(): StringResource = StringResource(
    "string:feltboks_files_getting_file",
    "feltboks_files_getting_file",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9206, 67),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9022, 71),
    ),
)

/**
 * Both items are 51 bytes. The next entry in both tables is the _failed variant of the skogdata
 * sending entry, at 9326 and 9146.
 */
private fun initFeltboksFilesOpeningFile(): StringResource = StringResource(
    "string:feltboks_files_opening_file",
    "feltboks_files_opening_file",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9274, 51),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9094, 51),
    ),
)

/**
 * The _failed variant precedes this entry: nb 9426 = 9326 + 99 + 1. The default item is 80 bytes
 * against 72 in nb.
 */
private fun initFeltboksFilesSendingFileSkogdata(): StringResource = StringResource(
    "string:feltboks_files_sending_file_skogdata",
    "feltboks_files_sending_file_skogdata",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9426, 72),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9246, 80),
    ),
)

/**
 * Both items are 99 bytes: nb 9326 to 9424, default 9146 to 9244.
 */
private fun initFeltboksFilesSendingFileSkogdataFailed(): StringResource = StringResource(
    "string:feltboks_files_sending_file_skogdata_failed",
    "feltboks_files_sending_file_skogdata_failed",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9326, 99),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9146, 99),
    ),
)

/**
 * Both items are 34 bytes. They end at 9532 and 9360, just before feltboks_up_to_date_v.
 */
private fun initFeltboksLabel(): StringResource = StringResource(
    "string:feltboks_label",
    "feltboks_label",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9499, 34),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9327, 34),
    ),
)

/**
 * The nb item is 73 bytes and the default item 69. The plain feltboks entry follows at 9608 and
 * 9432.
 */
private fun initFeltboksUpToDateV(): StringResource = StringResource(
    "string:feltboks_up_to_date_v",
    "feltboks_up_to_date_v",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9534, 73),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9362, 69),
    ),
)

/**
 * The nb item is 38 bytes and the default item 42. Both follow the plain feltboks entry, which
 * ends at 9635 and 9459.
 */
private fun initFetchingFiles(): StringResource = StringResource(
    "string:fetching_files",
    "fetching_files",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9637, 38),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9461, 42),
    ),
)

/**
 * Both items are 66 bytes: nb 9676 to 9741, default 9504 to 9569.
 */
private fun initFetchingForQuery(): StringResource = StringResource(
    "string:fetching_for_query",
    "fetching_for_query",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9676, 66),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9504, 66),
    ),
)

/**
 * Both items are 55 bytes. The file_location entries start at 9799 and 9627.
 */
private fun initFetchingNewestJob(): StringResource = StringResource(
    "string:fetching_newest_job",
    "fetching_newest_job",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9743, 55),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9571, 55),
    ),
)

/**
 * Both items are 41 bytes: nb 9799 to 9839, default 9627 to 9667.
 */
private fun initFileLocation(): StringResource = StringResource(
    "string:file_location",
    "file_location",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9799, 41),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9627, 41),
    ),
)

/**
 * The nb item is 71 bytes and the default item 55, the widest gap among nearby entries. The next
 * entry is the _error variant, at 9913 and 9725.
 */
private fun initFileNotDownloaded(): StringResource = StringResource(
    "string:file_not_downloaded",
    "file_not_downloaded",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9841, 71),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9669, 55),
    ),
)

/**
 * This entry follows its _error variant: nb 9983 = 9913 + 69 + 1, and default 9799 = 9725 + 73 +
 * 1.
 */
private fun initFileSentToServer(): StringResource = StringResource(
    "string:file_sent_to_server",
    "file_sent_to_server",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9983, 55),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9799, 47),
    ),
)

/**
 * The nb item is 69 bytes and the default item 73. Here the default text is the longer one, while
 * the plain file_sent_to_server entry is longer in nb.
 */
private fun initFileSentToServerError(): StringResource = StringResource(
    "string:file_sent_to_server_error",
    "file_sent_to_server_error",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 9913, 69),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9725, 73),
    ),
)

/**
 * The nb item is 63 bytes and the default item 55. The next entries start at 10103 and 9903.
 */
private fun initFileSentTryAgain(): StringResource = StringResource(
    "string:file_sent_try_again",
    "file_sent_try_again",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10039, 63),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9847, 55),
    ),
)

/**
 * Both items are 53 bytes: nb 10103 to 10155, default 9903 to 9955.
 */
private fun initFileStatusNoReport(): StringResource = StringResource(
    "string:file_status_no_report",
    "file_status_no_report",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10103, 53),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9903, 53),
    ),
)

/**
 * The nb item is 31 bytes and the default item 27. The files entry follows at 10189 and 9985.
 */
private fun initFileUpload(): StringResource = StringResource(
    "string:file_upload",
    "file_upload",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10157, 31),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9957, 27),
    ),
)

/**
 * The nb item is 37 bytes and the default item 41. The next entry is find_job_at, at 10227 and
 * 10027.
 */
private fun initFiles(): StringResource = StringResource(
    "string:files",
    "files",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10189, 37),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 9985, 41),
    ),
)

/**
 * find_job comes after find_job_at and find_job_from: nb 10281 = 10251 + 29 + 1, and default 10085
 * = 10051 + 33 + 1.
 */
private fun initFindJob(): StringResource = StringResource(
    "string:find_job",
    "find_job",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10281, 32),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10085, 28),
    ),
)

/**
 * Both items are 23 bytes, the smallest in this file along with the nb harvest item.
 */
private fun initFindJobAt(): StringResource = StringResource(
    "string:find_job_at",
    "find_job_at",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10227, 23),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10027, 23),
    ),
)

/**
 * The nb item is 29 bytes and the default item 33: nb 10251 to 10279, default 10051 to 10083.
 */
private fun initFindJobFrom(): StringResource = StringResource(
    "string:find_job_from",
    "find_job_from",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10251, 29),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10051, 33),
    ),
)

/**
 * The nb item is 163 bytes and the default item 167, the largest ranges declared in this file.
 */
private fun initFirmwareUpdateWarning(): StringResource = StringResource(
    "string:firmware_update_warning",
    "firmware_update_warning",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10314, 163),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10114, 167),
    ),
)

/**
 * The nb item is 85 bytes against 65 in default. After this entry the nb offsets run 216 ahead of
 * default: 10564 - 10348.
 */
private fun initForceUpdateInfo(): StringResource = StringResource(
    "string:force_update_info",
    "force_update_info",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10478, 85),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10282, 65),
    ),
)

/**
 * The nb item is 88 bytes and the default item 68. The next entry is the forest-fire alarm, at
 * 10653 and 10417.
 */
private fun initForceUpdateMessage(): StringResource = StringResource(
    "string:force_update_message",
    "force_update_message",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10564, 88),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10348, 68),
    ),
)

/**
 * This entry follows the alarm entry: nb 10803 = 10653 + 149 + 1, and default 10575 = 10417 + 157
 * + 1.
 */
private fun initForestFire(): StringResource = StringResource(
    "string:forest_fire",
    "forest_fire",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10803, 31),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10575, 35),
    ),
)

/**
 * The nb item is 149 bytes and the default item 157: nb 10653 to 10801, default 10417 to 10573.
 */
private fun initForestFireAlarmMissingFormRedDanger(): StringResource = StringResource(
    "string:forest_fire_alarm_missing_form_red_danger",
    "forest_fire_alarm_missing_form_red_danger",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10653, 149),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10417, 157),
    ),
)

/**
 * The bare key is stored after the five suffixed forgot_password entries: nb 11178 = 11128 + 49 +
 * 1.
 */
private fun initForgotPassword(): StringResource = StringResource(
    "string:forgot_password",
    "forgot_password",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11178, 43),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10930, 43),
    ),
)

/**
 * The nb item is 147 bytes and the default item 127. The sending entry follows at 10983 and 10739.
 */
private fun initForgotPasswordMessage(): StringResource = StringResource(
    "string:forgot_password_message",
    "forgot_password_message",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10835, 147),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10611, 127),
    ),
)

/**
 * This entry follows forgot_password_sending: nb 11031 = 10983 + 47 + 1. The nb item is 48 bytes
 * and the default item 44.
 */
private fun initForgotPasswordSend(): StringResource = StringResource(
    "string:forgot_password_send",
    "forgot_password_send",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11031, 48),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10787, 44),
    ),
)

/**
 * Both items are 47 bytes: nb 10983 to 11029, default 10739 to 10785.
 */
private fun initForgotPasswordSending(): StringResource = StringResource(
    "string:forgot_password_sending",
    "forgot_password_sending",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 10983, 47),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10739, 47),
    ),
)

/**
 * Both items are 47 bytes. The title entry starts at 11128 and 10880.
 */
private fun initForgotPasswordSuccess(): StringResource = StringResource(
    "string:forgot_password_success",
    "forgot_password_success",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11080, 47),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10832, 47),
    ),
)

/**
 * Both items are 49 bytes. The bare forgot_password entry follows at 11178 and 10930.
 */
private fun initForgotPasswordTitle(): StringResource = StringResource(
    "string:forgot_password_title",
    "forgot_password_title",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11128, 49),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10880, 49),
    ),
)

/**
 * The nb item is 33 bytes and the default item 29, ending at 11254 and 11002.
 */
private fun initForwarded(): StringResource = StringResource(
    "string:forwarded",
    "forwarded",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11222, 33),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 10974, 29),
    ),
)

/**
 * The nb item is 67 bytes and the default item 59. The geo_zip_imported entry follows at 11324 and
 * 11064.
 */
private fun initGeoZipImportFail(): StringResource = StringResource(
    "string:geo_zip_import_fail",
    "geo_zip_import_fail",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11256, 67),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11004, 59),
    ),
)

/**
 * Both items are 84 bytes: nb 11324 to 11407, default 11064 to 11147.
 */
private fun initGeoZipImported(): StringResource = StringResource(
    "string:geo_zip_imported",
    "geo_zip_imported",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11324, 84),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11064, 84),
    ),
)

/**
 * Both items are 35 bytes. The go_init_failed entry starts at 11445 and 11185.
 */
private fun initGiveAccess(): StringResource = StringResource(
    "string:give_access",
    "give_access",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11409, 35),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11149, 35),
    ),
)

/**
 * The nb item is 86 bytes and the default item 82. The retry variant follows at 11532 and 11268.
 */
private fun initGoInitFailed(): StringResource = StringResource(
    "string:go_init_failed",
    "go_init_failed",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11445, 86),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11185, 82),
    ),
)

/**
 * Both items are 36 bytes: nb 11532 to 11567, default 11268 to 11303.
 */
private fun initGoInitRetryFailed(): StringResource = StringResource(
    "string:go_init_retry_failed",
    "go_init_retry_failed",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11532, 36),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11268, 36),
    ),
)

/**
 * The nb item is 48 bytes and the default item 44. The next entry is harvester_calibration, at
 * 11618 and 11350, not harvest.
 */
private fun initGoToMapNoJob(): StringResource = StringResource(
    "string:go_to_map_no_job",
    "go_to_map_no_job",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11569, 48),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11305, 44),
    ),
)

/**
 * This entry follows harvester_calibration: nb 11680 = 11618 + 61 + 1. The nb item is 23 bytes and
 * the default item 27.
 */
private fun initHarvest(): StringResource = StringResource(
    "string:harvest",
    "harvest",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11680, 23),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11408, 27),
    ),
)

/**
 * The nb item is 61 bytes and the default item 57: nb 11618 to 11678, default 11350 to 11406.
 */
private fun initHarvesterCalibration(): StringResource = StringResource(
    "string:harvester_calibration",
    "harvester_calibration",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11618, 61),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11350, 57),
    ),
)

/**
 * Both items are 36 bytes. The hour_ago entry follows at 11741 and 11473.
 */
private fun initHealthCheck(): StringResource = StringResource(
    "string:health_check",
    "health_check",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11704, 36),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11436, 36),
    ),
)

/**
 * The nb item is 40 bytes and the default item 32. The singular and plural forms, here and in
 * hours_ago, are separate keys, not one plural resource.
 */
private fun initHourAgo(): StringResource = StringResource(
    "string:hour_ago",
    "hour_ago",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11741, 40),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11473, 32),
    ),
)

/**
 * The nb item is 41 bytes and the default item 33: nb 11782 to 11822, default 11506 to 11538.
 */
private fun initHoursAgo(): StringResource = StringResource(
    "string:hours_ago",
    "hours_ago",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11782, 41),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11506, 33),
    ),
)

/**
 * The nb item is 73 bytes and the default item 69. The step-title entry follows at 11898 and
 * 11610.
 */
private fun initInstallOnFeltboksFirst(): StringResource = StringResource(
    "string:install_on_feltboks_first",
    "install_on_feltboks_first",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11824, 73),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11540, 69),
    ),
)

/**
 * The nb item is 70 bytes and the default item 66, ending at 11967 and 11675.
 */
private fun initInstallOnFeltboksStepTitle(): StringResource = StringResource(
    "string:install_on_feltboks_step_title",
    "install_on_feltboks_step_title",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11898, 70),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11610, 66),
    ),
)

/**
 * The nb item is 50 bytes and the default item 42. The next entry is installation_failed, at 12020
 * and 11720.
 */
private fun initInstallUpdate(): StringResource = StringResource(
    "string:install_update",
    "install_update",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 11969, 50),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11677, 42),
    ),
)

/**
 * Both items are 55 bytes: nb 12020 to 12074, default 11720 to 11774.
 */
private fun initInstallationFailed(): StringResource = StringResource(
    "string:installation_failed",
    "installation_failed",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 12020, 55),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11720, 55),
    ),
)

/**
 * The nb item is 43 bytes and the default item 39. The installing_update entry starts at 12120 and
 * 11816.
 */
private fun initInstalledV(): StringResource = StringResource(
    "string:installed_v",
    "installed_v",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 12076, 43),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11776, 39),
    ),
)

/**
 * The nb item is 61 bytes and the default item 53, ending at 12180 and 11868.
 */
private fun initInstallingUpdate(): StringResource = StringResource(
    "string:installing_update",
    "installing_update",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 12120, 61),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11816, 53),
    ),
)

/**
 * Both items are 35 bytes: nb 12182 to 12216, default 11870 to 11904.
 */
private fun initInstruction(): StringResource = StringResource(
    "string:instruction",
    "instruction",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 12182, 35),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11870, 35),
    ),
)

/**
 * Both items are 47 bytes. The password variant follows at 12266 and 11954.
 */
private fun initInvalidInputEmail(): StringResource = StringResource(
    "string:invalid_input_email",
    "invalid_input_email",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 12218, 47),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11906, 47),
    ),
)

/**
 * The nb item is 50 bytes and the default item 54. The next entries start at 12266 + 50 + 1 =
 * 12317 and 11954 + 54 + 1 = 12009.
 */
private fun initInvalidInputPassword(): StringResource = StringResource(
    "string:invalid_input_password",
    "invalid_input_password",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 12266, 50),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 11954, 54),
    ),
)

/**
 * This entry ends at nb 12317 + 56 = 12373 exclusive and default 12009 + 48 = 12057 exclusive. The
 * nb offsets have drifted 308 ahead of default, against 128 at days_ago.
 */
private fun initJobInfoDescription(): StringResource = StringResource(
    "string:job_info_description",
    "job_info_description",
    setOf(
        ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 12317, 56),
        ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 12009, 48),
    ),
)
