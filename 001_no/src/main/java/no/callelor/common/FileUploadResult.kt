/*
 * Defines an immutable proto3 message of four strings and a ResultStatus enum, with the
 * ProtoAdapter that sizes, writes, reads and redacts it. Strings are written only when not empty,
 * and the status only when it is not RESULT_STATUS_UNKNOWN. A result at that status with no text
 * therefore encodes to its unknown bytes alone. On decode, a status number that ResultStatus does
 * not define is kept among the unknown fields rather than failing the read. In that case the
 * status stays RESULT_STATUS_UNKNOWN unless an earlier tag 4 set it.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Outcome of an order file upload.
 */
class FileUploadResult(
    val orderId: String = "",
    val fileName: String = "",
    val fileId: String = "",
    val status: ResultStatus = ResultStatus.RESULT_STATUS_UNKNOWN,
    val errorMessage: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FileUploadResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists; new values come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Equal only when all five fields and the unknown bytes match. A status number kept as unknown
     * bytes therefore makes a result differ from one that has no such bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FileUploadResult) return false
        if (unknownFields != other.unknownFields) return false
        if (orderId != other.orderId) return false
        if (fileName != other.fileName) return false
        if (fileId != other.fileId) return false
        if (status != other.status) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    /**
     * Cached in the base class field after the first call, with 0 meaning not yet computed. The
     * enum adds its own hashCode to the running total.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orderId.hashCode()
            result = result * 37 + fileName.hashCode()
            result = result * 37 + fileId.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + errorMessage.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All five fields are listed even when empty. The four strings pass through sanitize, and the
     * status prints by its enum name.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orderId=${sanitize(orderId)}"""
        result += """fileName=${sanitize(fileName)}"""
        result += """fileId=${sanitize(fileId)}"""
        result += """status=${status}"""
        result += """errorMessage=${sanitize(errorMessage)}"""
        return result.joinToString(prefix = "FileUploadResult{", separator = ", ", postfix = "}")
    }

    /**
     * Any field not named keeps this result's value, unknown bytes included. For example,
     * copy(status = s) keeps the ids and message.
     */
    fun copy(
        orderId: String = this.orderId,
        fileName: String = this.fileName,
        fileId: String = this.fileId,
        status: ResultStatus = this.status,
        errorMessage: String = this.errorMessage,
        unknownFields: ByteString = this.unknownFields
    ): FileUploadResult = FileUploadResult(orderId, fileName, fileId, status, errorMessage, unknownFields)

    /**
     * Java-style accessor; it and the four below return the same values as the matching
     * properties.
     */
    fun orderId(): String = orderId

    fun fileName(): String = fileName

    fun fileId(): String = fileId

    fun status(): ResultStatus = status

    fun errorMessage(): String = errorMessage

    companion object : ProtoAdapter<FileUploadResult>(
        FieldEncoding.LENGTH_DELIMITED, FileUploadResult::class, "type.googleapis.com/mobile.FileUploadResult", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FileUploadResult> = this

        /**
         * Each present string costs its key, a length varint and its bytes. For example, fileId =
         * "abc" under tag 3 adds 1 + 1 + 3 = 5 bytes.
         */
        override fun encodedSize(value: FileUploadResult): Int {
            var size = value.unknownFields.size
            if (value.orderId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orderId)
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fileName)
            if (value.fileId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fileId)
            // RESULT_STATUS_UNKNOWN is the value left out of the encoding, so it costs no bytes
            // and writes no tag 4.
            if (value.status != ResultStatus.RESULT_STATUS_UNKNOWN) size += ResultStatus.ADAPTER.encodedSizeWithTag(4, value.status)
            if (value.errorMessage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.errorMessage)
            return size
        }

        /**
         * Writes tags 1 to 5 in order with defaults skipped, then the unknown bytes. The bytes
         * written must match what encodedSize counted.
         */
        override fun encode(writer: ProtoWriter, value: FileUploadResult) {
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderId)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileName)
            if (value.fileId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fileId)
            if (value.status != ResultStatus.RESULT_STATUS_UNKNOWN) ResultStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.errorMessage)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FileUploadResult) {
            // Put in first so that, once the buffer is complete, they follow every known field.
            writer.writeBytes(value.unknownFields)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.errorMessage)
            if (value.status != ResultStatus.RESULT_STATUS_UNKNOWN) ResultStatus.ADAPTER.encodeWithTag(writer, 4, value.status)
            if (value.fileId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fileId)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileName)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orderId)
        }

        /**
         * Each tag sets its field, and a later occurrence replaces an earlier one. Tags other than
         * 1 to 5 are kept as unknown bytes for re-encoding.
         */
        override fun decode(reader: ProtoReader): FileUploadResult {
            var orderId: String = ""
            var fileName: String = ""
            var fileId: String = ""
            var status: ResultStatus = ResultStatus.RESULT_STATUS_UNKNOWN
            var errorMessage: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orderId = ProtoAdapter.STRING.decode(reader)
                    2 -> fileName = ProtoAdapter.STRING.decode(reader)
                    3 -> fileId = ProtoAdapter.STRING.decode(reader)
                    // An undefined status number makes decode throw. The number is then kept as a
                    // varint unknown field under tag 4 so that it survives re-encoding, while
                    // status keeps its earlier value.
                    4 -> try {
                        status = ResultStatus.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    5 -> errorMessage = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Fields whose tag never appeared keep the defaults set above, so empty input yields
            // the same result as FileUploadResult().
            return FileUploadResult(
                orderId = orderId,
                fileName = fileName,
                fileId = fileId,
                status = status,
                errorMessage = errorMessage,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FileUploadResult): FileUploadResult = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
