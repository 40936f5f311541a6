/*
 * Describes one boolean setting, with its key, current value, title and description, as a proto3
 * Wire message whose codec is the companion object. Tags run from 1 to 4, with the bool at tag 2.
 * The adapter writes a field only when it is non-empty or true, and decode restores empty strings
 * and false for missing tags. Settings carries a list of these as nested entries and redacts each
 * one through this adapter. Unrecognized tags are kept as raw bytes and written out again.
 */
package no.callelor.common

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
 * One boolean setting of an organisation.
 */
class SettingsItem(
    val key: String = "",
    val value: Boolean = false,
    val title: String = "",
    val description: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SettingsItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * The second type argument is Nothing, so changes go through copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SettingsItem) return false
        // Title and description take part too, so two items with the same key and value but
        // different text are not equal.
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (title != other.title) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means not yet cached. Four fields fold in tag order, each step being result * 37 +
        // field hash, and Int overflow wraps.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + key.hashCode()
            result = result * 37 + value.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + description.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All four fields print, empty or not, and only value skips sanitize.
        result += """key=${sanitize(key)}"""
        result += """value=${value}"""
        result += """title=${sanitize(title)}"""
        result += """description=${sanitize(description)}"""
        return result.joinToString(prefix = "SettingsItem{", separator = ", ", postfix = "}")
    }

    fun copy(
        key: String = this.key,
        value: Boolean = this.value,
        title: String = this.title,
        description: String = this.description,
        unknownFields: ByteString = this.unknownFields
    ): SettingsItem = SettingsItem(key, value, title, description, unknownFields)

    companion object : ProtoAdapter<SettingsItem>(
        FieldEncoding.LENGTH_DELIMITED, SettingsItem::class, "type.googleapis.com/mobile.SettingsItem", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SettingsItem> = this

        override fun encodedSize(value: SettingsItem): Int {
            var size = value.unknownFields.size
            // Example with no unknown fields: a key of "a", a true value, a title of "ab" and an
            // empty description give 3 + 2 + 4 + 0 = 9 bytes. That is the length Settings writes
            // in front of this item.
            if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
            if (value.value) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.value)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
            if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.description)
            return size
        }

        // Fields go out in tag order with the unknown bytes last, skipping the same defaults that
        // encodedSize skipped.
        override fun encode(writer: ProtoWriter, value: SettingsItem) {
            if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            if (value.value) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SettingsItem) {
            writer.writeBytes(value.unknownFields)
            if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
            if (value.value) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value)
            if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        }

        override fun decode(reader: ProtoReader): SettingsItem {
            var key: String = ""
            var value: Boolean = false
            var title: String = ""
            var description: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> key = ProtoAdapter.STRING.decode(reader)
                    // For any of the four tags, the last occurrence on the wire wins.
                    2 -> value = ProtoAdapter.BOOL.decode(reader)
                    3 -> title = ProtoAdapter.STRING.decode(reader)
                    4 -> description = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Tags that never appeared keep the empty or false defaults set above.
            return SettingsItem(
                key = key,
                value = value,
                title = title,
                description = description,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SettingsItem): SettingsItem = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
