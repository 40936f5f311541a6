/*
 * Carries a geometry as JSON text together with a buffer radius, encoded and decoded as a proto3
 * message by the companion adapter. Both fields treat the default as absent. An empty text or a
 * radius of 0.0 is not written, and decoding fills in the same defaults for missing tags, so the
 * receiving side cannot tell the two cases apart. Unknown tags read during decode are kept and
 * written back after the known fields.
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
 * A geometry (ArcGIS JSON) to buffer by radius.
 */
class BufferGeometryRequest(
    val agsJson: String = "",
    val radius: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BufferGeometryRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BufferGeometryRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (agsJson != other.agsJson) return false
        // The radius is a plain Double, so this comparison follows IEEE rules.
        if (radius != other.radius) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + agsJson.hashCode()
            result = result * 37 + radius.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The JSON text goes through sanitize before it is joined into the printed form.
        result += """agsJson=${sanitize(agsJson)}"""
        result += """radius=${radius}"""
        return result.joinToString(prefix = "BufferGeometryRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        agsJson: String = this.agsJson,
        radius: Double = this.radius,
        unknownFields: ByteString = this.unknownFields
    ): BufferGeometryRequest = BufferGeometryRequest(agsJson, radius, unknownFields)

    companion object : ProtoAdapter<BufferGeometryRequest>(
        FieldEncoding.LENGTH_DELIMITED, BufferGeometryRequest::class, "type.googleapis.com/mobile.BufferGeometryRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<BufferGeometryRequest> = this

        override fun encodedSize(value: BufferGeometryRequest): Int {
            var size = value.unknownFields.size
            if (value.agsJson != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.agsJson)
            // The check uses Double.equals rather than ==. As a result, -0.0 counts as different
            // from 0.0 and is written, and NaN is written too. Only a positive 0.0 is left out. A
            // written radius always costs 1 tag byte + 8 bytes = 9.
            if (!value.radius.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.radius)
            return size
        }

        override fun encode(writer: ProtoWriter, value: BufferGeometryRequest) {
            if (value.agsJson != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.agsJson)
            if (!value.radius.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.radius)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: BufferGeometryRequest) {
            writer.writeBytes(value.unknownFields)
            // The radius, the higher tag, is written first so that it follows agsJson in the final
            // bytes.
            if (!value.radius.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.radius)
            if (value.agsJson != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.agsJson)
        }

        override fun decode(reader: ProtoReader): BufferGeometryRequest {
            var agsJson: String = ""
            // If the input holds no tag 2, radius stays 0.0. If it holds no tag 1, agsJson stays
            // empty.
            var radius: Double = 0.0
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> agsJson = ProtoAdapter.STRING.decode(reader)
                    // A repeated tag replaces the earlier value, so the last radius read wins.
                    2 -> radius = ProtoAdapter.DOUBLE.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return BufferGeometryRequest(
                agsJson = agsJson,
                radius = radius,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: BufferGeometryRequest): BufferGeometryRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
