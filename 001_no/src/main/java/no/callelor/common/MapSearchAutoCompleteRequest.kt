/*
 * Asks for completions of a map search field as the proto3 message
 * mobile.MapSearchAutoCompleteRequest. It names the search by searchId and gives the typed text as
 * prefix. The companion adapter writes each string only when non-empty and reads tags 1 and 2
 * back, so an empty prefix and a missing one decode alike. No length or content rules are applied
 * to either string.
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
 * Asks for completions of a map search field.
 */
class MapSearchAutoCompleteRequest(
    val searchId: String = "",
    val prefix: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapSearchAutoCompleteRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapSearchAutoCompleteRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (searchId != other.searchId) return false
        if (prefix != other.prefix) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + searchId.hashCode()
            result = result * 37 + prefix.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both strings are always printed, passed through sanitize, even when empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """searchId=${sanitize(searchId)}"""
        result += """prefix=${sanitize(prefix)}"""
        return result.joinToString(prefix = "MapSearchAutoCompleteRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        searchId: String = this.searchId,
        prefix: String = this.prefix,
        unknownFields: ByteString = this.unknownFields
    ): MapSearchAutoCompleteRequest = MapSearchAutoCompleteRequest(searchId, prefix, unknownFields)

    /**
     * The type URL names the message as mobile.MapSearchAutoCompleteRequest from mobile.proto,
     * which identifies it when packed in a google.protobuf.Any.
     */
    companion object : ProtoAdapter<MapSearchAutoCompleteRequest>(
        FieldEncoding.LENGTH_DELIMITED, MapSearchAutoCompleteRequest::class, "type.googleapis.com/mobile.MapSearchAutoCompleteRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapSearchAutoCompleteRequest> = this

        // Example: searchId "abc" costs 1 key byte, 1 length byte and 3 data bytes, 5 in all.
        // Strings are measured in UTF-8 bytes, so non-ASCII characters take more than one byte
        // each.
        override fun encodedSize(value: MapSearchAutoCompleteRequest): Int {
            var size = value.unknownFields.size
            if (value.searchId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.searchId)
            if (value.prefix != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.prefix)
            return size
        }

        // Writes tags in order, then unknown bytes. encodedSize above must apply the same empty
        // checks, or the length written by the forward writer would not match the body.
        override fun encode(writer: ProtoWriter, value: MapSearchAutoCompleteRequest) {
            if (value.searchId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.searchId)
            if (value.prefix != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prefix)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapSearchAutoCompleteRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.prefix != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.prefix)
            if (value.searchId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.searchId)
        }

        // Both fields start empty. A tag sent twice keeps its last value, and any other tag goes
        // to readUnknownField, so it is preserved on re-encode.
        override fun decode(reader: ProtoReader): MapSearchAutoCompleteRequest {
            var searchId: String = ""
            var prefix: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> searchId = ProtoAdapter.STRING.decode(reader)
                    2 -> prefix = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // The unknown bytes gathered in the loop are only available by ending the message with
            // the token from beginMessage, after every tag has been read.
            return MapSearchAutoCompleteRequest(
                searchId = searchId,
                prefix = prefix,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapSearchAutoCompleteRequest): MapSearchAutoCompleteRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
