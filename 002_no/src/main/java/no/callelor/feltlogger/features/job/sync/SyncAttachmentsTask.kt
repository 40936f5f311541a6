/*
 * Checks connectivity, reads the current job once, then syncs its attachments from the server by
 * organisation number and order id. It runs directly in the caller's coroutine without a
 * supervisorScope.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.first
import no.callelor.common.Logger
import no.callelor.library.feature.common.CancellationUtils

/**
 * Syncs the attachments of the current job and logs the resulting status.
 */
internal class SyncAttachmentsTask(private val jobMenuRepository: JobMenuRepository) {
    suspend fun run() {
        try {
            if (!jobMenuRepository.featureStore.isOnline()) {
                Logger.info(jobMenuRepository.logTag, "No internet. Can't update attachments")
                return
            }

            // Having no current job ends the run silently, with no log line.
            val jobDb = jobMenuRepository.skogJobSource.currentJobFlow.first() ?: return
            // The status is only logged, and the task returns Unit whatever it is.
            val status = jobMenuRepository.attachmentSync.syncFromServer(
                jobDb.orgNum,
                jobDb.orderId
            )
            Logger.info(
                jobMenuRepository.logTag,
                "Sync attachments. Status: $status"
            )
        } catch (e: java.lang.Exception) {
            if (!CancellationUtils.isCancellation(e)) {
                // Exceptions whose message contains "Empty response: no internet" and exceptions
                // with a null message both skip the error log, since null == false is false.
                if (e.message?.contains("Empty response: no internet") == false) {
                    Logger.error(
                        jobMenuRepository.logTag,
                        "Failed to update attachments",
                        e
                    )
                }
            }
        }
    }
}
