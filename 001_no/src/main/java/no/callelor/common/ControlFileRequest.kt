/*
 * Carries a file name, the file's raw bytes and an org number as a proto3 message of mobile.proto,
 * with the Wire adapter for it in the companion object. The adapter writes each field only when it
 * is non-empty and sizes the message with the same rules. It decodes tags 1 to 3 into a new
 * immutable value and keeps any other tag in unknownFields. Because data is a ByteString, its
 * content is compared, hashed and written as a length-prefixed byte block.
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
 * A control file from a machine, by name and content, with the org it belongs to.
 */
class ControlFileRequest(
    val fileName: String = "",
    val data: ByteString = ByteString.EMPTY,
    val orgNum: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ControlFileRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder; copy returns a changed value.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ControlFileRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (fileName != other.fileName) return false
        // ByteString equality compares content, so two requests carrying the same bytes in
        // different buffers are equal.
        if (data != other.data) return false
        if (orgNum != other.orgNum) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fileName.hashCode()
            // The content hash of data is folded in with the other fields; the result is cached in
            // the base class, with zero meaning not yet computed.
            result = result * 37 + data.hashCode()
            result = result * 37 + orgNum.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """fileName=${sanitize(fileName)}"""
        // data is printed with ByteString's own toString, not through sanitize.
        result += """data=${data}"""
        result += """orgNum=${sanitize(orgNum)}"""
        return result.joinToString(prefix = "ControlFileRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        fileName: String = this.fileName,
        data: ByteString = this.data,
        orgNum: String = this.orgNum,
        unknownFields: ByteString = this.unknownFields
    ): ControlFileRequest = ControlFileRequest(fileName, data, orgNum, unknownFields)

    /**
     * With length-delimited encoding and proto3 syntax, a nested use writes a length prefix, and
     * default values never reach the wire.
     */
    companion object : ProtoAdapter<ControlFileRequest>(
        FieldEncoding.LENGTH_DELIMITED, ControlFileRequest::class, "type.googleapis.com/mobile.ControlFileRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ControlFileRequest> = this

        override fun encodedSize(value: ControlFileRequest): Int {
            var size = value.unknownFields.size
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fileName)
            // Comparing with ByteString.EMPTY compares content, so any zero-length data is
            // skipped. A 300-byte file adds 303 bytes: one key byte, two length bytes and the
            // data.
            if (value.data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data)
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.orgNum)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ControlFileRequest) {
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orgNum)
            // Unknown fields are written last, after the three known fields.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ControlFileRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orgNum)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
        }

        override fun decode(reader: ProtoReader): ControlFileRequest {
            var fileName: String = ""
            var data: ByteString = ByteString.EMPTY
            var orgNum: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> fileName = ProtoAdapter.STRING.decode(reader)
                    // BYTES decode reads the length prefix and returns that many bytes as a
                    // ByteString.
                    2 -> data = ProtoAdapter.BYTES.decode(reader)
                    3 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Fields not present keep their empty defaults; the token from beginMessage closes
            // this message and yields the bytes of skipped tags.
            return ControlFileRequest(
                fileName = fileName,
                data = data,
                orgNum = orgNum,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ControlFileRequest): ControlFileRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed serial version for Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
