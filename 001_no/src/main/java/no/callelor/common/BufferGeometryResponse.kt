/*
 * Carries a single text result, the buffered geometry as JSON, as a proto3 message that the
 * companion adapter reads and writes. An empty result is not written, and a missing tag decodes
 * back to an empty result. Any unknown tags met while decoding are kept and written out again
 * after the known field.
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
 * The buffered geometry as ArcGIS JSON.
 */
class BufferGeometryResponse(
    val result: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BufferGeometryResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder. A changed instance comes from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BufferGeometryResponse) return false
        if (unknownFields != other.unknownFields) return false
        // Equality also compares unknown fields, so the same result text with different extra tags
        // gives unequal messages.
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + result.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The result text goes through sanitize before it is printed.
        result += """result=${sanitize(result)}"""
        return result.joinToString(prefix = "BufferGeometryResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        result: String = this.result,
        unknownFields: ByteString = this.unknownFields
    ): BufferGeometryResponse = BufferGeometryResponse(result, unknownFields)

    companion object : ProtoAdapter<BufferGeometryResponse>(
        FieldEncoding.LENGTH_DELIMITED, BufferGeometryResponse::class, "type.googleapis.com/mobile.BufferGeometryResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<BufferGeometryResponse> = this

        override fun encodedSize(value: BufferGeometryResponse): Int {
            var size = value.unknownFields.size
            // A 300-byte result costs 1 + 2 + 300 = 303 bytes, because its length prefix needs two
            // varint bytes once it passes 127.
            if (value.result != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.result)
            return size
        }

        override fun encode(writer: ProtoWriter, value: BufferGeometryResponse) {
            if (value.result != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.result)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: BufferGeometryResponse) {
            // Unknown fields are written first here, so they end up after field 1 in the finished
            // buffer.
            writer.writeBytes(value.unknownFields)
            if (value.result != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.result)
        }

        override fun decode(reader: ProtoReader): BufferGeometryResponse {
            var result: String = ""
            // The token from beginMessage is what endMessageAndGetUnknownFields needs later to
            // close the message and return the skipped tags.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A second tag 1 replaces the first, so the last value read is kept.
                    1 -> result = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return BufferGeometryResponse(
                result = result,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: BufferGeometryResponse): BufferGeometryResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixes the Java serialization version of the message class.
        private const val serialVersionUID: Long = 0L
    }
}
