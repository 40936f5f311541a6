/*
 * Describes a table as a title, a list of header cells and a list of rows, stored in an immutable
 * Wire message with a companion adapter. The header reuses DataCell and each row is a DataRow, so
 * encoding a table recurses through those adapters down to individual cells. Header cells go under
 * tag 2 and rows under tag 3. Records of both tags may interleave on the wire; decode sorts them
 * into the right list by tag and keeps the order within each list. Nothing ties the number of
 * header cells to the number of cells in a row.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A table the server lays out: a title, the header cells and the rows.
 */
class DataTable(
    val title: String = "",
    header: List<DataCell> = emptyList(),
    rows: List<DataRow> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DataTable, Nothing>(ADAPTER, unknownFields) {
    /**
     * A read-only list, so the table doesn't expose decode's mutable header list.
     */
    val header: List<DataCell> = immutableCopyOf("header", header)

    /**
     * Also read-only, for the same reason as the header.
     */
    val rows: List<DataRow> = immutableCopyOf("rows", rows)

    /**
     * There is no builder; copy derives a changed table.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataTable) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        // Both lists compare element by element and in order, so reordered rows make an unequal
        // table.
        if (header != other.header) return false
        if (rows != other.rows) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The title, header and rows fold in as result * 37 plus each hash, and the result is
            // cached in super.hashCode.
            result = result * 37 + title.hashCode()
            result = result * 37 + header.hashCode()
            result = result * 37 + rows.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The title is always printed, even when empty, after passing through sanitize.
        result += """title=${sanitize(title)}"""
        if (header.isNotEmpty()) result += """header=${header}"""
        if (rows.isNotEmpty()) result += """rows=${rows}"""
        return result.joinToString(prefix = "DataTable{", separator = ", ", postfix = "}")
    }

    fun copy(
        title: String = this.title,
        header: List<DataCell> = this.header,
        rows: List<DataRow> = this.rows,
        unknownFields: ByteString = this.unknownFields
    ): DataTable = DataTable(title, header, rows, unknownFields)

    companion object : ProtoAdapter<DataTable>(
        FieldEncoding.LENGTH_DELIMITED, DataTable::class, "type.googleapis.com/mobile.DataTable", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<DataTable> = this

        /** The same adapter under the name some callers use. */
        val adapter: ProtoAdapter<DataTable> get() = this

        override fun encodedSize(value: DataTable): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            // For example, a table with an empty title, no header and one row named "A" with no
            // cells costs 5 bytes. The row body is 1 + 1 + 1 = 3, and the table adds a tag byte
            // and a length byte around it.
            size += DataCell.ADAPTER.asRepeated().encodedSizeWithTag(2, value.header)
            size += DataRow.ADAPTER.asRepeated().encodedSizeWithTag(3, value.rows)
            return size
        }

        override fun encode(writer: ProtoWriter, value: DataTable) {
            // The empty-title check and the list order must match encodedSize, because a parent
            // uses that size as the length prefix.
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            DataCell.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.header)
            DataRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.rows)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: DataTable) {
            writer.writeBytes(value.unknownFields)
            // Rows go first and the title last because the reverse writer fills backwards.
            DataRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.rows)
            DataCell.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.header)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        override fun decode(reader: ProtoReader): DataTable {
            var title: String = ""
            val header = mutableListOf<DataCell>()
            val rows = mutableListOf<DataRow>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> title = ProtoAdapter.STRING.decode(reader)
                    // Each tag-2 record appends one header cell.
                    2 -> header.add(DataCell.ADAPTER.decode(reader))
                    // Each tag-3 record appends one row. Interleaved tags 2 and 3 still land in
                    // their own lists in arrival order.
                    3 -> rows.add(DataRow.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields closes the scope opened with the same token and
            // returns the bytes under unrecognized tags.
            return DataTable(
                title = title,
                header = header,
                rows = rows,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: DataTable): DataTable = value.copy(
            header = value.header.redactElements(DataCell.ADAPTER),
    rows = value.rows.redactElements(DataRow.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        // Message is Serializable, and this pins the serialized form's version.
        private const val serialVersionUID: Long = 0L
    }
}
