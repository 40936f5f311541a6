/*
 * Holds a titled table as an immutable protobuf message, with the DataTable kept as an optional
 * nested message, along with its Wire adapter. Encoding leaves out an empty title and a null
 * table. Decode returns those same defaults when a tag is absent, so both survive a round trip
 * unchanged. The table's own sizing, encoding, decoding and redaction go through
 * DataTable.ADAPTER, while unknown tags are kept here as raw bytes.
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
 * A titled table of a measuring ticket.
 */
class TableSection(
    val title: String = "",
    val table: DataTable? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TableSection, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TableSection) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        // The nested table is compared by its own equals, and two null tables are equal.
        if (table != other.table) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            // A null table adds 0 before the next step; the result is cached in the base message
            // unless it comes out as 0.
            result = result * 37 + (table?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        // A null table is left out of the text, while the title is always shown.
        if (table != null) result += """table=${table}"""
        return result.joinToString(prefix = "TableSection{", separator = ", ", postfix = "}")
    }

    fun copy(
        title: String = this.title,
        table: DataTable? = this.table,
        unknownFields: ByteString = this.unknownFields
    ): TableSection = TableSection(title, table, unknownFields)

    /**
     * Returns the same reference as the table property, for callers that use a method call.
     */
    fun table(): DataTable? = table

    companion object : ProtoAdapter<TableSection>(
        FieldEncoding.LENGTH_DELIMITED, TableSection::class, "type.googleapis.com/mobile.TableSection", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<TableSection> = this

        /** The same adapter under the name some callers use. */
        val adapter: ProtoAdapter<TableSection> get() = this

        override fun encodedSize(value: TableSection): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            // A present table costs a key byte, a length varint and DataTable's size, so a table
            // that encodes to zero bytes still adds 2 and decodes as non-null.
            if (value.table != null) size += DataTable.ADAPTER.encodedSizeWithTag(2, value.table)
            return size
        }

        override fun encode(writer: ProtoWriter, value: TableSection) {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            if (value.table != null) DataTable.ADAPTER.encodeWithTag(writer, 2, value.table)
            // Unknown bytes follow the known fields, so tags this code does not read are passed on
            // unchanged.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: TableSection) {
            writer.writeBytes(value.unknownFields)
            if (value.table != null) DataTable.ADAPTER.encodeWithTag(writer, 2, value.table)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        override fun decode(reader: ProtoReader): TableSection {
            var title: String = ""
            var table: DataTable? = null
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> title = ProtoAdapter.STRING.decode(reader)
                    // A second tag 2 record replaces the earlier table rather than merging with
                    // it.
                    2 -> table = DataTable.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return TableSection(
                title = title,
                table = table,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: TableSection): TableSection = value.copy(
            table = value.table?.let(DataTable.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
