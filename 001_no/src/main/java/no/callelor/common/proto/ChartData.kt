/*
 * Carries a chart's optional time and value ranges and its list of points in an immutable Wire
 * message with its own protobuf adapter. The two ranges are nested messages under tags 1 and 2.
 * Each is written only when non-null, so an absent range decodes back as null rather than as a
 * zero range. Points go under tag 3 in list order. encodedSize, both encode methods and decode
 * must agree on tags and presence checks, because a parent writes the computed size as this
 * message's length prefix. redact rebuilds the message with redacted ranges and points and no
 * unknown fields.
 */
package no.callelor.common.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * A line chart: the time and value ranges and the points.
 */
class ChartData(
    val timeRange: ChartDataRange? = null,
    val valueRange: ChartDataRange? = null,
    points: List<ChartDataPoint> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChartData, Nothing>(ADAPTER, unknownFields) {
    /**
     * A read-only view, so a decoded chart keeps no handle on decode's mutable list.
     */
    val points: List<ChartDataPoint> = immutableCopyOf("points", points)

    /**
     * There is no builder; copy is the way to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChartData) return false
        // Unknown bytes are compared too. Two charts that agree on every known field are unequal
        // if their unrecognized fields differ.
        if (unknownFields != other.unknownFields) return false
        if (timeRange != other.timeRange) return false
        if (valueRange != other.valueRange) return false
        if (points != other.points) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 plus its hash, and a null range adds 0. Caching
            // the sum in super.hashCode is sound because every field is a val holding an immutable
            // value.
            result = result * 37 + (timeRange?.hashCode() ?: 0)
            result = result * 37 + (valueRange?.hashCode() ?: 0)
            result = result * 37 + points.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null ranges and an empty point list are omitted, so a default chart prints as
        // ChartData{}.
        if (timeRange != null) result += """timeRange=${timeRange}"""
        if (valueRange != null) result += """valueRange=${valueRange}"""
        if (points.isNotEmpty()) result += """points=${points}"""
        return result.joinToString(prefix = "ChartData{", separator = ", ", postfix = "}")
    }

    fun copy(
        timeRange: ChartDataRange? = this.timeRange,
        valueRange: ChartDataRange? = this.valueRange,
        points: List<ChartDataPoint> = this.points,
        unknownFields: ByteString = this.unknownFields
    ): ChartData = ChartData(timeRange, valueRange, points, unknownFields)

    companion object : ProtoAdapter<ChartData>(
        FieldEncoding.LENGTH_DELIMITED, ChartData::class, "type.googleapis.com/mobile.ChartData", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ChartData> = this

        override fun encodedSize(value: ChartData): Int {
            var size = value.unknownFields.size
            // These null checks mirror the ones in both encode methods. Counting a field that
            // isn't written would corrupt the length prefix a parent writes.
            if (value.timeRange != null) size += ChartDataRange.ADAPTER.encodedSizeWithTag(1, value.timeRange)
            if (value.valueRange != null) size += ChartDataRange.ADAPTER.encodedSizeWithTag(2, value.valueRange)
            size += ChartDataPoint.ADAPTER.asRepeated().encodedSizeWithTag(3, value.points)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ChartData) {
            if (value.timeRange != null) ChartDataRange.ADAPTER.encodeWithTag(writer, 1, value.timeRange)
            if (value.valueRange != null) ChartDataRange.ADAPTER.encodeWithTag(writer, 2, value.valueRange)
            // An empty list writes nothing, so decoding gives back an empty list, never null.
            ChartDataPoint.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.points)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ChartData) {
            // Unknown fields are written first so that, read forward, they end up after tag 1,
            // which matches the forward encoder's layout.
            writer.writeBytes(value.unknownFields)
            ChartDataPoint.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.points)
            if (value.valueRange != null) ChartDataRange.ADAPTER.encodeWithTag(writer, 2, value.valueRange)
            if (value.timeRange != null) ChartDataRange.ADAPTER.encodeWithTag(writer, 1, value.timeRange)
        }

        override fun decode(reader: ProtoReader): ChartData {
            var timeRange: ChartDataRange? = null
            var valueRange: ChartDataRange? = null
            val points = mutableListOf<ChartDataPoint>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag 1 replaces the earlier range instead of merging into it, so
                    // the last one on the wire wins.
                    1 -> timeRange = ChartDataRange.ADAPTER.decode(reader)
                    2 -> valueRange = ChartDataRange.ADAPTER.decode(reader)
                    // Each tag-3 record appends one point, keeping wire order.
                    3 -> points.add(ChartDataPoint.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // This runs after nextTag returns -1. endMessageAndGetUnknownFields closes the scope
            // that beginMessage opened, using the same token, and returns the skipped bytes.
            return ChartData(
                timeRange = timeRange,
                valueRange = valueRange,
                points = points,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ChartData): ChartData = value.copy(
            timeRange = value.timeRange?.let(ChartDataRange.ADAPTER::redact),
    valueRange = value.valueRange?.let(ChartDataRange.ADAPTER::redact),
    points = value.points.redactElements(ChartDataPoint.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
