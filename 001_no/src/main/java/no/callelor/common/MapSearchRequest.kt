/*
 * Submits a map search as the proto3 message mobile.MapSearchRequest: the searchId it belongs to
 * and a repeated list of SearchFieldValue entries. The companion adapter writes every value under
 * tag 2 in list order, and decode appends them in the order they arrive. The list's order
 * therefore survives a round trip.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Runs a map search with the values of its fields.
 */
class MapSearchRequest(
    val searchId: String = "",
    values: List<SearchFieldValue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapSearchRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Stored through immutableCopyOf, so the list that decode fills cannot be changed through this
     * property.
     */
    val values: List<SearchFieldValue> = immutableCopyOf("values", values)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapSearchRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (searchId != other.searchId) return false
        // List equality goes element by element and order matters, so the same values in another
        // order make a different request.
        if (values != other.values) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + searchId.hashCode()
            result = result * 37 + values.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """searchId=${sanitize(searchId)}"""
        // values is left out of the text when the list is empty; searchId always prints.
        if (values.isNotEmpty()) result += """values=${values}"""
        return result.joinToString(prefix = "MapSearchRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        searchId: String = this.searchId,
        values: List<SearchFieldValue> = this.values,
        unknownFields: ByteString = this.unknownFields
    ): MapSearchRequest = MapSearchRequest(searchId, values, unknownFields)

    companion object : ProtoAdapter<MapSearchRequest>(
        FieldEncoding.LENGTH_DELIMITED, MapSearchRequest::class, "type.googleapis.com/mobile.MapSearchRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapSearchRequest> = this

        // An empty values list adds 0 bytes. Each element is written as a separate tag-2 record,
        // so it costs its own key byte, a length prefix and the element's encoded size.
        override fun encodedSize(value: MapSearchRequest): Int {
            var size = value.unknownFields.size
            if (value.searchId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.searchId)
            size += SearchFieldValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.values)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MapSearchRequest) {
            if (value.searchId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.searchId)
            SearchFieldValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.values)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapSearchRequest) {
            writer.writeBytes(value.unknownFields)
            SearchFieldValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.values)
            if (value.searchId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.searchId)
        }

        override fun decode(reader: ProtoReader): MapSearchRequest {
            var searchId: String = ""
            // Collects values in arrival order; no limit is placed on how many tag-2 records are
            // accepted.
            val values = mutableListOf<SearchFieldValue>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> searchId = ProtoAdapter.STRING.decode(reader)
                    // Each tag-2 record decodes into one SearchFieldValue and is appended, so
                    // repeated records build the list rather than replace it.
                    2 -> values.add(SearchFieldValue.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // The mutable list goes into the constructor, which stores it via immutableCopyOf. The
            // unknown bytes come from ending the message with its token.
            return MapSearchRequest(
                searchId = searchId,
                values = values,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapSearchRequest): MapSearchRequest = value.copy(
            values = value.values.redactElements(SearchFieldValue.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
