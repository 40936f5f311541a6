// Stand-in for the attachment calls of the native library libfeltlogg and the clients' forestry
// system behind them: the files attached to a contractor order, listed, downloaded by file id and
// uploaded from a file on this machine. What is uploaded is kept in feltlogg-attachments.json beside
// the store file (Store.kt), with the file's bytes; it starts with the files the orders of the store hold.
package feltloggstub

import java.io.File
import java.time.Instant
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import no.callelor.common.Attachment
import no.callelor.common.BoolMessage
import no.callelor.common.DownloadAttachmentRequest
import no.callelor.common.DownloadAttachmentResponse
import no.callelor.common.Entry
import no.callelor.common.JsonStringResult
import no.callelor.common.MeasuringTicketsRequest
import no.callelor.common.NativeResponse
import no.callelor.common.PdfForFilenameRequest
import no.callelor.common.PdfResult
import no.callelor.common.UploadAttachmentRequest
import okio.ByteString.Companion.toByteString

/** A file attached to an order on the forestry system. */
@Serializable
data class OrderAttachment(
    val orgNum: String,
    val orderId: String,
    val fileId: String,
    val filename: String,
    val mimeType: String,
    val base64: String,
    /** When it was uploaded, in milliseconds since the epoch. */
    val uploaded: Long = 0,
)

@Serializable
data class AttachmentStoreData(val attachments: List<OrderAttachment> = emptyList())

class AttachmentMethods(private val store: Store, private val callbacks: Callbacks) {

    private val json = Json { prettyPrint = true; ignoreUnknownKeys = true; encodeDefaults = true }
    private val file = File(store.folder, FILE_NAME)
    private var data: AttachmentStoreData =
        if (file.exists()) json.decodeFromString(AttachmentStoreData.serializer(), file.readText()) else AttachmentStoreData(
            store.data.clients.flatMap { client ->
                client.orders.flatMap { order ->
                    order.files.map { OrderAttachment(client.orgNum, order.id, "${order.id}/${it.filename}", it.filename, it.mimeType, it.base64, it.uploaded) }
                }
            },
        )

    private val methods: Map<String, Method<*, *>> = mapOf(
        // The program sends the client's organisation as rootId and the order as report.
        "ContractorOrderAttachmentListJson" to Method(MeasuringTicketsRequest.ADAPTER, JsonStringResult.ADAPTER) {
            JsonStringResult(list(it.rootId, it.report.orEmpty()))
        },
        "DownloadContractorOrderAttachmentFile" to Method(DownloadAttachmentRequest.ADAPTER, DownloadAttachmentResponse.ADAPTER) {
            download(it.orgNum, it.fileId)
        },
        // The upload names the organisation, the file name, the file's path on this machine, the
        // order and the file's MIME type, in the fields of the upload message in that order.
        "UploadContractorOrderAttachment" to Method(UploadAttachmentRequest.ADAPTER, BoolMessage.ADAPTER) {
            BoolMessage(upload(it.weedingRootId, it.attachmentName, it.attachmentContent, it.serviceFormRootId, it.pdfReceiverEmail))
        },
        // The PDFs (the forest fire permits among them) already attached to the order, oldest first.
        "SkogbrannExistingPdfNames" to Method(MeasuringTicketsRequest.ADAPTER, Attachment.ADAPTER) { request ->
            order(request.rootId, request.report.orEmpty())
            Attachment(data.attachments
                .filter { it.orgNum == request.rootId && it.orderId == request.report && (it.mimeType == PDF || it.filename.endsWith(".pdf", true)) }
                .sortedBy { it.uploaded }
                .map { Entry(it.filename, it.fileId, Instant.ofEpochMilli(it.uploaded)) })
        },
        // One of the order's PDFs (a forest fire permit) by its file name.
        "SkogbrannPdfForFilename" to Method(PdfForFilenameRequest.ADAPTER, PdfResult.ADAPTER) { request ->
            order(request.orgNum, request.orderId)
            val pdf = data.attachments.lastOrNull { it.orgNum == request.orgNum && it.orderId == request.orderId && it.filename == request.fileName }
                ?: throw NativeError("no PDF ${request.fileName} on order ${request.orderId}")
            PdfResult(pdf.filename, Base64.getDecoder().decode(pdf.base64).toByteString())
        },
    )

    /** The reply bytes of an attachment call, or null when the method is not one of them. */
    fun call(method: String, input: ByteArray): ByteArray? {
        val handler = methods[method] ?: return null
        return try {
            handler.answer(input)
        } catch (e: Exception) {
            callbacks.log("ERROR", "$method failed: ${e.message}")
            NativeResponse.ADAPTER.encode(NativeResponse(true, "$method: ${e.message ?: e::class.simpleName}"))
        }
    }

    private fun order(orgNum: String, orderId: String) {
        val client = store.client(orgNum) ?: throw NativeError("unknown client $orgNum")
        if (client.orders.none { it.id == orderId }) throw NativeError("unknown order $orderId at ${client.name}")
    }

    private fun list(orgNum: String, orderId: String): String {
        order(orgNum, orderId)
        return JsonArray(data.attachments.filter { it.orgNum == orgNum && it.orderId == orderId }.map {
            buildJsonObject {
                put("fileId", it.fileId)
                put("filename", it.filename)
            }
        }).toString()
    }

    /** A file id the client does not have is answered in the reply's error field. */
    private fun download(orgNum: String, fileId: String): DownloadAttachmentResponse {
        val attachment = data.attachments.firstOrNull { it.orgNum == orgNum && it.fileId == fileId }
            ?: return DownloadAttachmentResponse(error = "no attachment $fileId at $orgNum")
        return DownloadAttachmentResponse(data = Base64.getDecoder().decode(attachment.base64).toByteString())
    }

    /** A new upload of a file name the order already has replaces that file under a new file id. */
    private fun upload(orgNum: String, filename: String, path: String, orderId: String, mimeType: String): Boolean {
        order(orgNum, orderId)
        val source = File(path)
        if (!source.isFile) throw NativeError("no file at $path")
        val added = OrderAttachment(orgNum, orderId, UUID.randomUUID().toString(), filename, mimeType,
            Base64.getEncoder().encodeToString(source.readBytes()), System.currentTimeMillis())
        update { current ->
            current.copy(attachments = current.attachments.filterNot {
                it.orgNum == orgNum && it.orderId == orderId && it.filename == filename
            } + added)
        }
        callbacks.log("INFO", "attachment $filename (${source.length()} bytes) uploaded to order $orderId")
        return true
    }

    /** Attaches a file the backend made for the order (a forest fire permit's PDF); a file of that name is replaced. */
    fun attach(orgNum: String, orderId: String, filename: String, mimeType: String, bytes: ByteArray) {
        order(orgNum, orderId)
        val added = OrderAttachment(orgNum, orderId, UUID.randomUUID().toString(), filename, mimeType,
            Base64.getEncoder().encodeToString(bytes), System.currentTimeMillis())
        update { current ->
            current.copy(attachments = current.attachments.filterNot {
                it.orgNum == orgNum && it.orderId == orderId && it.filename == filename
            } + added)
        }
    }

    @Synchronized
    private fun update(change: (AttachmentStoreData) -> AttachmentStoreData) {
        data = change(data)
        store.folder.mkdirs()
        val temp = File(store.folder, "$FILE_NAME.tmp")
        temp.writeText(json.encodeToString(AttachmentStoreData.serializer(), data))
        temp.renameTo(file)
    }

    companion object {
        const val FILE_NAME = "feltlogg-attachments.json"
        private const val PDF = "application/pdf"
    }
}
