/*
 * Wraps a list of Entry messages in a proto3 message with a single repeated field, tag 1, and
 * supplies its Wire adapter through the companion object. Each entry is written as its own tag-1
 * element, and decode appends entries in the order read, so the list survives a round trip in
 * order. An empty list writes nothing. Tags other than 1 are kept as unknownFields and written
 * back after the entries.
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
 * The PDFs made for a feature.
 */
class Attachment(
    entries: List<Entry> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Attachment, Nothing>(ADAPTER, unknownFields) {
    /**
     * Kept through immutableCopyOf instead of being stored as passed. decode hands in the mutable
     * list it filled.
     */
    val entries: List<Entry> = immutableCopyOf("entries", entries)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Attachment) return false
        if (unknownFields != other.unknownFields) return false
        if (entries != other.entries) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + entries.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text, so an Attachment without entries prints as
        // Attachment{}.
        if (entries.isNotEmpty()) result += """entries=${entries}"""
        return result.joinToString(prefix = "Attachment{", separator = ", ", postfix = "}")
    }

    fun copy(
        entries: List<Entry> = this.entries,
        unknownFields: ByteString = this.unknownFields
    ): Attachment = Attachment(entries, unknownFields)

    companion object : ProtoAdapter<Attachment>(
        FieldEncoding.LENGTH_DELIMITED, Attachment::class, "type.googleapis.com/mobile.Attachment", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<Attachment> = this

        override fun encodedSize(value: Attachment): Int {
            var size = value.unknownFields.size
            // Example: two entries of 20 and 30 encoded bytes take 1 + 1 + 20 plus 1 + 1 + 30, 54
            // bytes in all. Each element needs a key byte and a one-byte length, since both
            // lengths are under 128.
            size += Entry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.entries)
            return size
        }

        override fun encode(writer: ProtoWriter, value: Attachment) {
            Entry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: Attachment) {
            writer.writeBytes(value.unknownFields)
            Entry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
        }

        override fun decode(reader: ProtoReader): Attachment {
            val entries = mutableListOf<Entry>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag-1 occurrence is decoded as a whole Entry and appended. Entries
                    // spread across the stream still end up in one list, in stream order.
                    1 -> entries.add(Entry.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return Attachment(
                entries = entries,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: Attachment): Attachment = value.copy(
            entries = value.entries.redactElements(Entry.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
