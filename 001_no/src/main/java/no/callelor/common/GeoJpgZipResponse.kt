/*
 * Holds either a byte payload in tag 1 or an error text in tag 2 as a proto3 message; the
 * companion adapter sizes, writes and reads it. Nothing here makes the two fields exclusive, so
 * both may be set or both empty. A response with both fields empty and no unknown tags puts no
 * bytes on the wire. Unknown tags are kept in unknownFields on read and appended after the known
 * fields on write.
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
 * The zip archive of geo-referenced images, or an error text.
 */
class GeoJpgZipResponse(
    val value: ByteString = ByteString.EMPTY,
    val error: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GeoJpgZipResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder is offered; copy with named arguments is the way to derive a changed response.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GeoJpgZipResponse) return false
        // Because the preserved unknown bytes are compared too, a response decoded from a sender
        // with extra tags differs from one built locally with the same value and error.
        if (unknownFields != other.unknownFields) return false
        if (value != other.value) return false
        if (error != other.error) return false
        return true
    }

    /**
     * Cached in the base message's hashCode slot; fields are mixed with a factor of 37 in
     * declaration order, so reordering these lines changes every hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + value.hashCode()
            result = result * 37 + error.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """value=${value}"""
        result += """error=${sanitize(error)}"""
        return result.joinToString(prefix = "GeoJpgZipResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        value: ByteString = this.value,
        error: String = this.error,
        unknownFields: ByteString = this.unknownFields
    ): GeoJpgZipResponse = GeoJpgZipResponse(value, error, unknownFields)

    companion object : ProtoAdapter<GeoJpgZipResponse>(
        FieldEncoding.LENGTH_DELIMITED, GeoJpgZipResponse::class, "type.googleapis.com/mobile.GeoJpgZipResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<GeoJpgZipResponse> = this

        override fun encodedSize(value: GeoJpgZipResponse): Int {
            var size = value.unknownFields.size
            // A 200-byte value needs a two-byte length varint, so tag 1 then costs 1 + 2 + 200 =
            // 203 bytes.
            if (value.value != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.value)
            if (value.error != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error)
            return size
        }

        override fun encode(writer: ProtoWriter, value: GeoJpgZipResponse) {
            if (value.value != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.value)
            // Unknown fields go last, after the known tags, matching the reverse encode, which
            // writes them first into a buffer filled from the end.
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: GeoJpgZipResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
            if (value.value != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.value)
        }

        override fun decode(reader: ProtoReader): GeoJpgZipResponse {
            var value: ByteString = ByteString.EMPTY
            var error: String = ""
            val token = reader.beginMessage()
            while (true) {
                // Any tag other than 1 or 2 is read as raw bytes by readUnknownField and ends up
                // in unknownFields rather than being dropped.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> value = ProtoAdapter.BYTES.decode(reader)
                    2 -> error = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields must run after the loop; it closes the message opened
            // by beginMessage and returns the bytes collected for skipped tags.
            return GeoJpgZipResponse(
                value = value,
                error = error,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: GeoJpgZipResponse): GeoJpgZipResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
