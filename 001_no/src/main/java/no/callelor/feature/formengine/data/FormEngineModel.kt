package no.callelor.feature.formengine.data

import no.callelor.common.GeometryInput
import okio.ByteString

/**
 * The attachments of the order a form belongs to, as the form engine reaches them: download one to
 * the local store and open it, send one to the order, store a map image of a geometry, and read
 * an attachment's content.
 */
interface FormEngineModel {
    /** Fetches the attachment [id] of the order into the local store, then hands it on to be opened. */
    suspend fun downloadAttachment(orgNum: String, orderId: String, id: String)

    /** Hands the local file at [newPath] of the attachment [attachmentId] on to be opened. */
    suspend fun queueAttachmentSync(attachmentId: String, newPath: String)

    /** Creates the attachment [attachmentId] named [name] on the order. */
    suspend fun syncAttachment(orgNum: String, orderId: String, attachmentId: String, name: String)

    /** Stores a map image of the geometry [data] as an attachment of the order. */
    suspend fun uploadAttachment(orgNum: String, orderId: String, data: GeometryInput)

    /** Has the map make a section image of the order. */
    suspend fun deleteMapFeature(orgNum: String, orderId: String)

    suspend fun deleteAttachment(orgNum: String, orderId: String, attachmentId: String)

    /** The content of the attachment [attachmentId] of the order. */
    suspend fun fetchResponseBody(orgNum: String, orderId: String, attachmentId: String): ByteString
}
