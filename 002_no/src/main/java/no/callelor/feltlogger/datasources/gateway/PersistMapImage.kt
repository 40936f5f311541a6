package no.callelor.feltlogger.datasources.gateway

import l.ByteString
import no.callelor.common.BoolMessage
import no.callelor.common.GeometryInput
import no.callelor.common.PersistMapImageRequest

/**
 * Persisterer et georeferert kartbilde i GO-tjenesten.
 * Sender [pbGeoJpg] med metadata for [collectionName], [globalId] og [fileName].
 * Returnerer den boolske verdien fra svaret.
 */
internal suspend fun AttachmentRepository.persistMapImage(pbGeoJpg: GeometryInput, collectionName: String, globalId: String, fileName: String): Boolean {
    val remote = service.getRemote()
    // The geometry is serialized to bytes first because the request carries it as an opaque field,
    // not as a nested message.
    val fields: ByteString = GeometryInput.marshaller.toFields(pbGeoJpg)
    val response: BoolMessage = remote.callRemote<BoolMessage, PersistMapImageRequest>(
        "PersistMapImageAttachment",
        PersistMapImageRequest(collectionName, globalId, fields, fileName),
        PersistMapImageRequest.Companion.marshaller,
        BoolMessage.Companion.marshaller
    )
    // Only the boolean inside the reply is returned; a false value is passed on to the caller
    // rather than thrown.
    return response.value()
}
