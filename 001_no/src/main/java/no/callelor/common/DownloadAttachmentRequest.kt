/*
 * Carries an organisation number and a file id that name one attachment, as a proto3 message with
 * two string fields under tags 1 and 2. The companion adapter counts, writes and reads these
 * fields. Each string is skipped on the wire while empty and comes back empty when its tag is
 * absent. Unknown tags are collected during decode and written back last by both encoders, so a
 * request passed along unchanged keeps fields this side does not model.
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
 * Asks for one attachment file of a contractor order.
 */
class DownloadAttachmentRequest(
    val orgNum: String = "",
    val fileId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DownloadAttachmentRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed request is made with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DownloadAttachmentRequest) return false
        // Unknown fields count for equality, so two requests with the same ids but different
        // unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (fileId != other.fileId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cached hash as not yet computed. A real hash of zero is simply recomputed
        // each call, which gives the same result because the fields are immutable.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + fileId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes each id so that commas or braces in it do not blur this layout's
        // separators.
        result += """orgNum=${sanitize(orgNum)}"""
        result += """fileId=${sanitize(fileId)}"""
        return result.joinToString(prefix = "DownloadAttachmentRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        fileId: String = this.fileId,
        unknownFields: ByteString = this.unknownFields
    ): DownloadAttachmentRequest = DownloadAttachmentRequest(orgNum, fileId, unknownFields)

    companion object : ProtoAdapter<DownloadAttachmentRequest>(
        FieldEncoding.LENGTH_DELIMITED, DownloadAttachmentRequest::class, "type.googleapis.com/mobile.DownloadAttachmentRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<DownloadAttachmentRequest> = this

        override fun encodedSize(value: DownloadAttachmentRequest): Int {
            var size = value.unknownFields.size
            // An empty id adds nothing. A set one adds a tag byte, a length varint and its UTF-8
            // bytes: fileId "abcd" costs 1 + 1 + 4 = 6 bytes.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.fileId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fileId)
            return size
        }

        override fun encode(writer: ProtoWriter, value: DownloadAttachmentRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.fileId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileId)
            // Unknown bytes follow the known fields, as they were collected.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: DownloadAttachmentRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.fileId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileId)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): DownloadAttachmentRequest {
            var orgNum: String = ""
            var fileId: String = ""
            val token = reader.beginMessage()
            while (true) {
                // -1 ends the loop at the end of this message. If a tag appears twice, the later
                // string replaces the earlier one.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> fileId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Any tag not seen keeps its empty default, so a missing fileId and an empty one
            // decode alike.
            return DownloadAttachmentRequest(
                orgNum = orgNum,
                fileId = fileId,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: DownloadAttachmentRequest): DownloadAttachmentRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
