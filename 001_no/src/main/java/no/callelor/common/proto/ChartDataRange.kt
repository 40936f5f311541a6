/*
 * Holds the start and end of one chart axis as two proto3 doubles in an immutable Wire message,
 * with its adapter in the companion. Each bound is written only when it differs from 0.0. decode
 * starts both bounds at 0.0, so a bound at zero takes no bytes and still comes back unchanged.
 * Nothing checks that start is below end: any pair, including equal or reversed bounds, encodes
 * and decodes as given.
 */
package no.callelor.common.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A range of a chart axis; time ranges are in epoch seconds.
 */
class ChartDataRange(
    val start: Double = 0.0,
    val end: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChartDataRange, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder; use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChartDataRange) return false
        // Unknown bytes count toward equality as well as the two bounds.
        if (unknownFields != other.unknownFields) return false
        if (start != other.start) return false
        if (end != other.end) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each bound folds in as result * 37 plus its Double hash, and the result is cached in
            // super.hashCode.
            result = result * 37 + start.hashCode()
            result = result * 37 + end.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both bounds are always printed, so a default range shows ChartDataRange{start=0.0,
        // end=0.0}.
        result += """start=${start}"""
        result += """end=${end}"""
        return result.joinToString(prefix = "ChartDataRange{", separator = ", ", postfix = "}")
    }

    fun copy(
        start: Double = this.start,
        end: Double = this.end,
        unknownFields: ByteString = this.unknownFields
    ): ChartDataRange = ChartDataRange(start, end, unknownFields)

    companion object : ProtoAdapter<ChartDataRange>(
        FieldEncoding.LENGTH_DELIMITED, ChartDataRange::class, "type.googleapis.com/mobile.ChartDataRange", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ChartDataRange> = this

        override fun encodedSize(value: ChartDataRange): Int {
            var size = value.unknownFields.size
            // Each written bound costs 9 bytes, a tag byte plus the 8-byte double. start 10.0 and
            // end 20.0 give 18, plus any unknown bytes. -0.0 is not equal to 0.0 here, so it is
            // counted and written.
            if (!value.start.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.start)
            if (!value.end.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.end)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ChartDataRange) {
            // This must write exactly what encodedSize counted, because a parent has already
            // written that size as the length prefix.
            if (!value.start.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.start)
            if (!value.end.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.end)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ChartDataRange) {
            writer.writeBytes(value.unknownFields)
            // end comes before start because the reverse writer fills backwards.
            if (!value.end.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.end)
            if (!value.start.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.start)
        }

        override fun decode(reader: ProtoReader): ChartDataRange {
            var start: Double = 0.0
            var end: Double = 0.0
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag overwrites the earlier bound, so the last record wins.
                    1 -> start = ProtoAdapter.DOUBLE.decode(reader)
                    2 -> end = ProtoAdapter.DOUBLE.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // A bound whose tag never arrived stays 0.0, which is the same value the encoder
            // skipped.
            return ChartDataRange(
                start = start,
                end = end,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ChartDataRange): ChartDataRange = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
