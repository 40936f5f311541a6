package no.callelor.feltlogger.attachment

import kotlinx.coroutines.CoroutineScope
import no.callelor.common.Logger
import no.callelor.feltlogger.core.AttachmentLocalDb
import no.callelor.feltlogger.datasources.files.JobMinimal

internal data class DownloadAttachmentLambda2(
    private val attachmentSync: AttachmentSync,
    private val jobMinimal: JobMinimal,
    private val attachmentDb: AttachmentLocalDb
) {

    /**
     * @return true if the attachment was downloaded and stored, false if any step failed
     */
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        // Every step's exception is caught and logged, so one bad attachment yields false instead
        // of failing the sibling downloads awaited together.
        return try {
            val attachmentFromServer = attachmentSync.skogDataRepository.fetchAttachment(
                jobMinimal.orgNum, jobMinimal.orderId, attachmentDb.fileId
            )
            val saveFile = attachmentSync.fileStore.saveOrderFile(attachmentFromServer, jobMinimal)
            // The record passed on takes the server label as fileId and the saved file's absolute
            // path as localPath.
            attachmentSync.attachmentDao.getAttachmentSize(
                attachmentDb.copy(
                    fileId = attachmentFromServer.label,
                    localPath = saveFile.absolutePath
                )
            )

            true
        } catch (e: Exception) {
            Logger.error(attachmentSync.tag, "Failed to download attachment file: ${attachmentDb.fileId}", e)
            false
        }
    }
}
