/*
 * Holds one entry of a list cell as an immutable protobuf message of three strings, along with its
 * Wire adapter. The size and both encode methods drop any string equal to the empty string and
 * append the stored unknown bytes. Decode begins from empty strings and sets each of tags 1 to 3
 * it meets. ListCell writes and reads its entries through this adapter, one record per entry, and
 * redacts each entry with it.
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
 * One entry of a list cell: an icon, a style name and a text.
 */
class ListEntry(
    val iconId: String = "",
    val style: String = "",
    val text: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ListEntry, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists; copy gives a changed entry and keeps unknownFields unless a new value is
     * passed.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListEntry) return false
        // Differing unknown bytes make two entries unequal even when all three strings match.
        if (unknownFields != other.unknownFields) return false
        if (iconId != other.iconId) return false
        if (style != other.style) return false
        if (text != other.text) return false
        return true
    }

    /**
     * Combines unknownFields, iconId, style and text in that order, multiplying by 37 at each
     * step; the result is cached in the base message unless it is 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + iconId.hashCode()
            result = result * 37 + style.hashCode()
            result = result * 37 + text.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """iconId=${sanitize(iconId)}"""
        result += """style=${sanitize(style)}"""
        result += """text=${sanitize(text)}"""
        return result.joinToString(prefix = "ListEntry{", separator = ", ", postfix = "}")
    }

    fun copy(
        iconId: String = this.iconId,
        style: String = this.style,
        text: String = this.text,
        unknownFields: ByteString = this.unknownFields
    ): ListEntry = ListEntry(iconId, style, text, unknownFields)

    companion object : ProtoAdapter<ListEntry>(
        FieldEncoding.LENGTH_DELIMITED, ListEntry::class, "type.googleapis.com/mobile.ListEntry", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ListEntry> = this

        override fun encodedSize(value: ListEntry): Int {
            var size = value.unknownFields.size
            if (value.iconId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.iconId)
            // A style of "bold" under tag 2 adds a key byte, a length byte and four bytes, 6 in
            // all.
            if (value.style != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.style)
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ListEntry) {
            if (value.iconId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.iconId)
            if (value.style != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.style)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
            // Unknown bytes are written last, after the known fields, so tags this code does not
            // read are still passed on.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ListEntry) {
            writer.writeBytes(value.unknownFields)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text)
            if (value.style != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.style)
            if (value.iconId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.iconId)
        }

        override fun decode(reader: ProtoReader): ListEntry {
            var iconId: String = ""
            var style: String = ""
            var text: String = ""
            val token = reader.beginMessage()
            while (true) {
                // nextTag gives -1 at the end of this entry's bytes, which ends the loop; a
                // repeated tag leaves the last value.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> iconId = ProtoAdapter.STRING.decode(reader)
                    2 -> style = ProtoAdapter.STRING.decode(reader)
                    3 -> text = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // The unknown bytes gathered since beginMessage are taken with the same token and
            // stored on the new entry.
            return ListEntry(
                iconId = iconId,
                style = style,
                text = text,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ListEntry): ListEntry = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
