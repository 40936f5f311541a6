/*
 * Holds three string keys, orgNum, orderId and fileName, as an immutable proto3 message whose
 * companion sizes, writes and reads it; ADAPTER and codec both return that same companion. The
 * keys use tags 1, 2 and 3, and encodedSize must add exactly the bytes that encode writes, because
 * the writer relies on that size. Each empty string is left off the wire and comes back as an
 * empty string on decode. Unknown tags are carried through as raw bytes, so a round trip keeps
 * fields that this class does not declare.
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
 * Asks for a stored PDF of an order by its file name.
 */
class PdfForFilenameRequest(
    val orgNum: String = "",
    val orderId: String = "",
    val fileName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PdfForFilenameRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Requests are built only through the constructor or copy, and newBuilder always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PdfForFilenameRequest) return false
        // Equality also compares the raw unknown bytes, so a decoded request can differ from a
        // hand-built one with the same three keys.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (orderId != other.orderId) return false
        if (fileName != other.fileName) return false
        return true
    }

    override fun hashCode(): Int {
        // A computed hash of 0 is not cached and is worked out again on the next call; any other
        // value is stored once and reused.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + orderId.hashCode()
            result = result * 37 + fileName.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes separator characters such as commas and braces, so a value with ", " in
        // it cannot pass for another field in this printed form.
        result += """orgNum=${sanitize(orgNum)}"""
        result += """orderId=${sanitize(orderId)}"""
        result += """fileName=${sanitize(fileName)}"""
        return result.joinToString(prefix = "PdfForFilenameRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        orderId: String = this.orderId,
        fileName: String = this.fileName,
        unknownFields: ByteString = this.unknownFields
    ): PdfForFilenameRequest = PdfForFilenameRequest(orgNum, orderId, fileName, unknownFields)

    companion object : ProtoAdapter<PdfForFilenameRequest>(
        FieldEncoding.LENGTH_DELIMITED, PdfForFilenameRequest::class, "type.googleapis.com/mobile.PdfForFilenameRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<PdfForFilenameRequest> = this

        /** The same adapter under the name some callers use. */
        val codec: ProtoAdapter<PdfForFilenameRequest> get() = this

        override fun encodedSize(value: PdfForFilenameRequest): Int {
            var size = value.unknownFields.size
            // Example: orgNum "123456789" adds 1 tag byte, 1 length byte and 9 bytes, which is 11;
            // an empty orderId adds nothing at all.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.orderId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderId)
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fileName)
            return size
        }

        override fun encode(writer: ProtoWriter, value: PdfForFilenameRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fileName)
            // Unknown bytes go last on the forward writer, after the declared tags in ascending
            // order.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PdfForFilenameRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fileName)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): PdfForFilenameRequest {
            var orgNum: String = ""
            var orderId: String = ""
            var fileName: String = ""
            val token = reader.beginMessage()
            while (true) {
                // Fields may arrive in any order, and a tag seen twice keeps its last value; tags
                // other than 1 to 3 go to readUnknownField rather than being dropped.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> orderId = ProtoAdapter.STRING.decode(reader)
                    3 -> fileName = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return PdfForFilenameRequest(
                orgNum = orgNum,
                orderId = orderId,
                fileName = fileName,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PdfForFilenameRequest): PdfForFilenameRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // A const in the companion compiles to a static field on the message class, which Java
        // serialization reads as the class's version id.
        private const val serialVersionUID: Long = 0L
    }
}
