/*
 * Pairs a row name with its ordered data cells in an immutable Wire message; the companion adapter
 * writes the name under tag 1 and each cell under tag 2. The name follows proto3 rules: an empty
 * name is skipped on the wire, and decode starts from the empty string, so it reads back the same.
 * The cell list is frozen at construction and appended in wire order by decode. redact redacts the
 * cells one by one and drops unknown fields, while the name is kept.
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
 * A named table row.
 */
class DataRow(
    val name: String = "",
    cells: List<DataCell> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DataRow, Nothing>(ADAPTER, unknownFields) {
    /**
     * A read-only list, so a decoded row doesn't share decode's mutable list.
     */
    val cells: List<DataCell> = immutableCopyOf("cells", cells)

    /**
     * There is no builder; use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataRow) return false
        // Unknown bytes count toward equality, so rows that match on name and cells can still
        // differ.
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (cells != other.cells) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The name's and cells' hashes fold in as result * 37 plus each hash, and the result
            // is cached in super.hashCode.
            result = result * 37 + name.hashCode()
            result = result * 37 + cells.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The name is always printed, even when empty, and it passes through sanitize first.
        result += """name=${sanitize(name)}"""
        if (cells.isNotEmpty()) result += """cells=${cells}"""
        return result.joinToString(prefix = "DataRow{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        cells: List<DataCell> = this.cells,
        unknownFields: ByteString = this.unknownFields
    ): DataRow = DataRow(name, cells, unknownFields)

    companion object : ProtoAdapter<DataRow>(
        FieldEncoding.LENGTH_DELIMITED, DataRow::class, "type.googleapis.com/mobile.DataRow", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<DataRow> = this

        override fun encodedSize(value: DataRow): Int {
            var size = value.unknownFields.size
            // A name costs a tag byte, a varint length and its UTF-8 bytes, so "Row 1" adds 1 + 1
            // + 5 = 7. An empty name adds nothing.
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            // Each cell adds a tag byte, a length varint and its body size, and zero cells add
            // nothing.
            size += DataCell.ADAPTER.asRepeated().encodedSizeWithTag(2, value.cells)
            return size
        }

        override fun encode(writer: ProtoWriter, value: DataRow) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            DataCell.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.cells)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: DataRow) {
            writer.writeBytes(value.unknownFields)
            // Cells (tag 2) go before the name (tag 1) because the reverse writer fills backwards.
            DataCell.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.cells)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): DataRow {
            var name: String = ""
            val cells = mutableListOf<DataCell>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> name = ProtoAdapter.STRING.decode(reader)
                    // Each tag-2 record appends one cell, so duplicates and wire order are kept.
                    2 -> cells.add(DataCell.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // A name that never arrived stays as the empty string, which matches what the encoder
            // skipped.
            return DataRow(
                name = name,
                cells = cells,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: DataRow): DataRow = value.copy(
            cells = value.cells.redactElements(DataCell.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
