/*
 * Holds a list of SearchItem messages as a proto3 Wire message, and the companion object is its
 * codec. Encoding writes each item as its own nested tag-1 entry through SearchItem.ADAPTER.
 * Decoding hands each tag-1 entry back to that adapter, so every byte inside an item depends on
 * it. Unrecognized tags are kept as raw bytes and written out again, and equality and hashing
 * cover them along with the items.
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
 * A list of map searches, or the places a map search found.
 */
class SearchResult(
    items: List<SearchItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchResult, Nothing>(ADAPTER, unknownFields) {
    val items: List<SearchItem> = immutableCopyOf("items", items)

    /**
     * The second type argument is Nothing, so values come only from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchResult) return false
        // Two results with equal items but different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash is not yet cached; a hash that computes to zero is recomputed on
        // each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Items print through their own toString, not through sanitize, and an empty list is left
        // out.
        if (items.isNotEmpty()) result += """items=${items}"""
        return result.joinToString(prefix = "SearchResult{", separator = ", ", postfix = "}")
    }

    fun copy(
        items: List<SearchItem> = this.items,
        unknownFields: ByteString = this.unknownFields
    ): SearchResult = SearchResult(items, unknownFields)

    /**
     * The LENGTH_DELIMITED encoding is how a SearchResult is framed when another message nests it.
     */
    companion object : ProtoAdapter<SearchResult>(
        FieldEncoding.LENGTH_DELIMITED, SearchResult::class, "type.googleapis.com/mobile.SearchResult", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SearchResult> = this

        override fun encodedSize(value: SearchResult): Int {
            var size = value.unknownFields.size
            // Each item costs a one-byte key, a length prefix and the item's own encoded size. An
            // empty list adds nothing.
            size += SearchItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SearchResult) {
            SearchItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SearchResult) {
            writer.writeBytes(value.unknownFields)
            SearchItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        }

        override fun decode(reader: ProtoReader): SearchResult {
            val items = mutableListOf<SearchItem>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag-1 entry is decoded in full as a nested item and appended, so wire
                    // order and duplicates are kept.
                    1 -> items.add(SearchItem.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // Closes the message opened by beginMessage and returns the bytes of every tag that
            // was skipped as unknown.
            return SearchResult(
                items = items,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SearchResult): SearchResult = value.copy(
            items = value.items.redactElements(SearchItem.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
