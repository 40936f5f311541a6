/*
 * Identifies a contractor order by org number and order number, plus a flag, as a proto3 message
 * of mobile.proto, together with its Wire adapter. The companion object sizes and writes the
 * message, skipping empty strings and a false flag. decode reads it back, leaves absent fields at
 * their defaults, and saves unknown tags in unknownFields so they survive a round trip.
 * encodedSize and both encode methods use the same skip rules, which keeps the precomputed length
 * and the written bytes in step.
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
 * Names a contractor order; useFallback lets the native side answer from its stored copy.
 */
class ContractorOrderId(
    val orgNum: String = "",
    val orderNumber: String = "",
    val useFallback: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ContractorOrderId, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported; use copy to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContractorOrderId) return false
        // Unknown fields take part in equality, so a value decoded with extra tags differs from
        // one built with the same three fields.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (orderNumber != other.orderNumber) return false
        if (useFallback != other.useFallback) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cached hash as not yet computed; each field is folded in with a factor of
        // 37 and the result is stored back.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + orderNumber.hashCode()
            result = result * 37 + useFallback.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        result += """orderNumber=${sanitize(orderNumber)}"""
        // The flag is printed as is; only the two strings pass through sanitize.
        result += """useFallback=${useFallback}"""
        return result.joinToString(prefix = "ContractorOrderId{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        orderNumber: String = this.orderNumber,
        useFallback: Boolean = this.useFallback,
        unknownFields: ByteString = this.unknownFields
    ): ContractorOrderId = ContractorOrderId(orgNum, orderNumber, useFallback, unknownFields)

    companion object : ProtoAdapter<ContractorOrderId>(
        FieldEncoding.LENGTH_DELIMITED, ContractorOrderId::class, "type.googleapis.com/mobile.ContractorOrderId", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ContractorOrderId> = this

        override fun encodedSize(value: ContractorOrderId): Int {
            var size = value.unknownFields.size
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.orderNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderNumber)
            // A true flag costs two bytes, one key byte for tag 3 and one varint byte. False is
            // the proto3 default and is not written at all, so a decoder reads it as false.
            if (value.useFallback) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.useFallback)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ContractorOrderId) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.orderNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderNumber)
            if (value.useFallback) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.useFallback)
            // Unknown fields go last, as raw bytes that already carry their own tags.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ContractorOrderId) {
            writer.writeBytes(value.unknownFields)
            if (value.useFallback) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.useFallback)
            if (value.orderNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderNumber)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): ContractorOrderId {
            var orgNum: String = ""
            var orderNumber: String = ""
            var useFallback: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> orderNumber = ProtoAdapter.STRING.decode(reader)
                    // Each field keeps its default until its tag is read, so a message with only
                    // tag 2 yields an empty orgNum and useFallback false.
                    3 -> useFallback = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields closes the message opened by beginMessage with the
            // same token and hands back the bytes of every skipped tag.
            return ContractorOrderId(
                orgNum = orgNum,
                orderNumber = orderNumber,
                useFallback = useFallback,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ContractorOrderId): ContractorOrderId = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed serial version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
