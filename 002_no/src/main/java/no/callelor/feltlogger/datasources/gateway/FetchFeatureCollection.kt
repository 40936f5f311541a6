package no.callelor.feltlogger.datasources.gateway

import l.ByteString
import no.callelor.common.AddGeoRefImageRequest

/**
 * Henter kartbildevedlegget for [collectionName], [globalId] og [fileName]
 * og pakker bytene inn i et [AddGeoRefImageRequest].
 */
internal suspend fun AttachmentRepository.fetchFeatureCollection(collectionName: String, globalId: String, fileName: String): AddGeoRefImageRequest {
    // The remote returns raw image bytes, which are wrapped unchanged as the request's payload.
    val remote = service.getRemote()
    val fields: ByteString = remote.getMapImageAttachment(globalId, fileName, collectionName)
    return AddGeoRefImageRequest(fields)
}
