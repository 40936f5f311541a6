/*
 * Holds a title and an optional measurement chart as a proto3 message, and converts it to and from
 * the protobuf wire format through the Wire library. The class stores the values and provides
 * value equality, a cached hash and a readable string. The companion ADAPTER does all sizing,
 * writing and reading: decode builds a new instance from the reader, and the two encode paths read
 * its fields back. Bytes for tags it does not recognise are kept in unknownFields and written out
 * again after the known fields.
 */
package no.callelor.feltlogger.keyfigures

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import no.callelor.common.charts.MeasurementChart
import okio.ByteString

class KeyFiguresDetailMeasurement(
    val title: String = "",
    val measurementChart: MeasurementChart? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<KeyFiguresDetailMeasurement, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder, so new values come only from the constructor; changing a field means
     * calling it again with every value.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KeyFiguresDetailMeasurement) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (measurementChart != other.measurementChart) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in super.hashCode, where 0 means not yet computed, so a message
        // whose hash really is 0 recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + (measurementChart?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String =
        mutableListOf<String>().apply {
            // The title is always listed, even when empty, while the chart appears only when set.
            add("title=${sanitize(title)}")
            if (measurementChart != null) add("measurementChart=$measurementChart")
        }.joinToString(", ", "PBKeyFiguresDetailMeasurement{", "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<KeyFiguresDetailMeasurement> =
            object :
                ProtoAdapter<KeyFiguresDetailMeasurement>(FieldEncoding.LENGTH_DELIMITED,
                    KeyFiguresDetailMeasurement::class, "type.googleapis.com/mobile.PBKeyFiguresDetailMeasurement",
                    Syntax.PROTO_3, null, "mobile_viewmodels.proto") {
                override fun encodedSize(value: KeyFiguresDetailMeasurement): Int {
                    var size = value.unknownFields.size
                    // Proto3 leaves out default values, so an empty title adds nothing, while
                    // "abc" adds 5 bytes: one key byte, one length byte and three characters. This
                    // test must match the ones in both encode methods, or the length prefix a
                    // parent writes would not match the bytes that follow.
                    if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                    if (value.measurementChart != null) size += MeasurementChart.ADAPTER.encodedSizeWithTag(2, value.measurementChart)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: KeyFiguresDetailMeasurement) {
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                    if (value.measurementChart != null) MeasurementChart.ADAPTER.encodeWithTag(writer, 2, value.measurementChart)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so this method writes unknown
                // fields first and then tags in descending order, and the output comes out
                // ascending like the forward encoder's.
                override fun encode(writer: ReverseProtoWriter, value: KeyFiguresDetailMeasurement) {
                    writer.writeBytes(value.unknownFields)
                    if (value.measurementChart != null) MeasurementChart.ADAPTER.encodeWithTag(writer, 2, value.measurementChart)
                    if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                }

                override fun decode(reader: ProtoReader): KeyFiguresDetailMeasurement {
                    var title: String = ""
                    var measurementChart: MeasurementChart? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            // If a tag appears twice, the later value replaces the earlier one
                            // rather than merging with it, and a missing tag leaves the default
                            // set above.
                            1 -> title = ProtoAdapter.STRING.decode(reader)
                            2 -> measurementChart = MeasurementChart.ADAPTER.decode(reader)
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return KeyFiguresDetailMeasurement(
                        title = title,
                        measurementChart = measurementChart,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Returns the instance unchanged, so redacted output still shows the title and the
                // chart.
                override fun redact(value: KeyFiguresDetailMeasurement): KeyFiguresDetailMeasurement = value
            }

        private const val serialVersionUID: Long = 0L
    }
}
