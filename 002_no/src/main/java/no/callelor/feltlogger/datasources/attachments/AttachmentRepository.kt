/*
 * Wraps the SQLDelight attachment queries so callers can read, insert, relocate and remove
 * attachment rows. Each suspend call runs inside withContext(ag.d()). Reads return either a
 * one-shot list or a Flow that re-queries when the table changes. Deletion removes the row and
 * then any local file, and location updates merge the stored location with the incoming one.
 */
package no.callelor.feltlogger.datasources.attachments

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.db.QueryResult
import java.io.File
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import no.callelor.common.Logger
import no.callelor.feltlogger.core.AttachmentLocalDb
import no.callelor.feltlogger.core.AttachmentQueries
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation

class AttachmentRepository(
    internal val storage: AttachmentQueries
) {
    /**
     * Emits the order's current rows, then a fresh list after each change SQLDelight reports for
     * the queried table, with mapping on ag.d().
     */
    fun observeAttachments(orgNum: String, orderId: String): Flow<List<AttachmentLocalDb>> {
        return storage
            .selectAttachments(orgNum, orderId)
            .asFlow()
            .mapToList(ag.d())
    }

    suspend fun loadAllAttachments(): List<AttachmentLocalDb> = withContext(ag.d()) {
        return@withContext storage.selectAllAttachments().executeAsList()
    }

    suspend fun loadAttachments(orgNum: String, orderId: String): List<AttachmentLocalDb> = withContext(ag.d()) {
        return@withContext storage.selectAttachments(orgNum, orderId).executeAsList()
    }

    /**
     * Null when no row matches, while executeAsOneOrNull throws if the query yields more than one
     * row.
     */
    suspend fun findAttachment(orgNum: String, orderId: String, fileId: String): AttachmentLocalDb? = withContext(ag.d()) {
        return@withContext storage.selectAttachment(orgNum, orderId, fileId).executeAsOneOrNull()
    }

    /**
     * Inserts the given row and returns the driver's QueryResult, and no size is read here.
     */
    suspend fun getAttachmentSize(attachment: AttachmentLocalDb): QueryResult<Long> {
        return withContext(ag.d()) {
            storage.insertAttachment(attachment)
        }
    }

    suspend fun deleteAttachmentRecord(attachmentsDbToDelete: AttachmentLocalDb) {
        return withContext(ag.d()) {
            Logger.log("SYNC_ATTACHMENT", "Delete: ${attachmentsDbToDelete.fileId} ${attachmentsDbToDelete.fileName}")
            // Rows are keyed by fileName, so the logged fileId plays no part in which row goes.
            deleteAttachmentFile(
                attachmentsDbToDelete.orgNum,
                attachmentsDbToDelete.orderId,
                attachmentsDbToDelete.fileName,
                attachmentsDbToDelete.localPath
            )
        }
    }

    suspend fun updateSyncStatus(attachment: AttachmentLocalDb, status: AttachmentLocation) =
        withContext(ag.d()) {
            // Rows are matched on orgNum, orderId and fileName, and the passed object's
            // syncStatus, not a fresh read, decides the merge.
            storage.updateLocation(
                resolveSyncStatus(attachment.syncStatus, status),
                attachment.orgNum,
                attachment.orderId,
                attachment.fileName
            )
        }

    suspend fun deleteAttachmentFile(orgNum: String, orderId: String, fileName: String, localPathToDelete: String?) {
        return withContext(ag.d()) {
            Logger.log("SYNC_ATTACHMENT", "Delete: $fileName")
            // The row is removed before the file, and File.delete reports failure by returning
            // false rather than throwing. A null path skips the file step.
            storage.deleteAttachment(orgNum, orderId, fileName)
            localPathToDelete?.let {
                File(it).delete()
            }
        }
    }

    // An attachment that was on the server and now also arrives in the box lives in both places.
    internal fun resolveSyncStatus(
        existing: AttachmentLocation,
        incoming: AttachmentLocation
    ): AttachmentLocation {
        return when {
            // Existing SERVER with incoming BOX yields SERVER_AND_BOX, while existing
            // SERVER_AND_BOX with incoming BOX falls to else and yields BOX.
            existing == AttachmentLocation.SERVER && incoming == AttachmentLocation.BOX -> AttachmentLocation.SERVER_AND_BOX
            existing == AttachmentLocation.BOX && incoming == AttachmentLocation.SERVER_AND_BOX -> AttachmentLocation.SERVER_AND_BOX
            else -> incoming
        }
    }
}
