/*
 * Holds a text with its FontWeight as an immutable protobuf message, along with the Wire adapter
 * that sizes, writes, reads and redacts it. The text is skipped when empty and the weight when it
 * is PB_FONT_WEIGHT_UNSPECIFIED, which are the same values decode starts from. A weight number
 * that FontWeight does not list is not dropped. Decode files it under unknownFields and the
 * encoders write it back out, so the number survives a round trip.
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
 * A text and its weight.
 */
class StyledText(
    val text: String = "",
    val fontWeight: FontWeight = FontWeight.PB_FONT_WEIGHT_UNSPECIFIED,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<StyledText, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StyledText) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (fontWeight != other.fontWeight) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            // Enum hashCode is identity based on the JVM, so this hash can differ between
            // processes even for equal values.
            result = result * 37 + fontWeight.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """text=${sanitize(text)}"""
        // The weight is shown by its enum name, without sanitize.
        result += """fontWeight=${fontWeight}"""
        return result.joinToString(prefix = "StyledText{", separator = ", ", postfix = "}")
    }

    fun copy(
        text: String = this.text,
        fontWeight: FontWeight = this.fontWeight,
        unknownFields: ByteString = this.unknownFields
    ): StyledText = StyledText(text, fontWeight, unknownFields)

    companion object : ProtoAdapter<StyledText>(
        FieldEncoding.LENGTH_DELIMITED, StyledText::class, "type.googleapis.com/mobile.StyledText", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<StyledText> = this

        override fun encodedSize(value: StyledText): Int {
            var size = value.unknownFields.size
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            // A known weight costs a key byte and a varint of its value: PB_FONT_WEIGHT_BOLD (3)
            // adds 2 bytes.
            if (value.fontWeight != FontWeight.PB_FONT_WEIGHT_UNSPECIFIED) size += FontWeight.ADAPTER.encodedSizeWithTag(2, value.fontWeight)
            return size
        }

        override fun encode(writer: ProtoWriter, value: StyledText) {
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            if (value.fontWeight != FontWeight.PB_FONT_WEIGHT_UNSPECIFIED) FontWeight.ADAPTER.encodeWithTag(writer, 2, value.fontWeight)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: StyledText) {
            writer.writeBytes(value.unknownFields)
            if (value.fontWeight != FontWeight.PB_FONT_WEIGHT_UNSPECIFIED) FontWeight.ADAPTER.encodeWithTag(writer, 2, value.fontWeight)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        }

        // Starts both fields at the defaults the encoders skip, so an absent tag decodes to the
        // same value that produced no bytes.
        override fun decode(reader: ProtoReader): StyledText {
            var text: String = ""
            var fontWeight: FontWeight = FontWeight.PB_FONT_WEIGHT_UNSPECIFIED
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> text = ProtoAdapter.STRING.decode(reader)
                    // A weight value not listed in FontWeight makes the adapter throw
                    // EnumConstantNotFoundException instead of returning a constant.
                    2 -> try {
                        fontWeight = FontWeight.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // The raw number is kept as a tag 2 varint. For a value of 7, fontWeight
                        // keeps its previous value (PB_FONT_WEIGHT_UNSPECIFIED if none came
                        // earlier), so encode skips it, and the unknown bytes write 7 back out
                        // under tag 2.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    else -> reader.readUnknownField(tag)
                }
            }
            return StyledText(
                text = text,
                fontWeight = fontWeight,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: StyledText): StyledText = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
