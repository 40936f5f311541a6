/*
 * Shows the current job's attachments as a flow of UI models, carries out the attachment screen's
 * intents, and adds files the user picks. A picked file is zipped if needed, stored locally,
 * pushed to the server, then checked again in the attachment store. Refresh, opening a file with
 * no local copy, and a missing-file check all reach one server sync path. That path is guarded by
 * the shared `syncing` flag, so a sync requested while another runs is skipped rather than queued.
 */
package no.callelor.feltlogger.features.job.attachment

import java.io.File

import io.github.vinceglb.filekit.core.FileKit
import io.github.vinceglb.filekit.core.PickerMode
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import no.callelor.common.Logger
import no.callelor.common.isZipFile
import no.callelor.common.model.ModelResult
import no.callelor.common.model.mapModelResult
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.navigation.Event
import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import no.callelor.feltlogger.datasources.orgconfig.CacheRepository
import no.callelor.feltlogger.datasources.files.ZipDataSource
import no.callelor.feltlogger.datasources.files.toJobMinimal
import no.callelor.feltlogger.datasources.adapters.model.HarvestRole
import no.callelor.feltlogger.datasources.adapters.model.resolveHarvestRole
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.feltlogger.datasources.adapters.model.isServerHosted
import no.callelor.feltlogger.domain.data.attachment.remote.AttachmentUploader
import no.callelor.feltlogger.geo.dto.OrderFlows
import no.callelor.feltlogger.features.job.loading.AddAttachment
import no.callelor.feltlogger.features.job.loading.AttachmentIntent
import no.callelor.feltlogger.features.job.loading.AttachmentListUiModel
import no.callelor.feltlogger.features.job.loading.JobLoader
import no.callelor.feltlogger.features.job.loading.NavigateTo
import no.callelor.feltlogger.features.job.loading.OpenFile
import no.callelor.feltlogger.features.job.loading.Refresh
import no.callelor.feltlogger.features.job.loading.Synchronize
import no.callelor.library.feature.common.datasource.FeatureDataSource

/**
 * Holds no attachment data itself; the list comes from the attachment store and the current-job
 * flow, and the other dependencies carry out uploads, navigation, messages and file paths.
 */
class AttachmentSync(
    internal val jobApi: JobLoader,
    private val uploader: AttachmentUploader,
    internal val syncStatus: AuthSession,
    private val attachmentRecord: ToastService,
    private val jobSource: SkogdataJobSource2,
    internal val attachmentStore: AttachmentRepository,
    private val fileStore: ZipDataSource,
    private val pathResolver: DataSourceRegistry,
    private val connectivity: FeatureDataSource,
    internal val localStore: CacheRepository,
    internal val serverInfo: OrderFlows,
) {
    /**
     * Used as the tag for every log line here except the server-status line in checkConnection.
     */
    private val logTag = "AttachmentListRepository"
    /**
     * Read and written only in checkConnection.
     */
    private var syncing: Boolean = false

    /**
     * flatMapLatest drops the previous job's attachment flow whenever the current job changes; a
     * null job yields the empty state. Only a member with a role on the job may add attachments.
     */
    val state: Flow<ModelResult<AttachmentListUiModel>> =
        jobSource.currentJobFlow
            .flatMapLatest { job ->
                job?.let { current ->
                    current.loadAttachments()
                        .mapModelResult { attachments ->
                            jobApi.loadJob(
                                current.toJobMinimal(), attachments, isUserOwning = current.resolveHarvestRole() != HarvestRole.NotSet,
                            )
                        }
                } ?: flowOf(ModelResult.Empty)
            }
            .flowOn(ag.a())
            .catch {
                // After an upstream error is logged, the flow completes without emitting an error
                // result, so collectors stop getting updates.
                Logger.warn(logTag, "OI! Håndter feilen", it)
            }

    /**
     * Emits a fresh item list each time the store's observation for this org and order emits.
     */
    private fun JobDb.loadAttachments() =
        attachmentStore.observeAttachments(this.orgNum, this.orderId).map { attachments ->
            attachments.map { it.toAttachmentItem() }
        }

    suspend fun handleIntent(intent: AttachmentIntent) {
        Logger.verbose(logTag, "Intent: $intent")
        when (intent) {
            is NavigateTo -> syncStatus.navigate(intent.destination as Event)

            is Synchronize -> Logger.info(logTag, "Nothing to syncronize on desktop")

            is Refresh -> checkConnection()

            is OpenFile -> {
                // An empty local path means the file is not on disk, so the code shows a message
                // and starts a sync instead of navigating to it.
                if (intent.destination.localFilePath.isEmpty()) {
                    attachmentRecord.showMessage(jobApi.fetchTitle())
                    checkConnection()
                } else {
                    syncStatus.navigate(intent.destination as Event)
                }
            }

            is AddAttachment -> uploadAttachment(intent)
        }
    }

    /**
     * The steps run in order: pick, store locally, push, then re-read the stored record. If the
     * record is not server-hosted afterwards, the local copy is removed.
     */
    private suspend fun uploadAttachment(intent: AddAttachment) {
        try {
            // A cancelled picker or a result without a path falls through to the error branch
            // below.
            val file = FileKit.pickFile(mode = PickerMode.Single)?.path
                ?.let { filePath ->
                    if (isZipFile(filePath)) {
                        File(filePath)
                    } else {
                        val sourceFile = File(filePath)
                        // The zip is named after the source file plus ".zip", for example
                        // "report.pdf" becomes "report.pdf.zip" in the folder the registry
                        // resolves.
                        val zipPath = pathResolver.getFile(sourceFile.name).absolutePath + ".zip"
                        ZipDataSource.zipFiles(listOf(filePath), zipPath)
                        File(zipPath).also { zipFile ->
                            zipFile.createNewFile()
                        }
                    }
                }
                ?: let {
                    attachmentRecord.showError(jobApi.fetchOption())
                    return
                }

            // The whole file is read into memory as one byte array.
            val storedAttachment = uploader.storeLocalAttachment(
                minimal = intent.jobMinimal,
                fileName = file.name,
                content = file.readBytes(),
            )

            uploader.pushToServer(
                jobVersion = intent.jobMinimal.orgNum,
                jobID = intent.jobMinimal.orderId,
            )

            // The lookup uses the fileId returned by the local store step.
            val savedAttachment = attachmentStore.findAttachment(
                orgNum = intent.jobMinimal.orgNum,
                orderId = intent.jobMinimal.orderId,
                fileId = storedAttachment.fileId,
            )
            // If no record is found, nothing more happens and no error is shown.
            if (savedAttachment != null) {
                if (isServerHosted(savedAttachment)) {
                    return
                }
                attachmentRecord.showError(jobApi.fetchTitle())

                // The name passed here is the zip's name, matching the name it was stored under.
                attachmentStore.deleteAttachmentFile(
                    orgNum = intent.jobMinimal.orgNum,
                    orderId = intent.jobMinimal.orderId,
                    fileName = file.name,
                    null
                )
            }
        } catch (e: Exception) {
            // Every exception from picking, zipping, storing or pushing ends here, and the user
            // only sees the generic error.
            Logger.warn(logTag, "Failed to upload attachment", e)
            attachmentRecord.showError(jobApi.fetchTitle())
        }
    }

    private suspend fun checkConnection() {
        if (syncing) {
            Logger.debug(logTag, "Busy sync")
            return
        }

        // Takes one snapshot of the current job. With no job, it returns before the flag is set.
        val job = jobSource.currentJobFlow.first() ?: run {
            Logger.error(logTag, "No job")
            return
        }

        // The flag is cleared even if syncFromServer throws, so later checks are not skipped as
        // busy.
        syncing = true
        try {
            Logger.info(logTag, "Checking connection status")
            // The returned status is only logged, and nothing here acts on it.
            val serverStatus = uploader.syncFromServer(job.orgNum, job.orderId)
            Logger.info("SYNC_ATTACHMENT", "Server status: $serverStatus")
        } finally {
            syncing = false
        }
    }

    /**
     * Triggers at most one sync per call, and that sync covers the whole order. For example, with
     * three attachments where one has onDisk false and the device is online, checkConnection runs
     * once.
     */
    suspend fun updateMissingAttachments() {
        val job = jobSource.currentJobFlow.first() ?: run {
            Logger.error(logTag, "No job for updating missing attachments")
            return
        }

        // Only the first emission is used, so this does not keep observing.
        val attachments = job.loadAttachments().first()

        val missing = attachments.firstOrNull {
            it.onDisk.not()
        }

        // With no connection, or when every attachment is on disk, nothing is fetched.
        if (connectivity.isConnected() && missing != null) {
            Logger.info(logTag, "Missing attachment on disk. Fetching from cloud")

            checkConnection()
        }
    }
}
