/*
 * Holds a card text as a proto3 message: text (tag 1), weight (tag 2, a FontWeight enum) and style
 * (tag 3). None of them is nullable; the defaults are an empty string and
 * PB_FONT_WEIGHT_UNSPECIFIED. A default is never written, and it is what decode gives back when a
 * field is missing, so an empty text and a missing one cannot be told apart. The companion object
 * is the ProtoAdapter, and its encodedSize, encode overloads and decode must use the same tags and
 * the same default checks.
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
 * A text on a card, its weight and a style name.
 */
class CardLabel(
    val text: String = "",
    val weight: FontWeight = FontWeight.PB_FONT_WEIGHT_UNSPECIFIED,
    val style: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CardLabel, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CardLabel) return false
        // Unknown fields take part, so labels that differ only in unread bytes, such as a weight
        // this class does not know, are not equal.
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (weight != other.weight) return false
        if (style != other.style) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class with 0 meaning not computed, so a label whose hash
        // is 0 is worked out again on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + weight.hashCode()
            result = result * 37 + style.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Every field is printed, defaults included: CardLabel(text = "A") prints text=A, then the
        // default weight, then style= with nothing after it.
        result += """text=${sanitize(text)}"""
        result += """weight=${weight}"""
        result += """style=${sanitize(style)}"""
        return result.joinToString(prefix = "CardLabel{", separator = ", ", postfix = "}")
    }

    fun copy(
        text: String = this.text,
        weight: FontWeight = this.weight,
        style: String = this.style,
        unknownFields: ByteString = this.unknownFields
    ): CardLabel = CardLabel(text, weight, style, unknownFields)

    companion object : ProtoAdapter<CardLabel>(
        FieldEncoding.LENGTH_DELIMITED, CardLabel::class, "type.googleapis.com/mobile.CardLabel", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CardLabel> = this

        override fun encodedSize(value: CardLabel): Int {
            var size = value.unknownFields.size
            // Defaults cost nothing. CardLabel(text = "A") sizes as one tag byte, one length byte
            // and one text byte, 3 in all.
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            if (value.weight != FontWeight.PB_FONT_WEIGHT_UNSPECIFIED) size += FontWeight.ADAPTER.encodedSizeWithTag(2, value.weight)
            if (value.style != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.style)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CardLabel) {
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            if (value.weight != FontWeight.PB_FONT_WEIGHT_UNSPECIFIED) FontWeight.ADAPTER.encodeWithTag(writer, 2, value.weight)
            if (value.style != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.style)
            // Unknown fields follow the known ones, so a weight value kept as unknown in decode is
            // written back with its tag and value.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CardLabel) {
            writer.writeBytes(value.unknownFields)
            if (value.style != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.style)
            if (value.weight != FontWeight.PB_FONT_WEIGHT_UNSPECIFIED) FontWeight.ADAPTER.encodeWithTag(writer, 2, value.weight)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        }

        override fun decode(reader: ProtoReader): CardLabel {
            var text: String = ""
            var weight: FontWeight = FontWeight.PB_FONT_WEIGHT_UNSPECIFIED
            var style: String = ""
            val token = reader.beginMessage()
            while (true) {
                // nextTag gives -1 at the end of the message. For each known tag the last value
                // read wins, and any other tag is kept in the unknown fields.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> text = ProtoAdapter.STRING.decode(reader)
                    // A weight value with no FontWeight constant does not fail the read. It is
                    // stored as an unknown varint under tag 2, and weight keeps the value it had
                    // so far: UNSPECIFIED unless an earlier tag 2 was read.
                    2 -> try {
                        weight = FontWeight.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    3 -> style = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return CardLabel(
                text = text,
                weight = weight,
                style = style,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CardLabel): CardLabel = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
