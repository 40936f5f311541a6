/*
 * Implements the FormEngineModel attachment calls by forwarding to the attachment gateway, a file
 * registry, the session and the map state manager. A download fetches the attachment, overwrites
 * the registry's file with its bytes, then navigates the session to OpenLocalFile for that path.
 * The other calls pass their arguments to the gateway or map state.
 */
package no.callelor.feltlogger.datasources.attachments

import l.f_2
import no.callelor.common.GeometryInput
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.registry.DataSourceRegistry
import no.callelor.common.normalize
import no.callelor.feature.formengine.data.FormEngineModel
import no.callelor.feltlogger.datasources.gateway.AttachmentRepository as AttachmentApi
import no.callelor.feltlogger.datasources.map.state.MapStateManager
import no.callelor.feltlogger.datasources.map.state.SectionImageJob
import no.callelor.feltlogger.features.destination.OpenLocalFile

class AttachmentSync(
    private val remoteSource: AttachmentApi,
    private val syncQueue: AuthSession,
    private val fileStore: DataSourceRegistry,
    private val mapStore: MapStateManager
) : FormEngineModel {

    override suspend fun downloadAttachment(orgNum: String, orderId: String,id: String) {
        val localFile = fileStore.getFile(id)

        // If this fetch throws, the file stays unwritten and no navigation happens.
        val response = remoteSource.getAttachment(orgNum, orderId, id)

        localFile.writeBytes(response.data.toByteArray())
        val localPath = localFile.absolutePath
        queueAttachmentSync(id,localPath)
    }

    override suspend fun queueAttachmentSync(attachmentId: String, newPath: String) {
        // Syncing here means navigating, with the attachment id as fileName and the path as
        // localFilePath.
        syncQueue.navigate(
            OpenLocalFile(
                localFilePath = newPath,
                fileName = attachmentId
            )
        )
    }

    override suspend fun syncAttachment(orgNum: String, orderId: String, attachmentId: String, name: String) {
        // Every dot is stripped after normalize, so a normalized "a.b.pdf" becomes "abpdf". Both
        // this value and the untouched name go to the gateway.
        val normalizedName = name.normalize().replace(".", "")
        remoteSource.createAttachment(orgNum, orderId, attachmentId, normalizedName, name)
    }

    override suspend fun uploadAttachment(orgNum: String, orderId: String, data: GeometryInput) {
        remoteSource.persistMapImageAttachment(orgNum, orderId, data)
    }

    override suspend fun deleteMapFeature(orgNum: String, orderId: String) {
        // Stores a SectionImageJob for the order in the map state, and nothing is deleted here.
        mapStore.setJobState(SectionImageJob(orgNum, orderId))
    }

    override suspend fun deleteAttachment(orgNum: String, orderId: String, attachmentId: String) {
        remoteSource.removeMapImageAttachment(orgNum, orderId, attachmentId)
    }

    override suspend fun fetchResponseBody(orgNum: String, orderId: String, attachmentId: String): f_2 {
        // Returns the body without writing it to local storage.
        return remoteSource.getAttachment(orgNum, orderId, attachmentId).data
    }
}
