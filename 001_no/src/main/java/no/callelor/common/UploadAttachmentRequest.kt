/*
 * Carries five string fields for an attachment upload as a protobuf message, with the companion
 * object serving as its ProtoAdapter. Every field follows proto3 rules: an empty string is never
 * written and decodes back to empty, so empty and absent cannot be told apart. encodedSize, both
 * encode methods and decode walk tags 1 to 5 with the same skip conditions, and any unknown bytes
 * are kept and re-emitted after the known fields. Changes go through copy, since newBuilder
 * throws.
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
 * An attachment to upload to a contractor order.
 */
class UploadAttachmentRequest(
    val weedingRootId: String = "",
    val attachmentName: String = "",
    val attachmentContent: String = "",
    val serviceFormRootId: String = "",
    val pdfReceiverEmail: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UploadAttachmentRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call fails at run time, so a changed request must come from copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * All five strings and the unknown bytes must match for two requests to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UploadAttachmentRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (weedingRootId != other.weedingRootId) return false
        if (attachmentName != other.attachmentName) return false
        if (attachmentContent != other.attachmentContent) return false
        if (serviceFormRootId != other.serviceFormRootId) return false
        if (pdfReceiverEmail != other.pdfReceiverEmail) return false
        return true
    }

    /**
     * The hash is cached in the base class, where 0 means not yet computed. Each of the five
     * strings is folded in, in declaration order, with the multiply-by-37 step, so a new field
     * needs a matching line here and in equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + weedingRootId.hashCode()
            result = result * 37 + attachmentName.hashCode()
            result = result * 37 + attachmentContent.hashCode()
            result = result * 37 + serviceFormRootId.hashCode()
            result = result * 37 + pdfReceiverEmail.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field is printed, even when empty, and attachmentContent appears in full however long
     * it is. Each value passes through sanitize first.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """weedingRootId=${sanitize(weedingRootId)}"""
        result += """attachmentName=${sanitize(attachmentName)}"""
        result += """attachmentContent=${sanitize(attachmentContent)}"""
        result += """serviceFormRootId=${sanitize(serviceFormRootId)}"""
        result += """pdfReceiverEmail=${sanitize(pdfReceiverEmail)}"""
        return result.joinToString(prefix = "UploadAttachmentRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Fields not named here keep their current values, including the unknown bytes.
     */
    fun copy(
        weedingRootId: String = this.weedingRootId,
        attachmentName: String = this.attachmentName,
        attachmentContent: String = this.attachmentContent,
        serviceFormRootId: String = this.serviceFormRootId,
        pdfReceiverEmail: String = this.pdfReceiverEmail,
        unknownFields: ByteString = this.unknownFields
    ): UploadAttachmentRequest = UploadAttachmentRequest(weedingRootId, attachmentName, attachmentContent, serviceFormRootId, pdfReceiverEmail, unknownFields)

    companion object : ProtoAdapter<UploadAttachmentRequest>(
        FieldEncoding.LENGTH_DELIMITED, UploadAttachmentRequest::class, "type.googleapis.com/mobile.UploadAttachmentRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<UploadAttachmentRequest> = this

        // The result must equal the bytes encode writes. Each non-empty string adds a 1-byte key,
        // a varint length and its UTF-8 bytes. For example, an attachmentName of 5 ASCII
        // characters adds 1 + 1 + 5 = 7 bytes. Text over 127 UTF-8 bytes needs a 2-byte length, so
        // a 200-byte attachmentContent adds 203.
        override fun encodedSize(value: UploadAttachmentRequest): Int {
            var size = value.unknownFields.size
            if (value.weedingRootId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.weedingRootId)
            if (value.attachmentName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.attachmentName)
            if (value.attachmentContent != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.attachmentContent)
            if (value.serviceFormRootId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.serviceFormRootId)
            if (value.pdfReceiverEmail != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.pdfReceiverEmail)
            return size
        }

        // The fields are written in tag order, with the unknown bytes last, and the skip
        // conditions here must stay the same as in encodedSize.
        override fun encode(writer: ProtoWriter, value: UploadAttachmentRequest) {
            if (value.weedingRootId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.weedingRootId)
            if (value.attachmentName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.attachmentName)
            if (value.attachmentContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.attachmentContent)
            if (value.serviceFormRootId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.serviceFormRootId)
            if (value.pdfReceiverEmail != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pdfReceiverEmail)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: UploadAttachmentRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.pdfReceiverEmail != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pdfReceiverEmail)
            if (value.serviceFormRootId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.serviceFormRootId)
            if (value.attachmentContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.attachmentContent)
            if (value.attachmentName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.attachmentName)
            if (value.weedingRootId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.weedingRootId)
        }

        // Each local starts empty, so a field missing from the input stays empty. If a tag
        // repeats, the later value replaces the earlier one.
        override fun decode(reader: ProtoReader): UploadAttachmentRequest {
            var weedingRootId: String = ""
            var attachmentName: String = ""
            var attachmentContent: String = ""
            var serviceFormRootId: String = ""
            var pdfReceiverEmail: String = ""
            // The token must reach endMessageAndGetUnknownFields after the loop, which closes this
            // message and hands back the bytes of tags other than 1 to 5.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> weedingRootId = ProtoAdapter.STRING.decode(reader)
                    2 -> attachmentName = ProtoAdapter.STRING.decode(reader)
                    3 -> attachmentContent = ProtoAdapter.STRING.decode(reader)
                    4 -> serviceFormRootId = ProtoAdapter.STRING.decode(reader)
                    5 -> pdfReceiverEmail = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return UploadAttachmentRequest(
                weedingRootId = weedingRootId,
                attachmentName = attachmentName,
                attachmentContent = attachmentContent,
                serviceFormRootId = serviceFormRootId,
                pdfReceiverEmail = pdfReceiverEmail,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: UploadAttachmentRequest): UploadAttachmentRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // This compiles to a static field of the message class, where Java serialization reads it.
        private const val serialVersionUID: Long = 0L
    }
}
