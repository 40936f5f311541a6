/*
 * Saves an attachment, merging its sync status with any stored copy found by orgNum, orderId and
 * fileId. When a stored copy exists and a merge status was given, the repository resolves the new
 * status and the merged row is inserted. Otherwise the new-attachment branch runs.
 */
package no.callelor.feltlogger.datasources.attachments

import app.cash.sqldelight.db.QueryResult as NotSetState
import no.callelor.common.Logger
import no.callelor.feltlogger.core.AttachmentLocalDb
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation

internal class SaveAttachmentWithStatus(
    private val repository: AttachmentRepository,
    private val attachmentToSave: AttachmentLocalDb,
    private val mergeSyncStatus: AttachmentLocation?
) {
    suspend operator fun invoke(): NotSetState<Long> {
        val existingAttachment =
            repository.findAttachment(
                attachmentToSave.orgNum,
                attachmentToSave.orderId,
                attachmentToSave.fileId
            )

        // Both values must be present to merge. A null mergeSyncStatus ignores a stored copy even
        // when the lookup found one.
        return if (mergeSyncStatus != null && existingAttachment != null) {
            val calculatedStatus = repository.resolveSyncStatus(
                existingAttachment.syncStatus,
                mergeSyncStatus
            )

            Logger.log(
                "SYNC_ATTACHMENT",
                "Save existing attachment: ${attachmentToSave.fileName} From status: ${existingAttachment.syncStatus} and ${attachmentToSave.syncStatus} to $calculatedStatus"
            )
            // Every other field comes from attachmentToSave. Only syncStatus is taken from the
            // resolved status, and rpiDate from the stored row.
            val mergedAttachment = attachmentToSave.copy(
                syncStatus = calculatedStatus,
                rpiDate = existingAttachment.rpiDate // Ensure the merged attachment retains the RpiDate
            )
            repository.storage.insertAttachment(mergedAttachment)

        } else {
            Logger.log("SYNC_ATTACHMENT", "Save new attachment: $attachmentToSave")
            repository.getAttachmentSize(attachmentToSave)
        }
    }
}
