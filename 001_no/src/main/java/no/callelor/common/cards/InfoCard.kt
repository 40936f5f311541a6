/*
 * Holds one key-figure card as an immutable proto3 message, and its companion, which is both the
 * class's adapter and its ProtoAdapter, converts it to and from the protobuf wire format. Decoding
 * reads tags 1 to 5 into the five strings and keeps any other field as raw bytes in unknownFields.
 * Encoding writes those bytes back after the known fields, so fields this code does not know
 * survive a decode and encode. Empty strings are the proto3 defaults and are never written, so an
 * absent field and an empty one decode to equal cards.
 */
package no.callelor.common.cards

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
 * A key figure card: title, short title, value, icon and status colour.
 */
class InfoCard(
    val title: String = "",
    val title_short: String = "",
    val value_: String = "",
    val icon: String = "",
    val statusColor: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InfoCard, Nothing>(ADAPTER, unknownFields) {
    /**
     * The return type is Nothing, so every call throws; copy is the way to get a changed card.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown fields count here: two cards with the same five strings but different unrecognised
     * bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InfoCard) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (title_short != other.title_short) return false
        if (value_ != other.value_) return false
        if (icon != other.icon) return false
        if (statusColor != other.statusColor) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * hash that really is 0 is recomputed on each call; caching holds because every property is a
     * val.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + title_short.hashCode()
            result = result * 37 + value_.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + statusColor.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * sanitize escapes characters such as commas and braces inside the strings, so they cannot be
     * mistaken for the separators of the joined text.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        result += """title_short=${sanitize(title_short)}"""
        result += """value_=${sanitize(value_)}"""
        result += """icon=${sanitize(icon)}"""
        result += """statusColor=${sanitize(statusColor)}"""
        return result.joinToString(prefix = "InfoCard{", separator = ", ", postfix = "}")
    }

    /**
     * Keeps the current unknownFields unless told otherwise, so a copied card still re-encodes the
     * fields this code does not know.
     */
    fun copy(
        title: String = this.title,
        title_short: String = this.title_short,
        value_: String = this.value_,
        icon: String = this.icon,
        statusColor: String = this.statusColor,
        unknownFields: ByteString = this.unknownFields
    ): InfoCard = InfoCard(title, title_short, value_, icon, statusColor, unknownFields)

    companion object : ProtoAdapter<InfoCard>(
        FieldEncoding.LENGTH_DELIMITED, InfoCard::class, "type.googleapis.com/mobile.InfoCard", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<InfoCard> = this

        // Must agree byte for byte with encode, because the length prefix of a nested card is
        // taken from it; e.g. title "Sales" with the rest empty gives 1 tag byte + 1 length byte +
        // 5 bytes = 7, plus any unknown bytes.
        override fun encodedSize(value: InfoCard): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            if (value.title_short != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title_short)
            if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.value_)
            if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon)
            if (value.statusColor != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.statusColor)
            return size
        }

        override fun encode(writer: ProtoWriter, value: InfoCard) {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            if (value.title_short != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title_short)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value_)
            if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
            if (value.statusColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.statusColor)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: InfoCard) {
            // Written first so that, with the buffer filled from the end, the unknown bytes land
            // after the known fields, as in the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.statusColor != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.statusColor)
            if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.value_)
            if (value.title_short != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title_short)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        // The locals start at the proto3 defaults, so a field absent from the input stays empty;
        // if a tag repeats, the last value read wins.
        override fun decode(reader: ProtoReader): InfoCard {
            var title: String = ""
            var title_short: String = ""
            var value_: String = ""
            var icon: String = ""
            var statusColor: String = ""
            val token = reader.beginMessage()
            while (true) {
                // nextTag gives -1 at the end of this message; any tag other than 1 to 5 is kept
                // by readUnknownField and comes back as unknownFields below.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> title = ProtoAdapter.STRING.decode(reader)
                    2 -> title_short = ProtoAdapter.STRING.decode(reader)
                    3 -> value_ = ProtoAdapter.STRING.decode(reader)
                    4 -> icon = ProtoAdapter.STRING.decode(reader)
                    5 -> statusColor = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return InfoCard(
                title = title,
                title_short = title_short,
                value_ = value_,
                icon = icon,
                statusColor = statusColor,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: InfoCard): InfoCard = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // A private const in the companion compiles to a static field on InfoCard, which is where
        // Java serialization looks for this id.
        private const val serialVersionUID: Long = 0L
    }
}
