/*
 * Holds a list of result strings as a proto3 Wire message, and the companion object is its codec.
 * The adapter writes the list as repeated tag-1 strings and reads it back the same way. Bytes from
 * tags it does not recognize are kept and written out again after the known field, so a decode
 * followed by an encode loses nothing. Instances never change: a new value comes from copy, and
 * equality and hashing cover both the list and the kept bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A list of strings the native side found.
 */
class SearchResponse(
    results: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchResponse, Nothing>(ADAPTER, unknownFields) {
    val results: List<String> = immutableCopyOf("results", results)

    /**
     * The second type argument is Nothing, so there is no builder type; a new value comes only
     * from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchResponse) return false
        // The kept unrecognized bytes count toward equality, so two responses with the same
        // results but different extra fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (results != other.results) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cache in Message as empty. A hash that really comes out as zero is
        // recomputed on each call, but it gives the same answer each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + results.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty response prints as SearchResponse{}.
        if (results.isNotEmpty()) result += """results=${sanitize(results)}"""
        return result.joinToString(prefix = "SearchResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        results: List<String> = this.results,
        unknownFields: ByteString = this.unknownFields
    ): SearchResponse = SearchResponse(results, unknownFields)

    /** The same list, for the map search completions. */
    val suggestions: List<String> get() = results

    companion object : ProtoAdapter<SearchResponse>(
        FieldEncoding.LENGTH_DELIMITED, SearchResponse::class, "type.googleapis.com/mobile.SearchResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SearchResponse> = this

        override fun encodedSize(value: SearchResponse): Int {
            var size = value.unknownFields.size
            // Each string is its own tag-1 entry, made of a one-byte key, a length prefix and the
            // bytes. For example, ["a", "bc"] takes 3 + 4 = 7 bytes, and an empty list takes none.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.results)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SearchResponse) {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.results)
            // Unrecognized fields go after the known one, and encodedSize counted them as well.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SearchResponse) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.results)
        }

        override fun decode(reader: ProtoReader): SearchResponse {
            val results = mutableListOf<String>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Every tag-1 entry appends, so the list keeps the wire order and any
                    // duplicates.
                    1 -> results.add(ProtoAdapter.STRING.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields closes the message that beginMessage opened. It
            // returns the bytes of each tag the loop passed to readUnknownField.
            return SearchResponse(
                results = results,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SearchResponse): SearchResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        /**
         * Fixed version number for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
