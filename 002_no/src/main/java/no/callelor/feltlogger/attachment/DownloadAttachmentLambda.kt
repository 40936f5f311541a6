/*
 * Loads a job's attachment records and starts one concurrent DownloadAttachmentLambda2 for each
 * record that is server hosted and has a non-empty fileId. It then awaits them all and returns one
 * success flag per started download.
 */
package no.callelor.feltlogger.attachment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.adapters.model.isServerHosted
import no.callelor.feltlogger.datasources.files.AttachmentFileStore
import no.callelor.feltlogger.datasources.files.JobMinimal

internal data class DownloadAttachmentLambda(
    private val attachmentSync: AttachmentSync,
    private val jobMinimal: JobMinimal,
    private val fullSync: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope): List<Boolean> {

        val attachments = attachmentSync.attachmentDao.loadAttachments(jobMinimal.orgNum, jobMinimal.orderId)

        val downloadDeferred = attachments.filter { isServerHosted(it) }.filter { it.fileId.isNotEmpty() }
            .filter { !AttachmentFileStore.isExistingPath(it.localPath) || fullSync }
            .map {
                scope.async { DownloadAttachmentLambda2(attachmentSync, jobMinimal, it).invoke(scope) }
            }

        val results = downloadDeferred.awaitAll()
        // An empty list counts as all succeeded, so getPendingAttachments still runs when nothing
        // needed downloading.
        val isAllDownloadAttachmentSyncSuccess = !results.contains(false)

        if (isAllDownloadAttachmentSyncSuccess) {
            attachmentSync.skogDataRepository.getPendingAttachments(jobMinimal.orgNum, jobMinimal.orderId)
        }

        Logger.info(
            attachmentSync.tag,
            "Download ${results.size} attachment files from SD. All downloaded: $isAllDownloadAttachmentSyncSuccess"
        )
        return results
    }
}
