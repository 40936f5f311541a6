/*
 * Keeps attachment records for one job in step across the server, the box and the app.
 * syncFromServer and pushToServer first check the network, then run their work on the IO
 * dispatcher and report any exception as NotConnected. syncFromServer fetches the active job
 * before it reconciles records and starts downloads. syncAttachments reconciles by file name:
 * server entries that are missing locally, or that have a different fileId, are passed to
 * attachmentDao, and server-hosted local records the server no longer lists are deleted or
 * re-marked by their location. The store, upload and delete methods each act on a single file.
 */
package no.callelor.feltlogger.attachment

import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import no.callelor.common.Logger
import no.callelor.feltlogger.core.AttachmentLocalDb
import no.callelor.feltlogger.datasources.attachments.AttachmentRepository
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation
import no.callelor.feltlogger.datasources.adapters.model.isServerHosted
import no.callelor.feltlogger.datasources.adapters.model.joinWithUnderscores
import no.callelor.feltlogger.datasources.files.AttachmentFileStore
import no.callelor.feltlogger.datasources.files.JobMinimal
import no.callelor.feltlogger.datasources.files.toJobMinimal
import no.callelor.feltlogger.datasources.go.dtos.LabelledCode
import no.callelor.feltlogger.datasources.skogdata.files.AttachmentRepository as SkogDataAttachmentRepository
import no.callelor.feltlogger.datasources.skogdata.job.SkogdataJobSource2
import no.callelor.library.feature.common.datasource.FeatureDataSource
import okio.ByteString.Companion.toByteString

/**
 * Synchronize attachment files between box, server and app.
 * Keeps the local attachment records in step with the server.
 */
class AttachmentSync(
        private val skogDataJob: SkogdataJobSource2,
        internal val skogDataRepository: SkogDataAttachmentRepository,
        private val network: FeatureDataSource,
        internal val attachmentDao: AttachmentRepository,
        internal val fileStore: AttachmentFileStore,
) {
    /**
     * Log tag shared by every log call in this class.
     */
    val tag = "SYNC_ATTACHMENT_SkogData"

    /**
     * Sync server attachments to the local database and download them to the app.
     */
    suspend fun syncFromServer(jobVersion: String, jobID: String): AttachmentSyncResult {
        // Returns before any job lookup or IO when offline, so nothing is read or written.
        if (!network.isConnected()) {
            Logger.info(tag, "Not syncing files from Server to App. Missing internet.")
            return AttachmentSyncResult.NotConnected
        }

        Logger.info(tag, "Start syncing files from Server to App")
        return try {
            // The job is fetched first; if this throws, syncAttachments and the download are
            // skipped and the catch returns NotConnected.
            val job = skogDataJob.getActiveJob(jobID, jobVersion)

            syncAttachments(jobVersion, jobID)

            val minimal = job.toJobMinimal()

            // Runs only after syncAttachments has finished, on the IO dispatcher, and invokes the
            // lambda with the IO coroutine scope.
            withContext(Dispatchers.IO) { DownloadAttachmentLambda(this@AttachmentSync, minimal, false)(this) }

            AttachmentSyncResult.ConnectedToSkogData
        } catch (e: Exception) {
            Logger.error(tag, "Failed to download attachment to app", e)

            // Every failure is reported as NotConnected, including one unrelated to connectivity,
            // so the caller cannot tell the cases apart.
            return AttachmentSyncResult.NotConnected
        }
    }

    /**
     * Unlike syncFromServer, this logs nothing when offline and fetches no job; version and id go
     * straight to the push lambda.
     */
    suspend fun pushToServer(jobVersion: String, jobID: String): AttachmentSyncResult {
        if (!network.isConnected()) {
            return AttachmentSyncResult.NotConnected
        }

        return try {
            withContext(Dispatchers.IO) { PushAttachmentLambda(this@AttachmentSync, jobVersion, jobID)(this) }

            AttachmentSyncResult.ConnectedToSkogData
        } catch (e: Exception) {
            Logger.error(tag, "Failed to push attachment from box to server", e)

            return AttachmentSyncResult.NotConnected
        }
    }

    internal suspend fun syncAttachments(version: String, jobID: String) {
        // Server-side list for this job; its filename and fileId are compared with the local
        // fileName and fileId below.
        val skogDataAttachments = skogDataRepository.getPendingAttachments(version, jobID)

        Logger.info(tag, "SkogData attachments size: ${skogDataAttachments.size}")

        val localAttachments = attachmentDao.loadAttachments(version, jobID)

        // New on the server, or changed since the local record was stored
        val missingAttachment = skogDataAttachments.filter { skogDataA ->
            localAttachments.none { localA ->
                localA.fileName == skogDataA.filename
            } || localAttachments.any { localA ->
                localA.fileName == skogDataA.filename && localA.fileId != skogDataA.fileId
            }
        }


        // Worked case: the server lists a.pdf with fileId 7 and the local record for a.pdf has
        // fileId 5, so a.pdf is selected; a server file b.pdf with no local record is selected
        // too. saved only counts the calls made.
        val saved = missingAttachment.map {
            val attachment = toAttachmentRecord(it, version, jobID)
            Logger.info(tag, "Save new attachment ${attachment}")
            attachmentDao.getAttachmentSize(attachment)
        }
        Logger.info(tag, "Attachments saved to db: ${saved.size}")

        // Records that fail isServerHosted are never removed or re-marked here, even when the
        // server does not list them.
        val serverHosted = localAttachments.filter {
            isServerHosted(it)
        }

        // Matched by file name alone, so a differing fileId does not count as removed.
        val removed = serverHosted.filter { a ->
            skogDataAttachments.none { skA ->
                skA.filename == a.fileName
            }
        }

        removed.forEach { attachment ->
            if (attachment.syncStatus == AttachmentLocation.SERVER) { //Only on server
                Logger.info(tag, "Attachment no longer on server. Delete!. File: ${attachment.fileName}")
                attachmentDao.deleteAttachmentRecord(attachment)
            } else if (attachment.syncStatus == AttachmentLocation.BOX || attachment.syncStatus == AttachmentLocation.SERVER_AND_BOX) {
                Logger.info(tag, "Attachment no longer on server. Only box. File: ${attachment.fileName}")
                val boxAttachment = attachment.copy(syncStatus = AttachmentLocation.BOX)
                attachmentDao.getAttachmentSize(boxAttachment)
            } else {
                Logger.info(tag, "Attachment no longer on server. Only app. File: ${attachment.fileName}")
                val appAttachment = attachment.copy(syncStatus = AttachmentLocation.ONLY_APP)
                attachmentDao.getAttachmentSize(appAttachment)
            }
        }

    }

    suspend fun storeLocalAttachment(
            minimal: JobMinimal,
            fileName: String,
            content: ByteArray,
    ): AttachmentLocalDb {
        // This combined name is used both as the store code and as the record's fileId.
        val filenameOnDisk = joinWithUnderscores(
                minimal.orgNum,
                minimal.orderId,
                fileName
        )
        val file = fileStore.saveOrderFile(
                LabelledCode(
                        label = fileName,
                        code = filenameOnDisk,
                        value = content.toByteString()
                ),
                minimal
        )
        // Only the absolute local path is kept; path and ssid stay empty and syncStatus is
        // ONLY_APP.
        val path = file.absolutePath
        //Save to sql
        val attachment = AttachmentLocalDb(
                orgNum = minimal.orgNum,
                orderId = minimal.orderId,
                fileName = fileName,
                fileId = filenameOnDisk,
                path = "",
                localPath = path,
                ssid = "",
                syncStatus = AttachmentLocation.ONLY_APP,
                rpiDate = null,
                lastChanged = Date().time
        )
        // The method returns the record built here, not a value read back from attachmentDao.
        attachmentDao.getAttachmentSize(attachment)

        return attachment

    }

    /**
     * Same as storing a local file, but the record is marked SERVER once the upload succeeds. If
     * the upload fails or throws, the record still says ONLY_APP.
     */
    suspend fun uploadAttachment(
            minimal: JobMinimal,
            fileName: String,
            content: ByteArray
    ) {
        val filenameOnDisk = joinWithUnderscores(
                minimal.orgNum,
                minimal.orderId,
                fileName
        )
        val file = fileStore.saveOrderFile(
                LabelledCode(
                        label = fileName,
                        code = filenameOnDisk,
                        value = content.toByteString()
                ),
                minimal
        )
        val path = file.absolutePath
        // Unlike storeLocalAttachment, fileId is empty, so syncAttachments treats a server entry
        // with the same filename and any non-empty fileId as changed.
        val attachment = AttachmentLocalDb(
                orgNum = minimal.orgNum,
                orderId = minimal.orderId,
                fileName = fileName,
                fileId = "",
                path = "",
                localPath = path,
                ssid = "",
                syncStatus = AttachmentLocation.ONLY_APP,
                rpiDate = null,
                lastChanged = Date().time
        )

        // This runs before the upload call, so a failed upload leaves an ONLY_APP record behind.
        attachmentDao.getAttachmentSize(attachment)

        if (skogDataRepository.uploadAttachment(
                orgNum = minimal.orgNum,
                orderId = minimal.orderId,
                localFilePath = attachment.localPath,
                fileName = attachment.fileName
        )) {
            // There is no try here, so an exception from uploadAttachment propagates to the
            // caller.
            attachmentDao.getAttachmentSize(attachment.copy(syncStatus = AttachmentLocation.SERVER))
        }

    }

    suspend fun deleteLocalAttachment(jobVersion: String, jobId: String, uniqueFileName: String) {
        // Looks up by fileName among this job's records and takes the first match if names repeat.
        val removedAttachment = attachmentDao
                .loadAttachments(jobVersion, jobId)
                .firstOrNull { a ->
                    a.fileName == uniqueFileName
                }

        Logger.debug(tag, "Delete local attachment: $removedAttachment")
        // An unknown name is a silent no-op; nothing is thrown.
        if (removedAttachment == null) return

        // Only the record is passed to deleteAttachmentRecord; fileStore is not called here.
        attachmentDao.deleteAttachmentRecord(removedAttachment)
    }

}
