/*
 * Holds one named chart value with its colour as an immutable proto3 message, and its companion
 * adapter encodes and decodes it: tag 1 is the name, tag 2 the value as a 64-bit double, tag 3 the
 * colour. Unrecognised tags are carried along as raw unknown bytes. Defaults (empty strings, 0.0)
 * are left out of the encoding, and decode restores them when a tag is absent.
 */
package no.callelor.common.charts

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
 * One measured value of a chart, with its colour.
 */
class MeasuredValue(
    val name: String = "",
    val value: Double = 0.0,
    val color: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MeasuredValue, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MeasuredValue) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (color != other.color) return false
        return true
    }

    /**
     * Cached like InfoCard's hash: computed once into the inherited hashCode field, with 0 meaning
     * not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + value.hashCode()
            result = result * 37 + color.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        // The number is printed as is; only the strings go through sanitize, as they alone can
        // hold separator characters.
        result += """value=${value}"""
        result += """color=${sanitize(color)}"""
        return result.joinToString(prefix = "MeasuredValue{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        value: Double = this.value,
        color: String = this.color,
        unknownFields: ByteString = this.unknownFields
    ): MeasuredValue = MeasuredValue(name, value, color, unknownFields)

    companion object : ProtoAdapter<MeasuredValue>(
        FieldEncoding.LENGTH_DELIMITED, MeasuredValue::class, "type.googleapis.com/mobile.MeasuredValue", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MeasuredValue> = this

        // equals(0.0) on a Double compares as Double.equals does, so 0.0 is skipped but -0.0 is
        // written. A written value costs 9 bytes, one tag byte and a fixed 8-byte double: name
        // "Q1" with 2.5 gives 4 + 9 = 13.
        override fun encodedSize(value: MeasuredValue): Int {
            var size = value.unknownFields.size
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            if (!value.value.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.value)
            if (value.color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.color)
            return size
        }

        // Makes the same three checks as encodedSize; the two must skip exactly the same fields,
        // or a nested value's length prefix will not match its bytes.
        override fun encode(writer: ProtoWriter, value: MeasuredValue) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            if (!value.value.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value)
            if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.color)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MeasuredValue) {
            // The unknown bytes go first so that, with the buffer filled from the end, they finish
            // after tag 1, as in the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.color)
            if (!value.value.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // An absent tag 2 leaves value at 0.0, so a value of zero and a value never sent decode
        // the same.
        override fun decode(reader: ProtoReader): MeasuredValue {
            var name: String = ""
            var value: Double = 0.0
            var color: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> name = ProtoAdapter.STRING.decode(reader)
                    2 -> value = ProtoAdapter.DOUBLE.decode(reader)
                    3 -> color = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields needs the token from beginMessage and returns the
            // bytes readUnknownField collected.
            return MeasuredValue(
                name = name,
                value = value,
                color = color,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MeasuredValue): MeasuredValue = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Compiles to a static field on MeasuredValue, where Java serialization reads it.
        private const val serialVersionUID: Long = 0L
    }
}
