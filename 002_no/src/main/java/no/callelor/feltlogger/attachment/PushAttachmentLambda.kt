/*
 * Uploads a job's local attachments. It loads the job's records, keeps those that are not server
 * hosted and whose file name maps to an attachment file type, and runs
 * attachmentSync.uploadAttachmentLambda for each one concurrently in the caller's scope.
 */
package no.callelor.feltlogger.attachment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import no.callelor.common.FileTypes
import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.adapters.model.isServerHosted

internal data class PushAttachmentLambda(
    private val attachmentSync: AttachmentSync,
    private val orgNum: String,
    private val orderId: String
) {

    suspend operator fun invoke(scope: CoroutineScope): List<Boolean> {
        Logger.info(attachmentSync.tag, "Upload from box to skogdata")


        val attachments = attachmentSync.attachmentDao.loadAttachments(orgNum, orderId)
        val uploadsDeferred = attachments.filter { !isServerHosted(it) }
            .filter { FileTypes.isAttachmentType(FileTypes.typeOf(it.fileName)) }
            .map {
                scope.async { attachmentSync.uploadAttachmentLambda(orgNum, orderId, it) }
            }


        // Waits for every upload; only true entries count as successes in the log, so an empty
        // selection logs 0 / 0.
        val results = uploadsDeferred.awaitAll()
        Logger.info(
            attachmentSync.tag,
            "Uploaded ${results.count { it }} / ${results.size} files from machine to skogdata"
        )
        return results
    }
}
