/*
 * Holds a name, value and icon string as an immutable protobuf message, along with its Wire
 * adapter. The adapter's size and encode methods leave out any field equal to the empty string and
 * add the stored unknownFields bytes. Decode starts from empty strings and fills in tags 1 to 3,
 * so an absent field and an empty one read back the same. Unrecognised tags are kept as raw bytes,
 * so they survive a decode and re-encode and also count in equals and hashCode.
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
 * A named value of a measuring ticket, with its icon.
 */
class InfoItem(
    val name: String = "",
    val value: String = "",
    val icon: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InfoItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder; copy is the way to change one of the three strings.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InfoItem) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (icon != other.icon) return false
        return true
    }

    /**
     * Combines the field hashes in name, value, icon order with factor 37 and caches the result in
     * the base message; a result of 0 is not kept and is recomputed each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + value.hashCode()
            result = result * 37 + icon.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All three strings are shown even when empty, each passed through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """value=${sanitize(value)}"""
        result += """icon=${sanitize(icon)}"""
        return result.joinToString(prefix = "InfoItem{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        value: String = this.value,
        icon: String = this.icon,
        unknownFields: ByteString = this.unknownFields
    ): InfoItem = InfoItem(name, value, icon, unknownFields)

    companion object : ProtoAdapter<InfoItem>(
        FieldEncoding.LENGTH_DELIMITED, InfoItem::class, "type.googleapis.com/mobile.InfoItem", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<InfoItem> = this

        /** The same adapter under the name some callers use. */
        val adapter: ProtoAdapter<InfoItem> get() = this

        override fun encodedSize(value: InfoItem): Int {
            var size = value.unknownFields.size
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            // A value of "12" under tag 2 adds a key byte, a length byte and two bytes, 4 in all;
            // an empty value adds nothing.
            if (value.value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
            if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon)
            return size
        }

        override fun encode(writer: ProtoWriter, value: InfoItem) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            if (value.value != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
            if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
            // Unknown bytes go after the known fields, so a re-encoded item keeps any tags it came
            // in with.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: InfoItem) {
            writer.writeBytes(value.unknownFields)
            if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon)
            if (value.value != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): InfoItem {
            var name: String = ""
            var value: String = ""
            var icon: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> name = ProtoAdapter.STRING.decode(reader)
                    2 -> value = ProtoAdapter.STRING.decode(reader)
                    // A tag seen twice keeps the last value read; tags outside 1 to 3 are buffered
                    // by readUnknownField and returned with the message.
                    3 -> icon = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return InfoItem(
                name = name,
                value = value,
                icon = icon,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: InfoItem): InfoItem = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
