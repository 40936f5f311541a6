package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.AttachmentResponse
import no.callelor.common.GetAttachmentRequest

/**
 * Henter et vedlegg fra GO-tjenesten for [collection], [globalId] og [fileName].
 * Returnerer et [AttachmentResponse].
 */
internal suspend fun AttachmentRepository.fetchAttachment(collection: String, globalId: String, fileName: String): AttachmentResponse {
    val remote = service.getRemote()
    // The operation name must match the server's registered method; the request and response
    // marshallers must match those message types or decoding fails.
    return remote.callRemote(
        "GetAttachment_PBAttachment",
        GetAttachmentRequest(collection, globalId, fileName),
        GetAttachmentRequest.Companion.marshaller,
        AttachmentResponse.Companion.marshaller
    )
}
