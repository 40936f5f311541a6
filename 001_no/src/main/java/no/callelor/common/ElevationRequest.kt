/*
 * Wraps one string, geometryJson, in a proto3 message with a single field under tag 1, read and
 * written by its companion adapter. Here the JSON is opaque text: it is counted, written and read
 * as a UTF-8 string, never parsed. An empty string leaves the message with no known bytes, and
 * decode turns a missing tag back into the empty string.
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
 * A geometry (ArcGIS JSON) to find the terrain elevation along.
 */
class ElevationRequest(
    val geometryJson: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ElevationRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed request is made with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ElevationRequest) return false
        if (unknownFields != other.unknownFields) return false
        // The text is compared as is, so two geometries with the same shape but different
        // whitespace or key order are unequal.
        if (geometryJson != other.geometryJson) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash covers the whole JSON text and is cached after the first non-zero result.
            result = result * 37 + geometryJson.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes the JSON's commas and braces so that they are not read as separators of
        // this layout.
        result += """geometryJson=${sanitize(geometryJson)}"""
        return result.joinToString(prefix = "ElevationRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        geometryJson: String = this.geometryJson,
        unknownFields: ByteString = this.unknownFields
    ): ElevationRequest = ElevationRequest(geometryJson, unknownFields)

    companion object : ProtoAdapter<ElevationRequest>(
        FieldEncoding.LENGTH_DELIMITED, ElevationRequest::class, "type.googleapis.com/mobile.ElevationRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ElevationRequest> = this

        override fun encodedSize(value: ElevationRequest): Int {
            var size = value.unknownFields.size
            // A string of n UTF-8 bytes costs one tag byte, the varint of n and n bytes: a
            // 200-byte JSON needs 1 + 2 + 200 = 203.
            if (value.geometryJson != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.geometryJson)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ElevationRequest) {
            if (value.geometryJson != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.geometryJson)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ElevationRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.geometryJson != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.geometryJson)
        }

        override fun decode(reader: ProtoReader): ElevationRequest {
            var geometryJson: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If tag 1 arrives twice, the later text replaces the earlier one.
                    1 -> geometryJson = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Without tag 1 the request carries an empty geometryJson.
            return ElevationRequest(
                geometryJson = geometryJson,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ElevationRequest): ElevationRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
