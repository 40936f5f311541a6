/*
 * Lists, downloads and uploads the attachments of contractor orders through the native storage
 * from GoInitializer. Each operation takes the storage inside RemoteCallHelper.call under its
 * operation name. The list arrives as a JSON string that is decoded with the Json from JsonHolder.
 * The download arrives as a typed response that is checked for an error text. The upload sends a
 * file path together with a MIME type derived from the file.
 */
package no.callelor.feltlogger.datasources.gateway

import io.ktor.http.ContentType
import io.ktor.http.defaultForFile
import java.io.File
import kotlinx.serialization.builtins.ListSerializer
import no.callelor.common.DownloadAttachmentRequest
import no.callelor.common.DownloadAttachmentResponse
import no.callelor.feltlogger.datasources.go.dtos.AttachmentInfoDto
import no.callelor.feltlogger.datasources.go.dtos.LabelledCode
import no.callelor.feltlogger.datasources.go.init.GoInitializer
import no.callelor.service.RemoteCallHelper

class ContractorOrderAttachmentService(
    private val initializer: GoInitializer,
    private val jsonHolder: JsonHolder,
) {
    suspend fun fetchAttachmentList(orgNum: String, orderNumber: String): List<AttachmentInfoDto> {
        return RemoteCallHelper.call("ContractorOrderAttachmentListJson") {
            val service = initializer.getStorage()
            val rsp = service.getContractorOrderAttachmentListJson(orgNum, orderNumber)
            // Decodes the string as a JSON array of AttachmentInfoDto, and a string that does not
            // match makes decodeFromString throw inside the call.
            jsonHolder.getJson().decodeFromString(ListSerializer(AttachmentInfoDto.serializer()), rsp)
        }
    }

    suspend fun downloadAttachment(
        orgNum: String,
        fileId: String,
        fileName: String
    ): LabelledCode {
        return RemoteCallHelper.call("DownloadContractorOrderAttachmentFile") {
            val service = initializer.getStorage()
            val response = service.callRemote(
                "DownloadContractorOrderAttachmentFile",
                DownloadAttachmentRequest(orgNum, fileId),
                DownloadAttachmentRequest.ADAPTER,
                DownloadAttachmentResponse.ADAPTER,
            )

            // A non-empty error text becomes an exception carrying that text, so the data is only
            // used when error is empty.
            if (response.error.isNotEmpty()) {
                throw Exception("Download attachment failed. " + response.error)
            }

            // The result pairs the caller's fileId and fileName with the data field of the
            // response.
            LabelledCode(fileId, fileName, response.data)
        }
    }

    suspend fun uploadAttachment(
        orgNum: String,
        fileName: String,
        orderId: String,
        file: File
    ): Boolean {
        return RemoteCallHelper.call("UploadContractorOrderAttachment") {
            val service = initializer.getStorage()

            // Determine MIME type from file extension
            val mimeType = detectMimeType(file)

            // The storage receives the file's absolute path, not its contents, so the file must
            // still exist when this runs.
            service.uploadContractorOrderAttachment(
                orgNum,
                fileName,
                file.absolutePath,
                orderId,
                mimeType
            )
        }
    }

    /**
     * Asks Ktor for the type matching the file's extension, so report.pdf gives application/pdf,
     * and a blank type or subtype falls back to application/octet-stream.
     */
    private fun detectMimeType(file: File): String {
        return ContentType.defaultForFile(
            file
        ).let { contentType ->
            if (contentType.contentType.isNotBlank() && contentType.contentSubtype.isNotBlank()) {
                "${contentType.contentType}/${contentType.contentSubtype}"
            } else {
                "application/octet-stream"
            }
        }
    }
}
