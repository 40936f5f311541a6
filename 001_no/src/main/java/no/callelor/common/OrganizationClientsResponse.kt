/*
 * Wraps a list of OrganizationClient messages as one immutable protobuf message, and its companion
 * object serialises it. Each list element is written as a separate tag-1 record through
 * OrganizationClient's adapter. decode appends the elements back in the order they arrive. Unknown
 * bytes are kept through a round trip, and copy is the only way to change a message.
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
 * The client organisations of the signed-in contractor.
 */
class OrganizationClientsResponse(
    items: List<OrganizationClient> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OrganizationClientsResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The property holds what immutableCopyOf returns rather than the list passed in, so later
     * changes to a caller's mutable list do not reach the message.
     */
    val items: List<OrganizationClient> = immutableCopyOf("items", items)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrganizationClientsResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality is element by element and in order, so the same clients in a different
        // order make a different message.
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in super.hashCode, with 0 meaning not computed yet, as in the other messages.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + items.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out entirely, so an empty response prints as
        // OrganizationClientsResponse{}.
        if (items.isNotEmpty()) result += """items=${items}"""
        return result.joinToString(prefix = "OrganizationClientsResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        items: List<OrganizationClient> = this.items,
        unknownFields: ByteString = this.unknownFields
    ): OrganizationClientsResponse = OrganizationClientsResponse(items, unknownFields)

    companion object : ProtoAdapter<OrganizationClientsResponse>(
        FieldEncoding.LENGTH_DELIMITED, OrganizationClientsResponse::class, "type.googleapis.com/mobile.OrganizationClientsResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<OrganizationClientsResponse> = this

        override fun encodedSize(value: OrganizationClientsResponse): Int {
            var size = value.unknownFields.size
            // Repeated messages are not packed. Each element adds a key byte, a length varint and
            // its own size, and an empty list adds 0. Two clients of 4 and 6 bytes cost 1+1+4 plus
            // 1+1+6, 14 bytes.
            size += OrganizationClient.ADAPTER.asRepeated().encodedSizeWithTag(1, value.items)
            return size
        }

        override fun encode(writer: ProtoWriter, value: OrganizationClientsResponse) {
            OrganizationClient.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: OrganizationClientsResponse) {
            // Unknown bytes still land after the list in the output, matching the forward writer.
            writer.writeBytes(value.unknownFields)
            OrganizationClient.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.items)
        }

        override fun decode(reader: ProtoReader): OrganizationClientsResponse {
            // Starts empty, so input with no tag-1 records decodes to an empty list.
            val items = mutableListOf<OrganizationClient>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag-1 record decodes to a whole OrganizationClient, with its own
                    // unknown fields, and is appended in arrival order.
                    1 -> items.add(OrganizationClient.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return OrganizationClientsResponse(
                items = items,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: OrganizationClientsResponse): OrganizationClientsResponse = value.copy(
            items = value.items.redactElements(OrganizationClient.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        // Becomes the class's static serialVersionUID, used by Java serialisation.
        private const val serialVersionUID: Long = 0L
    }
}
