/*
 * Converts a ticket lookup between an immutable object and protobuf bytes through the companion
 * adapter. The lookup is an optional nested contractor order plus a ticket GUID string. Both
 * encoders write only fields that differ from their defaults, then the unknown bytes, so a request
 * with no order, an empty GUID and no unknown fields encodes to zero bytes. Decoding starts from
 * those defaults, replaces them tag by tag and keeps every other tag as raw bytes.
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
 * Asks for one measuring ticket of a contractor order.
 */
class MeasuringTicketDetailRequest(
    val contractorOrderID: ContractorOrderId? = null,
    val ticketGuid: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MeasuringTicketDetailRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this message, so this always throws; derive a changed request with
     * copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MeasuringTicketDetailRequest) return false
        // Unknown bytes count toward equality, so two requests decoded from input that differs
        // only in unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (contractorOrderID != other.contractorOrderID) return false
        if (ticketGuid != other.ticketGuid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the hash is not yet computed, so a hash that truly comes out as 0 is worked
        // out again on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (contractorOrderID?.hashCode() ?: 0)
            result = result * 37 + ticketGuid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (contractorOrderID != null) result += """contractorOrderID=${contractorOrderID}"""
        result += """ticketGuid=${sanitize(ticketGuid)}"""
        return result.joinToString(prefix = "MeasuringTicketDetailRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        contractorOrderID: ContractorOrderId? = this.contractorOrderID,
        ticketGuid: String = this.ticketGuid,
        unknownFields: ByteString = this.unknownFields
    ): MeasuringTicketDetailRequest = MeasuringTicketDetailRequest(contractorOrderID, ticketGuid, unknownFields)

    companion object : ProtoAdapter<MeasuringTicketDetailRequest>(
        FieldEncoding.LENGTH_DELIMITED, MeasuringTicketDetailRequest::class, "type.googleapis.com/mobile.MeasuringTicketDetailRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MeasuringTicketDetailRequest> = this

        override fun encodedSize(value: MeasuringTicketDetailRequest): Int {
            var size = value.unknownFields.size
            // Presence is decided by null, not by content: an order whose own fields are all
            // default still costs 2 bytes, one key byte and a zero length.
            if (value.contractorOrderID != null) size += ContractorOrderId.ADAPTER.encodedSizeWithTag(1, value.contractorOrderID)
            // A GUID of "abc" adds 5 bytes: 1 key byte for tag 2, 1 length byte and 3 data bytes.
            if (value.ticketGuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.ticketGuid)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MeasuringTicketDetailRequest) {
            if (value.contractorOrderID != null) ContractorOrderId.ADAPTER.encodeWithTag(writer, 1, value.contractorOrderID)
            if (value.ticketGuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ticketGuid)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MeasuringTicketDetailRequest) {
            // Written first so that, read from the front, the unknown bytes still end up after the
            // known fields, where the forward encoder places them.
            writer.writeBytes(value.unknownFields)
            if (value.ticketGuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.ticketGuid)
            if (value.contractorOrderID != null) ContractorOrderId.ADAPTER.encodeWithTag(writer, 1, value.contractorOrderID)
        }

        override fun decode(reader: ProtoReader): MeasuringTicketDetailRequest {
            var contractorOrderID: ContractorOrderId? = null
            var ticketGuid: String = ""
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 at the end of this message. A repeated tag is read again and
                // its later value replaces the earlier one, so a second order replaces the first
                // rather than merging with it.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> contractorOrderID = ContractorOrderId.ADAPTER.decode(reader)
                    2 -> ticketGuid = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Tags never seen keep their defaults, so a missing order decodes to null and a
            // missing GUID to an empty string.
            return MeasuringTicketDetailRequest(
                contractorOrderID = contractorOrderID,
                ticketGuid = ticketGuid,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MeasuringTicketDetailRequest): MeasuringTicketDetailRequest = value.copy(
            contractorOrderID = value.contractorOrderID?.let(ContractorOrderId.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
