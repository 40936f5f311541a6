/*
 * Holds the ordered cells of one card row in an immutable Wire message, and the companion adapter
 * converts it to and from protobuf bytes. The constructor freezes the cell list. The adapter
 * writes each cell under tag 1 through that cell's own adapter and reads the cells back in wire
 * order. Bytes under tags the decoder doesn't know are kept in unknownFields and written after the
 * cells on encode. redact drops those bytes and redacts every cell.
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
 * A row of a card.
 */
class CardRow(
    cells: List<CardCell> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CardRow, Nothing>(ADAPTER, unknownFields) {
    /**
     * decode passes in its mutable working list. immutableCopyOf makes the field read-only, so the
     * row can't change after its hash has been cached.
     */
    val cells: List<CardCell> = immutableCopyOf("cells", cells)

    /**
     * This type has no builder, so use copy to derive a changed row.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CardRow) return false
        // Unknown bytes take part in equality, so two rows with the same cells but different
        // unrecognized fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (cells != other.cells) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means it hasn't been computed yet. A hash that
        // really is 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + cells.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty cell list is left out, so a row with no cells prints as CardRow{}.
        if (cells.isNotEmpty()) result += """cells=${cells}"""
        return result.joinToString(prefix = "CardRow{", separator = ", ", postfix = "}")
    }

    fun copy(
        cells: List<CardCell> = this.cells,
        unknownFields: ByteString = this.unknownFields
    ): CardRow = CardRow(cells, unknownFields)

    companion object : ProtoAdapter<CardRow>(
        FieldEncoding.LENGTH_DELIMITED, CardRow::class, "type.googleapis.com/mobile.CardRow", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CardRow> = this

        override fun encodedSize(value: CardRow): Int {
            var size = value.unknownFields.size
            // This must match encode byte for byte, because a parent message writes this size as
            // the length prefix before the row's bytes. An empty list adds 0.
            size += CardCell.ADAPTER.asRepeated().encodedSizeWithTag(1, value.cells)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CardRow) {
            CardCell.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cells)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CardRow) {
            writer.writeBytes(value.unknownFields)
            CardCell.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cells)
        }

        override fun decode(reader: ProtoReader): CardRow {
            val cells = mutableListOf<CardCell>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag-1 record appends one cell, so cells keep their wire order and
                    // repeated records are all kept.
                    1 -> cells.add(CardCell.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return CardRow(
                cells = cells,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CardRow): CardRow = value.copy(
            cells = value.cells.redactElements(CardCell.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        // Message is Serializable, and this pins the serialized form's version.
        private const val serialVersionUID: Long = 0L
    }
}
