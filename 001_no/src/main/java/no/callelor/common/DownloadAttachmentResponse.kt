/*
 * Carries an error text and a block of bytes in a proto3 message, read and written by its
 * companion adapter. Nothing in the type makes the two exclusive: both, one or neither may be set.
 * An empty error with empty data encodes as no known bytes and decodes back to the same empty
 * values. The data is a single length-delimited bytes field, counted, written and read whole.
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
 * The attachment bytes, or an error text when the download failed.
 */
class DownloadAttachmentResponse(
    val error: String = "",
    val data: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DownloadAttachmentResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so values are built by the constructor, copy or decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DownloadAttachmentResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (error != other.error) return false
        // ByteString equality compares contents, so two responses holding the same bytes are equal
        // even when they are different instances.
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + error.hashCode()
            // The data hash is taken over its contents, in step with the content-based equality
            // above.
            result = result * 37 + data.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """error=${sanitize(error)}"""
        // data is printed through ByteString's own toString, not through sanitize like the error
        // text.
        result += """data=${data}"""
        return result.joinToString(prefix = "DownloadAttachmentResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        error: String = this.error,
        data: ByteString = this.data,
        unknownFields: ByteString = this.unknownFields
    ): DownloadAttachmentResponse = DownloadAttachmentResponse(error, data, unknownFields)

    companion object : ProtoAdapter<DownloadAttachmentResponse>(
        FieldEncoding.LENGTH_DELIMITED, DownloadAttachmentResponse::class, "type.googleapis.com/mobile.DownloadAttachmentResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<DownloadAttachmentResponse> = this

        override fun encodedSize(value: DownloadAttachmentResponse): Int {
            var size = value.unknownFields.size
            if (value.error != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.error)
            // Empty data is skipped. Otherwise it costs a tag, a length varint and the bytes: a
            // 200-byte file needs 1 + 2 + 200 = 203 bytes, since 200 takes a two-byte varint.
            if (value.data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data)
            return size
        }

        override fun encode(writer: ProtoWriter, value: DownloadAttachmentResponse) {
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data)
            // Unknown fields are appended after the data.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: DownloadAttachmentResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data)
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error)
        }

        override fun decode(reader: ProtoReader): DownloadAttachmentResponse {
            var error: String = ""
            var data: ByteString = ByteString.EMPTY
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> error = ProtoAdapter.STRING.decode(reader)
                    // The bytes are read as one field. A second tag 2 replaces the first rather
                    // than being appended to it.
                    2 -> data = ProtoAdapter.BYTES.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // A response without tag 2 carries empty data, and one without tag 1 carries an empty
            // error.
            return DownloadAttachmentResponse(
                error = error,
                data = data,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: DownloadAttachmentResponse): DownloadAttachmentResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
