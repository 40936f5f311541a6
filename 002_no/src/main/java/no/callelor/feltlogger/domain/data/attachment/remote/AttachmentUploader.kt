package no.callelor.feltlogger.domain.data.attachment.remote

/**
 * The attachment list stores, pushes and fetches attachment files through the attachment sync
 * (storeLocalAttachment, pushToServer, syncFromServer): this is that class under the list's name.
 */
typealias AttachmentUploader = no.callelor.feltlogger.attachment.AttachmentSync
