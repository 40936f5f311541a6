/*
 * Carries a byte payload and a file name as a proto3 message, with the sizing, writing and reading
 * logic in the companion adapter. To write it, the adapter runs encodedSize and then encode,
 * through either the forward or the reverse writer. To read it, the adapter runs decode, and all
 * of these steps must agree on tags 1 and 2. Fields holding their default value are left off the
 * wire. Tags this class does not know are kept in unknownFields and written back after the known
 * ones, so a message round-trips unchanged.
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
 * Asks for a zip of geo-referenced JPEG images of an encoded GeometryInput.
 */
class GeoJpgZipRequest(
    val input: ByteString = ByteString.EMPTY,
    val filename: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GeoJpgZipRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are turned off for this message; use copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GeoJpgZipRequest) return false
        // Unknown fields take part in equality, so two requests with the same input and filename
        // but different extra tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (input != other.input) return false
        if (filename != other.filename) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result on the message; 0 means not yet computed, so a hash
        // that really comes out as 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + input.hashCode()
            result = result * 37 + filename.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // input is printed with ByteString's own toString, while filename goes through sanitize.
        result += """input=${input}"""
        result += """filename=${sanitize(filename)}"""
        return result.joinToString(prefix = "GeoJpgZipRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        input: ByteString = this.input,
        filename: String = this.filename,
        unknownFields: ByteString = this.unknownFields
    ): GeoJpgZipRequest = GeoJpgZipRequest(input, filename, unknownFields)

    companion object : ProtoAdapter<GeoJpgZipRequest>(
        FieldEncoding.LENGTH_DELIMITED, GeoJpgZipRequest::class, "type.googleapis.com/mobile.GeoJpgZipRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<GeoJpgZipRequest> = this

        override fun encodedSize(value: GeoJpgZipRequest): Int {
            var size = value.unknownFields.size
            // Empty bytes are skipped, as proto3 does for defaults; for a 3-byte input the tag-1
            // field costs 1 key byte, 1 length byte and 3 data bytes, 5 in all.
            if (value.input != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.input)
            if (value.filename != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.filename)
            return size
        }

        override fun encode(writer: ProtoWriter, value: GeoJpgZipRequest) {
            // Must write exactly what encodedSize counted, or a message nested in another would
            // carry a wrong length prefix.
            if (value.input != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.input)
            if (value.filename != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.filename)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: GeoJpgZipRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.filename != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.filename)
            if (value.input != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.input)
        }

        // nextTag returns -1 at the end of this message; a tag seen twice keeps the later value,
        // and a missing tag leaves the default. The token from beginMessage must be handed to
        // endMessageAndGetUnknownFields to close the message and collect skipped tags.
        override fun decode(reader: ProtoReader): GeoJpgZipRequest {
            var input: ByteString = ByteString.EMPTY
            var filename: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> input = ProtoAdapter.BYTES.decode(reader)
                    2 -> filename = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return GeoJpgZipRequest(
                input = input,
                filename = filename,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: GeoJpgZipRequest): GeoJpgZipRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
