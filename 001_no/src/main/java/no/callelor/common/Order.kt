/*
 * Holds one order as four strings, orgNum, orderId, name and json at tags 1 to 4, in an immutable
 * proto3 Wire message from mobile.proto. The whole order sits in json as a plain string; this type
 * neither checks nor parses it. The companion adapter, reachable as ADAPTER or serializer, sizes,
 * writes and reads the four fields and keeps unknown tags so they go out again on encode.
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
 * A contractor order of the forestry system; json holds the full order.
 */
class Order(
    val orgNum: String = "",
    val orderId: String = "",
    val name: String = "",
    val json: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws on every call; copy is how a changed order is made.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Order) return false
        // Compared before the fields, so any difference in unknown bytes alone makes two orders
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (orderId != other.orderId) return false
        if (name != other.name) return false
        if (json != other.json) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The cached value starts at 0, which means not yet computed; after the first call the
        // stored sum is returned as is.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + orderId.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + json.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        result += """orderId=${sanitize(orderId)}"""
        result += """name=${sanitize(name)}"""
        // json is printed in full through sanitize, so the text of a large order can be long.
        result += """json=${sanitize(json)}"""
        return result.joinToString(prefix = "Order{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(name = "x") changes only the name and
     * keeps orgNum, orderId, json and unknown fields.
     */
    fun copy(
        orgNum: String = this.orgNum,
        orderId: String = this.orderId,
        name: String = this.name,
        json: String = this.json,
        unknownFields: ByteString = this.unknownFields
    ): Order = Order(orgNum, orderId, name, json, unknownFields)

    companion object : ProtoAdapter<Order>(
        FieldEncoding.LENGTH_DELIMITED, Order::class, "type.googleapis.com/mobile.Order", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<Order> = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<Order> get() = this

        override fun encodedSize(value: Order): Int {
            var size = value.unknownFields.size
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.orderId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderId)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
            // json is sized like the other strings, but its length prefix grows with it: 127 bytes
            // of text take a 1-byte prefix, 128 take 2, so a 128-byte json adds 1 plus 2 plus 128,
            // so 131.
            if (value.json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.json)
            return size
        }

        override fun encode(writer: ProtoWriter, value: Order) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
            if (value.json != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.json)
            // Unknown bytes come after tag 4, so a message from a newer schema keeps its extra
            // fields across a decode and re-encode.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: Order) {
            // Goes first here because the reverse writer places it at the end of the output; the
            // string fields then follow from tag 4 down.
            writer.writeBytes(value.unknownFields)
            if (value.json != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.json)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): Order {
            var orgNum: String = ""
            var orderId: String = ""
            var name: String = ""
            var json: String = ""
            val token = reader.beginMessage()
            while (true) {
                // Stops at -1. An order whose json tag is missing decodes with json set to the
                // empty string, the same as one sent with empty json.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> orderId = ProtoAdapter.STRING.decode(reader)
                    3 -> name = ProtoAdapter.STRING.decode(reader)
                    4 -> json = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Fields absent on the wire take their empty-string defaults, so a zero-length message
            // decodes to an all-empty order.
            return Order(
                orgNum = orgNum,
                orderId = orderId,
                name = name,
                json = json,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: Order): Order = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
