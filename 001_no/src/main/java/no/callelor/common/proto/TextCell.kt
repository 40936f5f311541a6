/*
 * Holds up to three lines of text, each an optional StyledText, as one immutable protobuf message,
 * along with its Wire adapter. A null line is absent from the wire and from toString. A present
 * line is always written as a nested record, even when empty, so null and empty stay distinct
 * across a round trip. Each line's size, encoding, decoding and redaction go through
 * StyledText.ADAPTER, and tags other than 1 to 3 are kept as raw unknown bytes for re-encoding and
 * comparison.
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
 * A table cell of up to three lines of text.
 */
class TextCell(
    val primary: StyledText? = null,
    val secondary: StyledText? = null,
    val tertiary: StyledText? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TextCell, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder; copy with named arguments replaces one line while keeping the rest.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TextCell) return false
        if (unknownFields != other.unknownFields) return false
        // Lines are compared by StyledText equality, which includes their own unknown bytes; a
        // null line equals only another null.
        if (primary != other.primary) return false
        if (secondary != other.secondary) return false
        if (tertiary != other.tertiary) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each absent line adds 0 before the next multiply by 37, and the result is cached in
            // the base message unless it is 0.
            result = result * 37 + (primary?.hashCode() ?: 0)
            result = result * 37 + (secondary?.hashCode() ?: 0)
            result = result * 37 + (tertiary?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only present lines appear, so a cell with none prints TextCell{}.
        if (primary != null) result += """primary=${primary}"""
        if (secondary != null) result += """secondary=${secondary}"""
        if (tertiary != null) result += """tertiary=${tertiary}"""
        return result.joinToString(prefix = "TextCell{", separator = ", ", postfix = "}")
    }

    fun copy(
        primary: StyledText? = this.primary,
        secondary: StyledText? = this.secondary,
        tertiary: StyledText? = this.tertiary,
        unknownFields: ByteString = this.unknownFields
    ): TextCell = TextCell(primary, secondary, tertiary, unknownFields)

    companion object : ProtoAdapter<TextCell>(
        FieldEncoding.LENGTH_DELIMITED, TextCell::class, "type.googleapis.com/mobile.TextCell", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<TextCell> = this

        override fun encodedSize(value: TextCell): Int {
            var size = value.unknownFields.size
            // A present line costs a key byte, a length varint and its own size. StyledText()
            // encodes to 0 bytes, so it still adds 2 and decodes back as non-null.
            if (value.primary != null) size += StyledText.ADAPTER.encodedSizeWithTag(1, value.primary)
            if (value.secondary != null) size += StyledText.ADAPTER.encodedSizeWithTag(2, value.secondary)
            if (value.tertiary != null) size += StyledText.ADAPTER.encodedSizeWithTag(3, value.tertiary)
            return size
        }

        override fun encode(writer: ProtoWriter, value: TextCell) {
            if (value.primary != null) StyledText.ADAPTER.encodeWithTag(writer, 1, value.primary)
            if (value.secondary != null) StyledText.ADAPTER.encodeWithTag(writer, 2, value.secondary)
            if (value.tertiary != null) StyledText.ADAPTER.encodeWithTag(writer, 3, value.tertiary)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: TextCell) {
            writer.writeBytes(value.unknownFields)
            if (value.tertiary != null) StyledText.ADAPTER.encodeWithTag(writer, 3, value.tertiary)
            if (value.secondary != null) StyledText.ADAPTER.encodeWithTag(writer, 2, value.secondary)
            if (value.primary != null) StyledText.ADAPTER.encodeWithTag(writer, 1, value.primary)
        }

        // All three lines start as null, so a tag missing from the input leaves that line absent.
        override fun decode(reader: ProtoReader): TextCell {
            var primary: StyledText? = null
            var secondary: StyledText? = null
            var tertiary: StyledText? = null
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each line's bytes are handed to StyledText.ADAPTER, which reads that nested
                    // record; a second record with the same tag replaces the first.
                    1 -> primary = StyledText.ADAPTER.decode(reader)
                    2 -> secondary = StyledText.ADAPTER.decode(reader)
                    3 -> tertiary = StyledText.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // These unknown bytes are only those at this level; tags unknown inside a line stay on
            // that line's StyledText.
            return TextCell(
                primary = primary,
                secondary = secondary,
                tertiary = tertiary,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: TextCell): TextCell = value.copy(
            primary = value.primary?.let(StyledText.ADAPTER::redact),
    secondary = value.secondary?.let(StyledText.ADAPTER::redact),
    tertiary = value.tertiary?.let(StyledText.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
