/*
 * Holds a distance and an elevation as two doubles in a proto3 message, read and written by its
 * companion adapter. Each double travels as a fixed 64-bit field and is left out when it is
 * exactly 0.0. So a point with both values at zero encodes as no known bytes and decodes back to
 * the same zeros. The size count and both encoders share the same zero tests, which keeps the
 * counted and written lengths equal.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Terrain elevation at a distance along a geometry (metres).
 */
class ElevationPoint(
    val distance: Double = 0.0,
    val elevation: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ElevationPoint, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed point is made with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ElevationPoint) return false
        if (unknownFields != other.unknownFields) return false
        if (distance != other.distance) return false
        if (elevation != other.elevation) return false
        return true
    }

    /**
     * Each double contributes its own hash to the 37-multiplier chain, and the result is cached
     * once it is non-zero.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + distance.hashCode()
            result = result * 37 + elevation.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """distance=${distance}"""
        result += """elevation=${elevation}"""
        return result.joinToString(prefix = "ElevationPoint{", separator = ", ", postfix = "}")
    }

    fun copy(
        distance: Double = this.distance,
        elevation: Double = this.elevation,
        unknownFields: ByteString = this.unknownFields
    ): ElevationPoint = ElevationPoint(distance, elevation, unknownFields)

    companion object : ProtoAdapter<ElevationPoint>(
        FieldEncoding.LENGTH_DELIMITED, ElevationPoint::class, "type.googleapis.com/mobile.ElevationPoint", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ElevationPoint> = this

        override fun encodedSize(value: ElevationPoint): Int {
            var size = value.unknownFields.size
            // equals on a Double compares bit patterns, so -0.0 counts as non-zero and is written
            // with its sign, while 0.0 is skipped. A written double costs 9 bytes, one tag key and
            // eight value bytes, so a point with both fields set counts 18 bytes plus its unknown
            // fields.
            if (!value.distance.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.distance)
            if (!value.elevation.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.elevation)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ElevationPoint) {
            if (!value.distance.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.distance)
            if (!value.elevation.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.elevation)
            // Unknown fields are written after both doubles.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ElevationPoint) {
            writer.writeBytes(value.unknownFields)
            if (!value.elevation.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.elevation)
            if (!value.distance.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.distance)
        }

        override fun decode(reader: ProtoReader): ElevationPoint {
            var distance: Double = 0.0
            var elevation: Double = 0.0
            val token = reader.beginMessage()
            while (true) {
                // -1 ends the loop at the end of this message. A repeated tag keeps the last
                // double read.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> distance = ProtoAdapter.DOUBLE.decode(reader)
                    2 -> elevation = ProtoAdapter.DOUBLE.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // A missing field decodes as 0.0, the same as one sent as zero.
            return ElevationPoint(
                distance = distance,
                elevation = elevation,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ElevationPoint): ElevationPoint = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
