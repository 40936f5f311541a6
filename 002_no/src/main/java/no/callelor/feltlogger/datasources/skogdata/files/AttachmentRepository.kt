/*
 * Wraps a remote attachment service, a SQLDelight attachment query set and a preferences
 * DataStore, all keyed by organisation number and order id. Remote calls list attachments (keeping
 * only supported file types), download one by file id, or upload a local file after checking that
 * it exists. Local attachment rows are exposed as a Flow that re-runs the query and emits the full
 * list whenever SQLDelight reports a change. A separate last-synced timestamp per organisation and
 * order is written only by updateSyncedTime. Callers decide when to stamp that time, since no
 * method here calls it.
 */
package no.callelor.feltlogger.datasources.skogdata.files

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import java.io.File
import java.util.Date
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import no.callelor.common.Logger
import no.callelor.feltlogger.core.AttachmentLocalDb
import no.callelor.feltlogger.core.AttachmentQueries
import no.callelor.feltlogger.datasources.gateway.ContractorOrderAttachmentService
import no.callelor.feltlogger.datasources.go.dtos.AttachmentInfoDto
import no.callelor.feltlogger.datasources.go.dtos.LabelledCode

class AttachmentRepository(
    private val skogDataService: ContractorOrderAttachmentService,
    private val attachmentDao: AttachmentQueries,
    private val syncedTimeStore: DataStore<Preferences>,
) {

    suspend fun updateSyncedTime(orgNum: String, orderId: String) {
        syncedTimeStore.edit {
            // Stored as epoch milliseconds, overwriting any earlier value for the same
            // organisation and order.
            it[syncedTimeKey(orgNum, orderId)] = Date().time
        }
    }

    suspend fun uploadAttachment(
        orgNum: String,
        orderId: String,
        localFilePath: String,
        fileName: String
    ): Boolean {
        val file = File(localFilePath)

        // The service is not called here, so a missing file and a failed upload both return false
        // to the caller.
        if (!file.exists()) {
            Logger.e(SYNC_ATTACHMENT_CONTEXT, "Failed to upload attachment. File don't exist: $localFilePath")
            return false
        }

        // The service's Boolean is returned unchanged, and the info log runs whether the upload
        // succeeded or not.
        return skogDataService.uploadAttachment(orgNum, fileName, orderId, file).also {
            Logger.info(SYNC_ATTACHMENT_CONTEXT, "Upload attachment $fileName")
        }
    }

    /**
     * Each emission is the complete list for this organisation and order, not just the rows that
     * changed.
     */
    fun observeAttachments(orgNum: String, orderId: String): Flow<List<AttachmentLocalDb>> =
        attachmentDao.selectAttachments(orgNum, orderId)
            .asFlow()
            .mapToList(ag.d())

    /**
     * Only attachments of a supported file type are returned; the rest are dropped.
     */
    suspend fun getPendingAttachments(orgNum: String, orderId: String): List<AttachmentInfoDto> {
        return skogDataService.fetchAttachmentList(orgNum, orderId)
            .filter { it.hasSupportedFileType() }
    }

    suspend fun fetchAttachment(orgNum: String, fileId: String, fileName: String): LabelledCode {
        return skogDataService.downloadAttachment(orgNum, fileId, fileName)
    }

    companion object {
        /**
         * The same tag is used for both the error and info logs from uploadAttachment.
         */
        private const val SYNC_ATTACHMENT_CONTEXT = "SYNC_ATTACHMENT"

        // One last-synced timestamp per organisation and order.
        private fun syncedTimeKey(orgNum: String, orderId: String) =
            longPreferencesKey("attachment_synced_time_${orgNum}_$orderId")
    }
}
