/*
 * Wraps attachment operations on a feature, identified by collection and globalId, in
 * RemoteCallHelper.execute, each under its own label. Creation calls the storage gateway of the
 * held GoInitializer directly with a request and reply codec, while the other operations delegate
 * to helper functions. The persist and remove methods have block bodies, so they return Unit
 * rather than the execute result.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CreateAttachmentRequest
import no.callelor.common.GeometryInput
import no.callelor.common.PbAttachmentSlim
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class AttachmentRepository(internal val service: GoInitializer) {

    suspend fun getAttachment(
        collection: String,
        globalId: String,
        fileName: String
    ) =
        RemoteCallHelper.execute(
            name = "getAttachment_PBAttachment",
            action = { fetchAttachment(collection, globalId, fileName) }
        )

    suspend fun createAttachment(
        collection: String,
        globalId: String,
        fileName: String,
        fileType: String,
        filePath: String
    ) =
        RemoteCallHelper.execute(
            name = "createAttachment_PBAttachmentSlim"
        ) {
            // Sends the request under the remote name CreateAttachment_PBAttachmentSlim and
            // decodes the reply as a PbAttachmentSlim.
            service.storage.callRemote(
                "CreateAttachment_PBAttachmentSlim",
                CreateAttachmentRequest(collection, globalId, fileName, fileType, filePath),
                CreateAttachmentRequest.codec,
                PbAttachmentSlim.codec
            )
        }

    suspend fun getMapImageAttachment(
        collection: String,
        globalId: String,
        fileName: String
    ) =
        RemoteCallHelper.execute(
            name = "mapImageAttachment",
            action = { fetchFeatureCollection(collection, globalId, fileName) }
        )

    suspend fun persistMapImageAttachment(
        collection: String,
        globalId: String,
        geometry: GeometryInput
    ) {
        // The file name comes from the geometry, not from the caller, and is fixed before the
        // remote call starts.
        val fileName = geometry.fileName()
        // The value from execute is discarded, so callers always get Unit.
        RemoteCallHelper.execute(
            name = "persistMapImageAttachment",
            action = { persistMapImage(geometry, collection, globalId, fileName) }
        )
    }

    suspend fun removeMapImageAttachment(collection: String, globalId: String, fileName: String) {
        RemoteCallHelper.execute("removeMapImageAttachment") {
            removeMapImage(collection, globalId, fileName)
        }
    }
}
