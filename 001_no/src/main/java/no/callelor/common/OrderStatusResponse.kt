/*
 * Holds five proto3 boolean flags about an order and converts them to and from protobuf bytes
 * through the Wire runtime. The class is an immutable value: equality and the cached hash cover
 * every flag plus the unknown-field bytes, and changes go through copy because newBuilder always
 * throws. The companion object is the ProtoAdapter itself, so encodedSize, both encode methods and
 * decode all live there and must agree on the same tag numbers 1 to 5. A false flag is never
 * written and a missing flag decodes as false, so an all-false message encodes to nothing beyond
 * any kept unknown bytes.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Signing state of an order, and whether its processing is done or has failed.
 */
class OrderStatusResponse(
    val productionSigned: Boolean = false,
    val forwardSigned: Boolean = false,
    val workOrderSigned: Boolean = false,
    val done: Boolean = false,
    val failed: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OrderStatusResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so this can only throw; use copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OrderStatusResponse) return false
        // Unknown bytes are part of equality: two responses with equal flags but different unread
        // fields from the wire are not equal.
        if (unknownFields != other.unknownFields) return false
        if (productionSigned != other.productionSigned) return false
        if (forwardSigned != other.forwardSigned) return false
        if (workOrderSigned != other.workOrderSigned) return false
        if (done != other.done) return false
        if (failed != other.failed) return false
        return true
    }

    override fun hashCode(): Int {
        // Message keeps a hashCode slot at 0 until first use; the mixed value is stored back so
        // later calls skip the work. A result that happens to be 0 is simply recomputed each time,
        // giving the same answer.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next flag, so productionSigned true
            // with forwardSigned false hashes differently from the reverse.
            result = result * 37 + productionSigned.hashCode()
            result = result * 37 + forwardSigned.hashCode()
            result = result * 37 + workOrderSigned.hashCode()
            result = result * 37 + done.hashCode()
            result = result * 37 + failed.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Booleans are printed as they are, without sanitize, and false flags are printed too, so
        // the text always lists all five.
        result += """productionSigned=${productionSigned}"""
        result += """forwardSigned=${forwardSigned}"""
        result += """workOrderSigned=${workOrderSigned}"""
        result += """done=${done}"""
        result += """failed=${failed}"""
        return result.joinToString(prefix = "OrderStatusResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out keep this instance's values, including its unknown bytes.
     */
    fun copy(
        productionSigned: Boolean = this.productionSigned,
        forwardSigned: Boolean = this.forwardSigned,
        workOrderSigned: Boolean = this.workOrderSigned,
        done: Boolean = this.done,
        failed: Boolean = this.failed,
        unknownFields: ByteString = this.unknownFields
    ): OrderStatusResponse = OrderStatusResponse(productionSigned, forwardSigned, workOrderSigned, done, failed, unknownFields)

    /** True when the order has been processed. */
    fun isDone(): Boolean = done

    /** True when processing the order failed. */
    fun isFailed(): Boolean = failed

    /**
     * The type URL names the message as mobile.OrderStatusResponse from mobile.proto, which Wire
     * uses when the message is packed into an Any.
     */
    companion object : ProtoAdapter<OrderStatusResponse>(
        FieldEncoding.LENGTH_DELIMITED, OrderStatusResponse::class, "type.googleapis.com/mobile.OrderStatusResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<OrderStatusResponse> = this

        /**
         * Must skip exactly the fields encode skips, because an enclosing message writes this
         * number as the length prefix. Each true flag costs one key byte and one value byte, so
         * done and failed both true with no unknown bytes gives 4.
         */
        override fun encodedSize(value: OrderStatusResponse): Int {
            var size = value.unknownFields.size
            if (value.productionSigned) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.productionSigned)
            if (value.forwardSigned) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.forwardSigned)
            if (value.workOrderSigned) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.workOrderSigned)
            if (value.done) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.done)
            if (value.failed) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.failed)
            return size
        }

        override fun encode(writer: ProtoWriter, value: OrderStatusResponse) {
            // Fields go out in ascending tag order with unknown bytes last; a false flag writes
            // nothing, as proto3 treats false as the default.
            if (value.productionSigned) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.productionSigned)
            if (value.forwardSigned) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.forwardSigned)
            if (value.workOrderSigned) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.workOrderSigned)
            if (value.done) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.done)
            if (value.failed) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.failed)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: OrderStatusResponse) {
            // Writing unknown bytes first here puts them at the end of the buffer, so this output
            // matches the forward encode byte for byte.
            writer.writeBytes(value.unknownFields)
            if (value.failed) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.failed)
            if (value.done) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.done)
            if (value.workOrderSigned) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.workOrderSigned)
            if (value.forwardSigned) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.forwardSigned)
            if (value.productionSigned) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.productionSigned)
        }

        override fun decode(reader: ProtoReader): OrderStatusResponse {
            var productionSigned: Boolean = false
            var forwardSigned: Boolean = false
            var workOrderSigned: Boolean = false
            var done: Boolean = false
            var failed: Boolean = false
            // The token from beginMessage must be handed to endMessageAndGetUnknownFields after
            // the loop; that call closes the message and returns the bytes gathered by
            // readUnknownField.
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 at the end of this message. A repeated tag overwrites the
                // earlier value, and any other tag, such as a flag from a newer schema, is kept as
                // unknown bytes so it survives re-encoding.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> productionSigned = ProtoAdapter.BOOL.decode(reader)
                    2 -> forwardSigned = ProtoAdapter.BOOL.decode(reader)
                    3 -> workOrderSigned = ProtoAdapter.BOOL.decode(reader)
                    4 -> done = ProtoAdapter.BOOL.decode(reader)
                    5 -> failed = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Flags never seen on the wire keep their false start value.
            return OrderStatusResponse(
                productionSigned = productionSigned,
                forwardSigned = forwardSigned,
                workOrderSigned = workOrderSigned,
                done = done,
                failed = failed,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: OrderStatusResponse): OrderStatusResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        /**
         * Fixed id for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
