package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.CreateAttachmentRequest
import no.callelor.common.GeometryInput
import no.callelor.common.PbAttachmentSlim
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

/**
 * Each call is wrapped in RemoteCallHelper.execute under its own name, so a failure can be traced
 * to the operation.
 */
class AttachmentRepository(internal val service: GoInitializer) {

    /**
     * The helper receives globalId before collection, unlike this method's parameter order.
     */
    suspend fun getAttachment(
        collection: String,
        globalId: String,
        fileName: String
    ) =
        RemoteCallHelper.execute(
            name = "getAttachment_PBAttachment",
            action = { FetchAttachment(this@AttachmentRepository, globalId, collection, fileName) }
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
            // The remote operation name here differs from the execute label above; keep both when
            // renaming.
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
            action = { FetchFeatureCollection(this@AttachmentRepository, globalId, collection, fileName) }
        )

    suspend fun persistMapImageAttachment(
        collection: String,
        globalId: String,
        geometry: GeometryInput
    ) {
        // The file name is derived from the geometry before the call, so only the geometry is
        // supplied by the caller.
        val fileName = geometry.fileName()
        // The result is discarded; this method returns Unit.
        RemoteCallHelper.execute(
            name = "persistMapImageAttachment",
            action = { PersistMapImage(this@AttachmentRepository, geometry, globalId, collection, fileName) }
        )
    }

    /**
     * Nothing is returned, so callers cannot see whether anything was removed.
     */
    suspend fun removeMapImageAttachment(collection: String, globalId: String, fileName: String) {
        RemoteCallHelper.execute("removeMapImageAttachment") {
            RemoveMapImage(this@AttachmentRepository, globalId, collection, fileName)
        }
    }
}
