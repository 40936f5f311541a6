/*
 * Stores one chart point as three proto3 scalars, two doubles and a string, in an immutable Wire
 * message; the companion adapter handles size, encode and decode. Any field at its default (0.0,
 * or the empty string) is left off the wire. decode starts from those same defaults, so a default
 * field round-trips without taking any bytes. Unrecognized tags are carried in unknownFields and
 * written again after the known fields. redact keeps the three values and drops only those bytes.
 */
package no.callelor.common.proto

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
 * A chart point: its time (epoch seconds), value and label.
 */
class ChartDataPoint(
    val time: Double = 0.0,
    val value: Double = 0.0,
    val label: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChartDataPoint, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder; copy derives a changed point.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChartDataPoint) return false
        if (unknownFields != other.unknownFields) return false
        if (time != other.time) return false
        if (value != other.value) return false
        if (label != other.label) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The scalar hashes fold in as result * 37 plus each hash, after the unknown bytes'
            // hash, and the total is cached in super.hashCode.
            result = result * 37 + time.hashCode()
            result = result * 37 + value.hashCode()
            result = result * 37 + label.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The scalars are always printed, even at their defaults, unlike the nullable and list
        // fields of the other messages.
        result += """time=${time}"""
        result += """value=${value}"""
        // The label passes through sanitize before it is joined.
        result += """label=${sanitize(label)}"""
        return result.joinToString(prefix = "ChartDataPoint{", separator = ", ", postfix = "}")
    }

    fun copy(
        time: Double = this.time,
        value: Double = this.value,
        label: String = this.label,
        unknownFields: ByteString = this.unknownFields
    ): ChartDataPoint = ChartDataPoint(time, value, label, unknownFields)

    companion object : ProtoAdapter<ChartDataPoint>(
        FieldEncoding.LENGTH_DELIMITED, ChartDataPoint::class, "type.googleapis.com/mobile.ChartDataPoint", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ChartDataPoint> = this

        override fun encodedSize(value: ChartDataPoint): Int {
            var size = value.unknownFields.size
            // Calling equals on the Double, unlike ==, treats -0.0 as different from 0.0, so -0.0
            // is written and survives a round trip while 0.0 is skipped. For example, time 1.5
            // with value 0.0 and an empty label costs 9 bytes: one tag byte for field 1 as a
            // 64-bit value, plus 8 bytes for the double.
            if (!value.time.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.time)
            if (!value.value.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.value)
            // A string field costs a tag byte, a varint length and its UTF-8 bytes. A label "ab"
            // adds 1 + 1 + 2 = 4.
            if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.label)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ChartDataPoint) {
            // These skip checks must match encodedSize exactly, or a parent's length prefix won't
            // fit the bytes written.
            if (!value.time.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.time)
            if (!value.value.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.label)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ChartDataPoint) {
            writer.writeBytes(value.unknownFields)
            // Same checks as the forward encoder, applied in reverse tag order.
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.label)
            if (!value.value.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value)
            if (!value.time.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.time)
        }

        override fun decode(reader: ProtoReader): ChartDataPoint {
            var time: Double = 0.0
            var value: Double = 0.0
            var label: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag overwrites the earlier value, so the last one on the wire
                    // wins.
                    1 -> time = ProtoAdapter.DOUBLE.decode(reader)
                    2 -> value = ProtoAdapter.DOUBLE.decode(reader)
                    3 -> label = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Fields that never arrived keep their defaults, so a record of only unknown tags
            // decodes to a default point.
            return ChartDataPoint(
                time = time,
                value = value,
                label = label,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ChartDataPoint): ChartDataPoint = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
