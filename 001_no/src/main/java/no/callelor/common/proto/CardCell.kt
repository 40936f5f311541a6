/*
 * Holds one card cell as a protobuf message with two nullable fields: label (tag 1, a nested
 * CardLabel) and notion (tag 2, a string), plus any unknown fields read from the wire. The
 * companion object is the ProtoAdapter. Its encodedSize, both encode overloads and decode must
 * agree on the tags and on the rule that a field is written only when it is not null, so a change
 * to one field touches all four.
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
 * A cell of a card row: a label, or the key of a notion shown with its own icon.
 */
class CardCell(
    val label: CardLabel? = null,
    val notion: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CardCell, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder; a changed cell comes from copy, which keeps the unknown fields unless
     * it is given others.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CardCell) return false
        // Unknown fields count too, so two cells with the same label and notion but different
        // unread bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (label != other.label) return false
        if (notion != other.notion) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class, with 0 meaning not yet computed, so a cell whose
        // hash comes out as 0 is worked out again on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (label?.hashCode() ?: 0)
            result = result * 37 + (notion?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so CardCell(notion = "x") prints as CardCell{notion=x}.
        if (label != null) result += """label=${label}"""
        if (notion != null) result += """notion=${sanitize(notion)}"""
        return result.joinToString(prefix = "CardCell{", separator = ", ", postfix = "}")
    }

    fun copy(
        label: CardLabel? = this.label,
        notion: String? = this.notion,
        unknownFields: ByteString = this.unknownFields
    ): CardCell = CardCell(label, notion, unknownFields)

    companion object : ProtoAdapter<CardCell>(
        FieldEncoding.LENGTH_DELIMITED, CardCell::class, "type.googleapis.com/mobile.CardCell", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CardCell> = this

        override fun encodedSize(value: CardCell): Int {
            var size = value.unknownFields.size
            // A null field adds nothing, but an empty non-null notion still costs 2 bytes (its tag
            // and a zero length), so its presence survives a round trip.
            if (value.label != null) size += CardLabel.ADAPTER.encodedSizeWithTag(1, value.label)
            if (value.notion != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.notion)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CardCell) {
            if (value.label != null) CardLabel.ADAPTER.encodeWithTag(writer, 1, value.label)
            if (value.notion != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.notion)
            // Unknown fields go last, after the known tags, so bytes this class could not read are
            // written back as they came.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CardCell) {
            writer.writeBytes(value.unknownFields)
            if (value.notion != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.notion)
            if (value.label != null) CardLabel.ADAPTER.encodeWithTag(writer, 1, value.label)
        }

        override fun decode(reader: ProtoReader): CardCell {
            var label: CardLabel? = null
            var notion: String? = null
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 at the end of this message. If tag 1 or 2 appears twice, only
                // the last value read is kept, and any other tag is kept as an unknown field.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> label = CardLabel.ADAPTER.decode(reader)
                    2 -> notion = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return CardCell(
                label = label,
                notion = notion,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CardCell): CardCell = value.copy(
            label = value.label?.let(CardLabel.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
