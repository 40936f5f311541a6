/*
 * Saves one attachment with no lookup or status merge: it logs the file name and sync status, then
 * inserts the row through the repository's storage.
 */
package no.callelor.feltlogger.datasources.attachments

import app.cash.sqldelight.db.QueryResult as NotSetState
import no.callelor.common.Logger
import no.callelor.feltlogger.core.AttachmentLocalDb

internal class SaveAttachmentPlain(
    private val attachmentToSave: AttachmentLocalDb,
    private val repository: AttachmentRepository
) {
    suspend operator fun invoke(): NotSetState<Long> {
        Logger.log(
            "SYNC_ATTACHMENT",
            "Save attachment: ${attachmentToSave.fileName} ${attachmentToSave.syncStatus} "
        )
        // The storage's NotSetState result is handed back to the caller unchanged.
        return repository.storage.insertAttachment(attachmentToSave)
    }
}
