/*
 * Warms the attachments cache for one organisation and order by syncing the shared
 * WarmUpJobCache's skogdataCache from the server, logging each stage under the cache's TAG and
 * turning any exception into false.
 */
package no.callelor.feltlogger.cache

import no.callelor.common.Logger
import no.callelor.feltlogger.attachment.AttachmentSyncResult

internal class WarmUpAttachmentsCache(
private val cache: WarmUpJobCache,
private val orgNum: String,
private val orderId: String
) {

    suspend fun warmUp(): Boolean {
        return try {
            Logger.info(cache.TAG, "Start: Warm up attachments cache")
            val status = cache.skogdataCache.syncFromServer(orgNum, orderId)
            Logger.info(cache.TAG, "Success: Warm up attachments cache $status")
            // Success needs the ConnectedToSkogData status; any other status that comes back
            // without an exception still yields false.
            status == AttachmentSyncResult.ConnectedToSkogData
        } catch (e: Exception) {
            Logger.error(cache.TAG, "Failed: Warm up attachments cache  ${e.message}", e)
            false
        }
    }
}
