/*
 * Holds one table cell's icon id and text as an immutable protobuf message, together with the Wire
 * adapter that sizes, writes, reads and redacts it. The size and both encode methods skip a field
 * equal to the empty string. Decode rebuilds that same empty string when the tag is missing, so a
 * round trip gives back an equal cell. Tags this code does not read are kept as unknownFields
 * bytes. They are written back after the known fields and count in equality and the hash.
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
 * A table cell showing an icon and a text.
 */
class IconCell(
    val iconId: String = "",
    val text: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IconCell, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder; use copy to get a changed cell.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IconCell) return false
        // Unknown bytes take part in equality, so two cells with the same icon and text but
        // different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (iconId != other.iconId) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base message, where 0 means not yet computed; a hash that
        // truly comes out as 0 is computed again on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + iconId.hashCode()
            result = result * 37 + text.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings go through sanitize so that a comma or brace inside them does not read as
        // part of the IconCell{...} layout.
        result += """iconId=${sanitize(iconId)}"""
        result += """text=${sanitize(text)}"""
        return result.joinToString(prefix = "IconCell{", separator = ", ", postfix = "}")
    }

    fun copy(
        iconId: String = this.iconId,
        text: String = this.text,
        unknownFields: ByteString = this.unknownFields
    ): IconCell = IconCell(iconId, text, unknownFields)

    companion object : ProtoAdapter<IconCell>(
        FieldEncoding.LENGTH_DELIMITED, IconCell::class, "type.googleapis.com/mobile.IconCell", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<IconCell> = this

        override fun encodedSize(value: IconCell): Int {
            var size = value.unknownFields.size
            // Each non-empty string costs a key byte, a length varint and its UTF-8 bytes: iconId
            // "ab" adds 1 + 1 + 2 = 4 bytes.
            if (value.iconId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.iconId)
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
            return size
        }

        override fun encode(writer: ProtoWriter, value: IconCell) {
            if (value.iconId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.iconId)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: IconCell) {
            writer.writeBytes(value.unknownFields)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
            if (value.iconId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.iconId)
        }

        // Reads tags until nextTag returns -1 at the message end. A repeated tag overwrites the
        // earlier value, and any other tag is kept raw for endMessageAndGetUnknownFields.
        override fun decode(reader: ProtoReader): IconCell {
            var iconId: String = ""
            var text: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> iconId = ProtoAdapter.STRING.decode(reader)
                    2 -> text = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return IconCell(
                iconId = iconId,
                text = text,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: IconCell): IconCell = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
