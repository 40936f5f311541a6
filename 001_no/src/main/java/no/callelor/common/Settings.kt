/*
 * Wraps a list of SettingsItem messages in a proto3 Wire message, and the companion object is its
 * codec. Each item is encoded as a nested tag-1 entry through SettingsItem.ADAPTER and decoded
 * back the same way, in wire order. A second constructor takes the list under the name orgSettings
 * and forwards it with empty unknown fields. Equality and hashing cover the items and any
 * unrecognized bytes, which survive a decode and re-encode.
 */
package no.callelor.common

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
 * The settings of an organisation.
 */
class Settings(
    items: List<SettingsItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Settings, Nothing>(ADAPTER, unknownFields) {
    val items: List<SettingsItem> = immutableCopyOf("items", items)

    /**
     * No builder type exists (Nothing), so new values come from a constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Settings) return false
        // Equality also needs the same unrecognized bytes, not only equal items.
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache as empty; a hash that computes to zero is simply recomputed each
        // call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Items print through SettingsItem.toString, so each shows its key, value, title and
        // description. An empty list is left out.
        if (items.isNotEmpty()) result += """items=${items}"""
        return result.joinToString(prefix = "Settings{", separator = ", ", postfix = "}")
    }

    fun copy(
        items: List<SettingsItem> = this.items,
        unknownFields: ByteString = this.unknownFields
    ): Settings = Settings(items, unknownFields)

    /** Builds the settings from the items of one organisation, under the name the settings call uses. */
    constructor(orgSettings: List<SettingsItem>) : this(items = orgSettings)

    companion object : ProtoAdapter<Settings>(
        FieldEncoding.LENGTH_DELIMITED, Settings::class, "type.googleapis.com/mobile.Settings", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<Settings> = this

        override fun encodedSize(value: Settings): Int {
            var size = value.unknownFields.size
            // Each item costs a one-byte key, a length prefix and its own size from
            // SettingsItem.ADAPTER. An item with every field at its default is still written as a
            // key and a zero length, which is 2 bytes.
            size += SettingsItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
            return size
        }

        override fun encode(writer: ProtoWriter, value: Settings) {
            SettingsItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: Settings) {
            writer.writeBytes(value.unknownFields)
            SettingsItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        }

        override fun decode(reader: ProtoReader): Settings {
            val items = mutableListOf<SettingsItem>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // The nested item is decoded in full and appended, so order and duplicates are
                    // kept.
                    1 -> items.add(SettingsItem.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // The bytes of skipped tags come back from the reader and stay with the new message.
            return Settings(
                items = items,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: Settings): Settings = value.copy(
            items = value.items.redactElements(SettingsItem.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
