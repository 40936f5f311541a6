/*
 * Holds a title, a comment and an Instant, and converts them to and from proto3 bytes through the
 * companion adapter under tags 1, 2 and 3. Values equal to the defaults (empty strings,
 * Instant.EPOCH) are never written. Decoding starts from those same defaults, so an omitted field
 * and a default field read back the same. Unrecognised tags are kept as unknown fields and written
 * back after the known ones.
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
import java.time.Instant
import okio.ByteString

/**
 * A PDF made for a feature: its file name, comment and when it was made.
 */
class Entry(
    val title: String = "",
    val comment: String = "",
    val date: Instant = Instant.EPOCH,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Entry, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Entry) return false
        // Unknown bytes count toward equality, so matching title, comment and date alone is not
        // enough.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (comment != other.comment) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash lives in the base class. A zero result is not remembered and is
        // recomputed on the next call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + comment.hashCode()
            result = result * 37 + date.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        result += """comment=${sanitize(comment)}"""
        // Title and comment are printed even when empty. The date prints in the ISO-8601 form of
        // Instant.toString, for example 1970-01-01T00:00:00Z for the default.
        result += """date=${date}"""
        return result.joinToString(prefix = "Entry{", separator = ", ", postfix = "}")
    }

    fun copy(
        title: String = this.title,
        comment: String = this.comment,
        date: Instant = this.date,
        unknownFields: ByteString = this.unknownFields
    ): Entry = Entry(title, comment, date, unknownFields)

    /**
     * The companion is the proto3 adapter for Entry, registered under its type URL and
     * mobile.proto.
     */
    companion object : ProtoAdapter<Entry>(
        FieldEncoding.LENGTH_DELIMITED, Entry::class, "type.googleapis.com/mobile.Entry", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<Entry> = this

        override fun encodedSize(value: Entry): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            if (value.comment != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.comment)
            // ProtoAdapter.INSTANT sizes the date as a nested timestamp message. A date exactly at
            // Instant.EPOCH is skipped, so it cannot be told apart from having no date.
            if (value.date != Instant.EPOCH) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.date)
            return size
        }

        override fun encode(writer: ProtoWriter, value: Entry) {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            if (value.comment != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.comment)
            // Uses the same three checks as encodedSize, so the computed size and the bytes
            // written stay in step.
            if (value.date != Instant.EPOCH) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.date)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: Entry) {
            // Written first so the unknown fields end up last in the finished buffer, then the
            // tags follow from 3 down to 1.
            writer.writeBytes(value.unknownFields)
            if (value.date != Instant.EPOCH) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.date)
            if (value.comment != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.comment)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        override fun decode(reader: ProtoReader): Entry {
            var title: String = ""
            var comment: String = ""
            // These defaults mirror the encode checks, so a tag that never arrives leaves its
            // field at the default.
            var date: Instant = Instant.EPOCH
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag overwrites the earlier value, so the last one read wins.
                    1 -> title = ProtoAdapter.STRING.decode(reader)
                    2 -> comment = ProtoAdapter.STRING.decode(reader)
                    3 -> date = ProtoAdapter.INSTANT.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Unrecognised tags read above are returned here and kept on the new Entry.
            return Entry(
                title = title,
                comment = comment,
                date = date,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: Entry): Entry = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed stream version for Java serialization of this message.
        private const val serialVersionUID: Long = 0L
    }
}
