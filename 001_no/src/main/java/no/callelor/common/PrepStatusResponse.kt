/*
 * Holds an error text and a repeated list of FileUpload messages as a proto3 message, and its
 * companion object serves as the Wire adapter. Proto3 defaults shape the encoding: an empty error
 * is not written, and an absent field 1 decodes back to an empty string, so "no error" and "not
 * sent" are the same value. Items are appended in wire order, unknown tags are kept and written
 * back after the known fields, and a changed instance comes only from copy.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The maps prepared for offline use, or an error text.
 */
class PrepStatusResponse(
    val error: String = "",
    items: List<FileUpload> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrepStatusResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Copied into an immutable list, so later changes to the caller's list never reach this
     * message.
     */
    val items: List<FileUpload> = immutableCopyOf("items", items)

    /**
     * Builders are disabled; use copy to derive a changed response.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrepStatusResponse) return false
        // Unknown bytes take part in equality, so responses that differ only in retained unknown
        // fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (error != other.error) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash uses 0 as "not computed", so a hash that really is 0 is recomputed on
        // every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + error.hashCode()
            result = result * 37 + items.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The error is always printed, even when empty, and sanitize escapes its characters so the
        // text cannot be mistaken for the surrounding separators.
        result += """error=${sanitize(error)}"""
        // Items appear only when the list is not empty.
        if (items.isNotEmpty()) result += """items=${items}"""
        return result.joinToString(prefix = "PrepStatusResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        error: String = this.error,
        items: List<FileUpload> = this.items,
        unknownFields: ByteString = this.unknownFields
    ): PrepStatusResponse = PrepStatusResponse(error, items, unknownFields)

    companion object : ProtoAdapter<PrepStatusResponse>(
        FieldEncoding.LENGTH_DELIMITED, PrepStatusResponse::class, "type.googleapis.com/mobile.PrepStatusResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<PrepStatusResponse> = this

        override fun encodedSize(value: PrepStatusResponse): Int {
            var size = value.unknownFields.size
            // Example: an error of "boom" costs 1 key byte, 1 length byte and 4 UTF-8 bytes, 6 in
            // all, while an empty error costs nothing.
            if (value.error != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.error)
            // Each FileUpload is a separate length-delimited field-2 record, so the size is the
            // sum over the elements; an empty list adds 0.
            size += FileUpload.ADAPTER.asRepeated().encodedSizeWithTag(2, value.items)
            return size
        }

        override fun encode(writer: ProtoWriter, value: PrepStatusResponse) {
            // Fields go out in tag order, error before items, and the unknown bytes come last.
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error)
            FileUpload.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PrepStatusResponse) {
            writer.writeBytes(value.unknownFields)
            // Items are written before the error here, so in the finished buffer the error still
            // ends up first.
            FileUpload.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error)
        }

        override fun decode(reader: ProtoReader): PrepStatusResponse {
            var error: String = ""
            val items = mutableListOf<FileUpload>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If field 1 appears more than once, the last value read replaces the earlier
                    // ones.
                    1 -> error = ProtoAdapter.STRING.decode(reader)
                    // Each field-2 record adds one upload, keeping wire order.
                    2 -> items.add(FileUpload.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // Closing the token after the loop returns the unknown bytes that were skipped during
            // decoding.
            return PrepStatusResponse(
                error = error,
                items = items,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PrepStatusResponse): PrepStatusResponse = value.copy(
            items = value.items.redactElements(FileUpload.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
