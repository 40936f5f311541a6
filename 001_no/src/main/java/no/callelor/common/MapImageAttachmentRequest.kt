/*
 * Asks for one attachment by three text fields (gripGlobalID, an attachment file name and orgNum)
 * as a proto3 message of mobile.proto, and its companion object is the Wire adapter that sizes,
 * writes, reads and redacts the request. Fields are numbered 1 to 3 in that order. Empty text is
 * never written, and decode fills any missing field with empty text, so a request with only some
 * fields set round-trips as is. Unknown tags are kept as raw bytes in unknownFields and written
 * back after the known fields.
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
 * Asks for one map image attached to a feature.
 */
class MapImageAttachmentRequest(
    val gripGlobalID: String = "",
    val attachmentFileName: String = "",
    val orgNum: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapImageAttachmentRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapImageAttachmentRequest) return false
        // Unknown bytes are part of equality, so a request decoded from bytes with an extra field
        // is not equal to one built with the same three values.
        if (unknownFields != other.unknownFields) return false
        if (gripGlobalID != other.gripGlobalID) return false
        if (attachmentFileName != other.attachmentFileName) return false
        if (orgNum != other.orgNum) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning not yet computed, so a hash that
        // truly comes out as 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + gripGlobalID.hashCode()
            result = result * 37 + attachmentFileName.hashCode()
            result = result * 37 + orgNum.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All three fields are printed, even when empty, after sanitize escapes them.
        result += """gripGlobalID=${sanitize(gripGlobalID)}"""
        result += """attachmentFileName=${sanitize(attachmentFileName)}"""
        result += """orgNum=${sanitize(orgNum)}"""
        return result.joinToString(prefix = "MapImageAttachmentRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        gripGlobalID: String = this.gripGlobalID,
        attachmentFileName: String = this.attachmentFileName,
        orgNum: String = this.orgNum,
        unknownFields: ByteString = this.unknownFields
    ): MapImageAttachmentRequest = MapImageAttachmentRequest(gripGlobalID, attachmentFileName, orgNum, unknownFields)

    companion object : ProtoAdapter<MapImageAttachmentRequest>(
        FieldEncoding.LENGTH_DELIMITED, MapImageAttachmentRequest::class, "type.googleapis.com/mobile.MapImageAttachmentRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapImageAttachmentRequest> = this

        override fun encodedSize(value: MapImageAttachmentRequest): Int {
            // This must match the encode methods byte for byte, since the total becomes the length
            // prefix when the request is nested. For example, an orgNum of 9 digits adds 1 + 1 + 9
            // = 11.
            var size = value.unknownFields.size
            if (value.gripGlobalID != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.gripGlobalID)
            if (value.attachmentFileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.attachmentFileName)
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.orgNum)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MapImageAttachmentRequest) {
            if (value.gripGlobalID != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gripGlobalID)
            if (value.attachmentFileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.attachmentFileName)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orgNum)
            // The raw unknown bytes already carry their own tags and go after the known fields.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapImageAttachmentRequest) {
            // Written first into a buffer that fills from the end, they end up last, in the same
            // place the forward encode puts them.
            writer.writeBytes(value.unknownFields)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.orgNum)
            if (value.attachmentFileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.attachmentFileName)
            if (value.gripGlobalID != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gripGlobalID)
        }

        override fun decode(reader: ProtoReader): MapImageAttachmentRequest {
            var gripGlobalID: String = ""
            var attachmentFileName: String = ""
            var orgNum: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag 1 overwrites the earlier value, and the same holds for tags 2
                    // and 3.
                    1 -> gripGlobalID = ProtoAdapter.STRING.decode(reader)
                    2 -> attachmentFileName = ProtoAdapter.STRING.decode(reader)
                    3 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields comes after the loop, so it gets every unknown field
            // the loop read, and it closes the message opened by beginMessage.
            return MapImageAttachmentRequest(
                gripGlobalID = gripGlobalID,
                attachmentFileName = attachmentFileName,
                orgNum = orgNum,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapImageAttachmentRequest): MapImageAttachmentRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
