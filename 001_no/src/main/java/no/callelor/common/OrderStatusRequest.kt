/*
 * Asks for an order's status through two strings, orgNum and orderID, and one flag,
 * skipEverythingProdForwCall, at tags 1 to 3 of a proto3 Wire message from mobile.proto. The
 * companion adapter sizes, writes and reads them; the flag is written only when true, so false and
 * absent look the same after decode. Unknown tags are kept and written again on encode.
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
 * Asks for the status of an order.
 */
class OrderStatusRequest(
    val orgNum: String = "",
    val orderID: String = "",
    val skipEverythingProdForwCall: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderStatusRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws AssertionError every time; build a changed request with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderStatusRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        // The field is spelled orderID here, unlike orderId in Order and
        // NewSmoothingFilterRequest, so named arguments and property reads must use this spelling;
        // on the wire only tag 2 matters.
        if (orderID != other.orderID) return false
        if (skipEverythingProdForwCall != other.skipEverythingProdForwCall) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + orderID.hashCode()
            result = result * 37 + skipEverythingProdForwCall.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        result += """orderID=${sanitize(orderID)}"""
        // The flag is printed as true or false and needs no sanitize, unlike the two strings.
        result += """skipEverythingProdForwCall=${skipEverythingProdForwCall}"""
        return result.joinToString(prefix = "OrderStatusRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        orderID: String = this.orderID,
        skipEverythingProdForwCall: Boolean = this.skipEverythingProdForwCall,
        unknownFields: ByteString = this.unknownFields
    ): OrderStatusRequest = OrderStatusRequest(orgNum, orderID, skipEverythingProdForwCall, unknownFields)

    companion object : ProtoAdapter<OrderStatusRequest>(
        FieldEncoding.LENGTH_DELIMITED, OrderStatusRequest::class, "type.googleapis.com/mobile.OrderStatusRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<OrderStatusRequest> = this

        override fun encodedSize(value: OrderStatusRequest): Int {
            var size = value.unknownFields.size
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.orderID != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderID)
            // Only a true flag costs anything, 2 bytes; a request with orgNum "ab", empty orderID
            // and the flag true sizes to 4 plus 0 plus 2, so 6.
            if (value.skipEverythingProdForwCall) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.skipEverythingProdForwCall)
            return size
        }

        override fun encode(writer: ProtoWriter, value: OrderStatusRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.orderID != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderID)
            // A false flag is left out, so a receiver cannot tell it from a sender whose schema
            // lacks tag 3.
            if (value.skipEverythingProdForwCall) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.skipEverythingProdForwCall)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: OrderStatusRequest) {
            writer.writeBytes(value.unknownFields)
            // The flag goes first into the reverse writer so it ends up last among the known
            // fields, matching the forward encode.
            if (value.skipEverythingProdForwCall) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.skipEverythingProdForwCall)
            if (value.orderID != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderID)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): OrderStatusRequest {
            var orgNum: String = ""
            var orderID: String = ""
            // Starts false, which is the result whenever tag 3 does not appear.
            var skipEverythingProdForwCall: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> orderID = ProtoAdapter.STRING.decode(reader)
                    // If tag 3 appears more than once, the last value read wins.
                    3 -> skipEverythingProdForwCall = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Built only after the loop ends, since the unknown fields are collected until
            // endMessageAndGetUnknownFields closes the token from beginMessage.
            return OrderStatusRequest(
                orgNum = orgNum,
                orderID = orderID,
                skipEverythingProdForwCall = skipEverythingProdForwCall,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: OrderStatusRequest): OrderStatusRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
