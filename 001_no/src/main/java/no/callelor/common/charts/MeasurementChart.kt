/*
 * Holds a chart as an immutable proto3 message: a list of MeasuredValue entries under tag 1 and a
 * legend flag under tag 2, with unknown fields kept as raw bytes. The companion adapter hands each
 * entry to MeasuredValue.ADAPTER, so a chart's bytes are one length-delimited tag-1 record per
 * entry, then the flag when it is true. An empty list and a false flag add nothing.
 */
package no.callelor.common.charts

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
 * A chart of measured values.
 */
class MeasurementChart(
    values: List<MeasuredValue> = emptyList(),
    val showLegend: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MeasurementChart, Nothing>(ADAPTER, unknownFields) {
    /**
     * immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do not
     * show through and the cached hash stays valid; a null element is rejected, with "values"
     * named in the message.
     */
    val values: List<MeasuredValue> = immutableCopyOf("values", values)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MeasurementChart) return false
        if (unknownFields != other.unknownFields) return false
        // List equality goes element by element through MeasuredValue.equals, and order counts.
        if (values != other.values) return false
        if (showLegend != other.showLegend) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + values.hashCode()
            result = result * 37 + showLegend.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text entirely, while the flag always appears.
        if (values.isNotEmpty()) result += """values=${values}"""
        result += """showLegend=${showLegend}"""
        return result.joinToString(prefix = "MeasurementChart{", separator = ", ", postfix = "}")
    }

    fun copy(
        values: List<MeasuredValue> = this.values,
        showLegend: Boolean = this.showLegend,
        unknownFields: ByteString = this.unknownFields
    ): MeasurementChart = MeasurementChart(values, showLegend, unknownFields)

    companion object : ProtoAdapter<MeasurementChart>(
        FieldEncoding.LENGTH_DELIMITED, MeasurementChart::class, "type.googleapis.com/mobile.MeasurementChart", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MeasurementChart> = this

        override fun encodedSize(value: MeasurementChart): Int {
            var size = value.unknownFields.size
            // asRepeated adds one tagged, length-prefixed record per entry: two entries of 13
            // bytes each cost (1 + 1 + 13) × 2 = 30 bytes, and an empty list adds 0. A true flag
            // adds 2 more.
            size += MeasuredValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.values)
            if (value.showLegend) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.showLegend)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MeasurementChart) {
            MeasuredValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
            if (value.showLegend) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.showLegend)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MeasurementChart) {
            writer.writeBytes(value.unknownFields)
            if (value.showLegend) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.showLegend)
            MeasuredValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
        }

        // Each tag-1 record appends one entry, so entries come back in the order read, even when a
        // tag-2 record sits between them.
        override fun decode(reader: ProtoReader): MeasurementChart {
            val values = mutableListOf<MeasuredValue>()
            var showLegend: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> values.add(MeasuredValue.ADAPTER.decode(reader))
                    2 -> showLegend = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // values is still a mutable list here; the constructor's immutableCopyOf turns it into
            // the unmodifiable copy the chart keeps.
            return MeasurementChart(
                values = values,
                showLegend = showLegend,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MeasurementChart): MeasurementChart = value.copy(
            values = value.values.redactElements(MeasuredValue.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        // Compiles to a static field on MeasurementChart, where Java serialization reads it.
        private const val serialVersionUID: Long = 0L
    }
}
