/*
 * Models one table cell whose content may be a flag, a list cell, a text cell or an icon cell, in
 * an immutable Wire message with a companion adapter. Every field is nullable and is written only
 * when non-null, so the flag keeps false apart from unset. Nothing here enforces that only one
 * field is set. Each non-null field is sized, encoded and decoded on its own, and a decoded cell
 * holds whatever tags arrived. redact passes the three nested cells through their own adapters'
 * redact, keeps the flag as it is, and clears unknownFields.
 */
package no.callelor.common.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * A table cell: a flag, a list, text or an icon, whichever is set.
 */
class DataCell(
    val flag: Boolean? = null,
    val list: ListCell? = null,
    val text: TextCell? = null,
    val icon: IconCell? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DataCell, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder; copy derives a changed cell.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DataCell) return false
        if (unknownFields != other.unknownFields) return false
        // Fields compare by presence and value, so a null flag and a false flag make unequal
        // cells.
        if (flag != other.flag) return false
        if (list != other.list) return false
        if (text != other.text) return false
        if (icon != other.icon) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field adds 0, while true and false add their own Boolean hashes. The sum is
            // cached in super.hashCode.
            result = result * 37 + (flag?.hashCode() ?: 0)
            result = result * 37 + (list?.hashCode() ?: 0)
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + (icon?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the fields that are set are printed, so an empty cell prints as DataCell{}.
        if (flag != null) result += """flag=${flag}"""
        if (list != null) result += """list=${list}"""
        if (text != null) result += """text=${text}"""
        if (icon != null) result += """icon=${icon}"""
        return result.joinToString(prefix = "DataCell{", separator = ", ", postfix = "}")
    }

    fun copy(
        flag: Boolean? = this.flag,
        list: ListCell? = this.list,
        text: TextCell? = this.text,
        icon: IconCell? = this.icon,
        unknownFields: ByteString = this.unknownFields
    ): DataCell = DataCell(flag, list, text, icon, unknownFields)

    companion object : ProtoAdapter<DataCell>(
        FieldEncoding.LENGTH_DELIMITED, DataCell::class, "type.googleapis.com/mobile.DataCell", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<DataCell> = this

        override fun encodedSize(value: DataCell): Int {
            var size = value.unknownFields.size
            // A present flag costs 2 bytes, a tag byte and a one-byte varint, and that includes
            // false.
            if (value.flag != null) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.flag)
            // A nested cell costs a tag byte, a varint length and the body size reported by its
            // own adapter.
            if (value.list != null) size += ListCell.ADAPTER.encodedSizeWithTag(2, value.list)
            if (value.text != null) size += TextCell.ADAPTER.encodedSizeWithTag(3, value.text)
            if (value.icon != null) size += IconCell.ADAPTER.encodedSizeWithTag(4, value.icon)
            return size
        }

        override fun encode(writer: ProtoWriter, value: DataCell) {
            // The presence checks here must match encodedSize, because a parent writes that size
            // as the length prefix.
            if (value.flag != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.flag)
            if (value.list != null) ListCell.ADAPTER.encodeWithTag(writer, 2, value.list)
            if (value.text != null) TextCell.ADAPTER.encodeWithTag(writer, 3, value.text)
            if (value.icon != null) IconCell.ADAPTER.encodeWithTag(writer, 4, value.icon)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: DataCell) {
            writer.writeBytes(value.unknownFields)
            // Same presence checks as the forward encoder, applied from tag 4 down to tag 1.
            if (value.icon != null) IconCell.ADAPTER.encodeWithTag(writer, 4, value.icon)
            if (value.text != null) TextCell.ADAPTER.encodeWithTag(writer, 3, value.text)
            if (value.list != null) ListCell.ADAPTER.encodeWithTag(writer, 2, value.list)
            if (value.flag != null) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.flag)
        }

        override fun decode(reader: ProtoReader): DataCell {
            var flag: Boolean? = null
            var list: ListCell? = null
            var text: TextCell? = null
            var icon: IconCell? = null
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If a tag repeats, the later record replaces the earlier one instead of
                    // merging, so the last one on the wire wins.
                    1 -> flag = ProtoAdapter.BOOL.decode(reader)
                    2 -> list = ListCell.ADAPTER.decode(reader)
                    3 -> text = TextCell.ADAPTER.decode(reader)
                    4 -> icon = IconCell.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Fields whose tags never arrived stay null, so an empty record decodes to a cell with
            // nothing set.
            return DataCell(
                flag = flag,
                list = list,
                text = text,
                icon = icon,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: DataCell): DataCell = value.copy(
            list = value.list?.let(ListCell.ADAPTER::redact),
    text = value.text?.let(TextCell.ADAPTER::redact),
    icon = value.icon?.let(IconCell.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
