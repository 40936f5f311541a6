/*
 * Builds a RemoveMapImageRequest, sends it as RemoveMapImageAttachment through the remote from
 * service.getRemote(), and decodes the reply as a BoolMessage.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.BoolMessage
import no.callelor.common.RemoveMapImageRequest

/**
 * Fjerner et georeferert kartbilde fra GO-tjenesten for oppgitte parametre.
 */
internal suspend fun AttachmentRepository.removeMapImage(collectionName: String, globalId: String, fileName: String): Boolean {
    val remote = service.getRemote()
    val response: BoolMessage = remote.callRemote<BoolMessage, RemoveMapImageRequest>(
        "RemoveMapImageAttachment",
        RemoveMapImageRequest(collectionName, globalId, fileName),
        RemoveMapImageRequest.Companion.marshaller,
        BoolMessage.Companion.marshaller
    )
    // Returns the boolean carried in the decoded reply; no error from the remote call is caught
    // here.
    return response.value()
}
