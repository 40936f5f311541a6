/*
 * Holds orgNum, orderId and role at tags 1 to 3 as an immutable proto3 Wire message from
 * mobile.proto. Data goes one way through the companion adapter: encodedSize first fixes the
 * length, then encode or the reverse encode writes the non-empty fields, and decode rebuilds an
 * instance with any unrecognised tags kept in unknownFields. Both encoders and decode must list
 * the same three tags, or a round trip loses data.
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
 * Starts a new smoothing filter for the track of an order.
 */
class NewSmoothingFilterRequest(
    val orgNum: String = "",
    val orderId: String = "",
    val role: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NewSmoothingFilterRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported and this always throws; derive a changed request with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NewSmoothingFilterRequest) return false
        // Equality needs matching unknown bytes as well as all three strings, so a decoded request
        // that carried an extra tag never equals one built by hand with the same fields.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (orderId != other.orderId) return false
        if (role != other.role) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The value is computed once and kept in the inherited cache; 0 marks it as unset. Each
        // field is folded in by multiplying by 37, in declaration order.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + orderId.hashCode()
            result = result * 37 + role.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """orgNum=${sanitize(orgNum)}"""
        result += """orderId=${sanitize(orderId)}"""
        result += """role=${sanitize(role)}"""
        return result.joinToString(prefix = "NewSmoothingFilterRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        orderId: String = this.orderId,
        role: String = this.role,
        unknownFields: ByteString = this.unknownFields
    ): NewSmoothingFilterRequest = NewSmoothingFilterRequest(orgNum, orderId, role, unknownFields)

    companion object : ProtoAdapter<NewSmoothingFilterRequest>(
        FieldEncoding.LENGTH_DELIMITED, NewSmoothingFilterRequest::class, "type.googleapis.com/mobile.NewSmoothingFilterRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<NewSmoothingFilterRequest> = this

        override fun encodedSize(value: NewSmoothingFilterRequest): Int {
            var size = value.unknownFields.size
            // Each string costs key, length and bytes only when non-empty. With orgNum "ab",
            // orderId "" and role "x": 4 plus 0 plus 3 gives 7.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.orderId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderId)
            if (value.role != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.role)
            return size
        }

        override fun encode(writer: ProtoWriter, value: NewSmoothingFilterRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.role != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.role)
            // The unknown fields come last here, matching where decode found them relative to the
            // known tags only in the sense that they keep their own order.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: NewSmoothingFilterRequest) {
            // Reverse order of the forward encode: unknown fields first, then tag 3 down to tag 1,
            // so the finished buffer reads tag 1, 2, 3, then unknown fields.
            writer.writeBytes(value.unknownFields)
            if (value.role != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.role)
            if (value.orderId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderId)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): NewSmoothingFilterRequest {
            var orgNum: String = ""
            var orderId: String = ""
            var role: String = ""
            val token = reader.beginMessage()
            while (true) {
                // A -1 tag ends the loop. Any tag other than 1, 2 or 3 is buffered by
                // readUnknownField instead of being dropped.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> orderId = ProtoAdapter.STRING.decode(reader)
                    3 -> role = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields needs the token from beginMessage and must run after
            // the loop, so it is called here while building the result.
            return NewSmoothingFilterRequest(
                orgNum = orgNum,
                orderId = orderId,
                role = role,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: NewSmoothingFilterRequest): NewSmoothingFilterRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
