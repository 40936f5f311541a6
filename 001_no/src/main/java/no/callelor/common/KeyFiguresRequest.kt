/*
 * Encodes and decodes a proto3 request that pairs an optional nested MeasuringTicketsRequest (tag
 * 1) with an order number (tag 2). The companion adapter sizes, writes and reads these fields and
 * hands the nested part to MeasuringTicketsRequest.ADAPTER. Redaction strips unknown bytes here
 * and, via that adapter, inside the nested request. A null request or empty orderNum is skipped
 * when writing and comes back as the same default when reading. Unrecognised tags are kept in
 * unknownFields and written after the known fields.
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
 * Asks for the key figures of an order.
 */
class KeyFiguresRequest(
    val request: MeasuringTicketsRequest? = null,
    val orderNum: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<KeyFiguresRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The message has no builder; calling this always throws, so build through the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Two requests are equal only when unknown bytes, nested request and orderNum all match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KeyFiguresRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (request != other.request) return false
        if (orderNum != other.orderNum) return false
        return true
    }

    /**
     * Cached in the base class after the first computation; a null request adds 0 before orderNum
     * is folded in with the factor 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + orderNum.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null request is left out of the text entirely, while orderNum is always shown.
        if (request != null) result += """request=${request}"""
        result += """orderNum=${sanitize(orderNum)}"""
        return result.joinToString(prefix = "KeyFiguresRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        request: MeasuringTicketsRequest? = this.request,
        orderNum: String = this.orderNum,
        unknownFields: ByteString = this.unknownFields
    ): KeyFiguresRequest = KeyFiguresRequest(request, orderNum, unknownFields)

    companion object : ProtoAdapter<KeyFiguresRequest>(
        FieldEncoding.LENGTH_DELIMITED, KeyFiguresRequest::class, "type.googleapis.com/mobile.KeyFiguresRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<KeyFiguresRequest> = this

        override fun encodedSize(value: KeyFiguresRequest): Int {
            var size = value.unknownFields.size
            // Must stay in step with both encode overloads: the nested request counts only when
            // non-null, and an empty orderNum counts nothing.
            if (value.request != null) size += MeasuringTicketsRequest.ADAPTER.encodedSizeWithTag(1, value.request)
            if (value.orderNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderNum)
            return size
        }

        override fun encode(writer: ProtoWriter, value: KeyFiguresRequest) {
            // Tag order 1 then 2, with unrecognised bytes last, matching the reverse writer's
            // final output.
            if (value.request != null) MeasuringTicketsRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
            if (value.orderNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderNum)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: KeyFiguresRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.orderNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderNum)
            if (value.request != null) MeasuringTicketsRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
        }

        override fun decode(reader: ProtoReader): KeyFiguresRequest {
            var request: MeasuringTicketsRequest? = null
            var orderNum: String = ""
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 once the message ends. Fields may arrive in any order, and a
                // later copy of the same tag overwrites the earlier one.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> request = MeasuringTicketsRequest.ADAPTER.decode(reader)
                    2 -> orderNum = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return KeyFiguresRequest(
                request = request,
                orderNum = orderNum,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: KeyFiguresRequest): KeyFiguresRequest = value.copy(
            request = value.request?.let(MeasuringTicketsRequest.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        // Serial form identifier for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
