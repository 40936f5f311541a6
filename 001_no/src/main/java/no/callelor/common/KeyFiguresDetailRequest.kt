/*
 * Models a proto3 request made of a nested MeasuringTicketsRequest under tag 1, an order number
 * under tag 2 and an assortment number under tag 3. The companion adapter computes sizes, writes
 * the fields in tag order (or in reverse order for the reverse writer), decodes them back and
 * redacts. It delegates the nested part to MeasuringTicketsRequest.ADAPTER at each step. Fields
 * left at their defaults (null request, empty strings) are not written, so on decode they come
 * back as those same defaults. Bytes under unrecognised tags ride along in unknownFields.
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
 * Asks for the key figures of one assortment of an order.
 */
class KeyFiguresDetailRequest(
    val request: MeasuringTicketsRequest? = null,
    val orderNum: String = "",
    val assortmentNum: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<KeyFiguresDetailRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; new values are made with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Compares unknown fields, then request, orderNum and assortmentNum. The nested request is
     * compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is KeyFiguresDetailRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (request != other.request) return false
        if (orderNum != other.orderNum) return false
        if (assortmentNum != other.assortmentNum) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null request contributes 0, so the hash still changes with the two string fields
            // that follow.
            result = result * 37 + (request?.hashCode() ?: 0)
            result = result * 37 + orderNum.hashCode()
            result = result * 37 + assortmentNum.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // request is printed only when set. Both strings are always printed, even when empty.
        if (request != null) result += """request=${request}"""
        result += """orderNum=${sanitize(orderNum)}"""
        result += """assortmentNum=${sanitize(assortmentNum)}"""
        return result.joinToString(prefix = "KeyFiguresDetailRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Changes only the named fields and keeps the rest, including the current unknown bytes unless
     * unknownFields is passed.
     */
    fun copy(
        request: MeasuringTicketsRequest? = this.request,
        orderNum: String = this.orderNum,
        assortmentNum: String = this.assortmentNum,
        unknownFields: ByteString = this.unknownFields
    ): KeyFiguresDetailRequest = KeyFiguresDetailRequest(request, orderNum, assortmentNum, unknownFields)

    companion object : ProtoAdapter<KeyFiguresDetailRequest>(
        FieldEncoding.LENGTH_DELIMITED, KeyFiguresDetailRequest::class, "type.googleapis.com/mobile.KeyFiguresDetailRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<KeyFiguresDetailRequest> = this

        override fun encodedSize(value: KeyFiguresDetailRequest): Int {
            var size = value.unknownFields.size
            // The nested message counts as tag 1 plus a length prefix plus its own encoded size.
            // Each non-empty string counts as tag, length and bytes, so orderNum "A1" adds 1 + 1 +
            // 2 = 4.
            if (value.request != null) size += MeasuringTicketsRequest.ADAPTER.encodedSizeWithTag(1, value.request)
            if (value.orderNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.orderNum)
            if (value.assortmentNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.assortmentNum)
            return size
        }

        override fun encode(writer: ProtoWriter, value: KeyFiguresDetailRequest) {
            // Fields go out in tag order 1, 2, 3, then unknown bytes. The reverse writer further
            // down produces the same final byte order.
            if (value.request != null) MeasuringTicketsRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
            if (value.orderNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderNum)
            if (value.assortmentNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.assortmentNum)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: KeyFiguresDetailRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.assortmentNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.assortmentNum)
            if (value.orderNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.orderNum)
            if (value.request != null) MeasuringTicketsRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
        }

        override fun decode(reader: ProtoReader): KeyFiguresDetailRequest {
            var request: MeasuringTicketsRequest? = null
            var orderNum: String = ""
            var assortmentNum: String = ""
            val token = reader.beginMessage()
            while (true) {
                // Loop until nextTag returns -1; an unrecognised tag is skipped into the reader's
                // unknown-field buffer.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag 1 replaces the earlier nested request rather than merging
                    // into it; repeated string tags likewise keep the last value.
                    1 -> request = MeasuringTicketsRequest.ADAPTER.decode(reader)
                    2 -> orderNum = ProtoAdapter.STRING.decode(reader)
                    3 -> assortmentNum = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return KeyFiguresDetailRequest(
                request = request,
                orderNum = orderNum,
                assortmentNum = assortmentNum,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: KeyFiguresDetailRequest): KeyFiguresDetailRequest = value.copy(
            request = value.request?.let(MeasuringTicketsRequest.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        // Identifies the serialized form used when a Message goes through Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
