/*
 * Holds an ordered list of ListEntry messages as one protobuf table cell, together with its Wire
 * adapter. The repeated adapter writes each entry as its own tag 1 record. Decode reads them back
 * one record at a time into a list that keeps wire order. Unknown tags are stored as raw bytes,
 * written after the entries and compared in equals and hashCode.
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
 * A table cell holding a list.
 */
class ListCell(
    items: List<ListEntry> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListCell, Nothing>(ADAPTER, unknownFields) {
    /**
     * The field holds immutableCopyOf's result rather than the list passed in, such as the mutable
     * one decode builds.
     */
    val items: List<ListEntry> = immutableCopyOf("items", items)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListCell) return false
        if (unknownFields != other.unknownFields) return false
        // List equality compares entries pairwise in order, so the same entries in another order
        // make a different cell.
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text, giving ListCell{} for a cell with no entries.
        if (items.isNotEmpty()) result += """items=${items}"""
        return result.joinToString(prefix = "ListCell{", separator = ", ", postfix = "}")
    }

    fun copy(
        items: List<ListEntry> = this.items,
        unknownFields: ByteString = this.unknownFields
    ): ListCell = ListCell(items, unknownFields)

    companion object : ProtoAdapter<ListCell>(
        FieldEncoding.LENGTH_DELIMITED, ListCell::class, "type.googleapis.com/mobile.ListCell", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ListCell> = this

        override fun encodedSize(value: ListCell): Int {
            var size = value.unknownFields.size
            // An empty list adds no bytes; each entry adds a key byte, a length varint and its
            // encoded size, so two 5-byte entries add 7 + 7 = 14.
            size += ListEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ListCell) {
            ListEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ListCell) {
            writer.writeBytes(value.unknownFields)
            ListEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        }

        override fun decode(reader: ProtoReader): ListCell {
            val items = mutableListOf<ListEntry>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Every tag 1 record appends one entry, so entries arrive in the order they
                    // were written.
                    1 -> items.add(ListEntry.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return ListCell(
                items = items,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ListCell): ListCell = value.copy(
            items = value.items.redactElements(ListEntry.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
