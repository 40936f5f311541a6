/*
 * Uploads an attachment that exists only on the box to the server for one order and, if that
 * succeeds, writes back its record with an updated location.
 */
package no.callelor.feltlogger.attachment

import no.callelor.feltlogger.core.AttachmentLocalDb
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation

internal suspend fun AttachmentSync.uploadAttachmentLambda(orgNum: String, orderId: String, attachmentOnlyOnBoxDb: AttachmentLocalDb): Boolean {
    val attachmentSizeResult = skogDataRepository.uploadAttachment(
        orgNum,
        orderId,
        attachmentOnlyOnBoxDb.localPath,
        attachmentOnlyOnBoxDb.fileName,
    )
    // A failed upload skips the DAO call, so the stored location is unchanged. On success, a
    // record at BOX becomes SERVER_AND_BOX and any other location becomes SERVER.
    if (attachmentSizeResult) {
        // After a successful upload the attachment is also available on the server
        attachmentDao.getAttachmentSize(
            attachmentOnlyOnBoxDb.copy(syncStatus = if (attachmentOnlyOnBoxDb.syncStatus == AttachmentLocation.BOX) AttachmentLocation.SERVER_AND_BOX else AttachmentLocation.SERVER)
        )
    }
    return attachmentSizeResult
}
