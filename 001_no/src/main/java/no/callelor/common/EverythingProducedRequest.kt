/*
 * Pairs an optional MeasuringTicketsRequest with a Boolean and converts them to and from proto3
 * bytes through the companion adapter. The nested request goes under tag 1 and is written only
 * when present. The Boolean goes under tag 2 and is written only when true. Decoding starts from
 * null and false, so a message with neither tag reads back as EverythingProducedRequest(null,
 * false). Any other tags are kept as unknown fields.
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
 * Marks an order as fully produced, or not.
 */
class EverythingProducedRequest(
    val order: MeasuringTicketsRequest? = null,
    val value: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EverythingProducedRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EverythingProducedRequest) return false
        if (unknownFields != other.unknownFields) return false
        // A null order equals only another null order.
        if (order != other.order) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null order adds 0 to the hash. The result is cached in the base class unless it
            // comes out as 0.
            result = result * 37 + (order?.hashCode() ?: 0)
            result = result * 37 + value.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // order is printed only when set and value always, so a default request prints as
        // EverythingProducedRequest{value=false}.
        if (order != null) result += """order=${order}"""
        result += """value=${value}"""
        return result.joinToString(prefix = "EverythingProducedRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        order: MeasuringTicketsRequest? = this.order,
        value: Boolean = this.value,
        unknownFields: ByteString = this.unknownFields
    ): EverythingProducedRequest = EverythingProducedRequest(order, value, unknownFields)

    /**
     * The companion is the proto3 adapter for this message, registered under its type URL and
     * mobile.proto.
     */
    companion object : ProtoAdapter<EverythingProducedRequest>(
        FieldEncoding.LENGTH_DELIMITED, EverythingProducedRequest::class, "type.googleapis.com/mobile.EverythingProducedRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<EverythingProducedRequest> = this

        override fun encodedSize(value: EverythingProducedRequest): Int {
            var size = value.unknownFields.size
            // The nested request is sized with its tag key and length prefix around the body size
            // from MeasuringTicketsRequest.ADAPTER.
            if (value.order != null) size += MeasuringTicketsRequest.ADAPTER.encodedSizeWithTag(1, value.order)
            // false is the proto3 default and is not written. true costs 2 bytes: one key byte and
            // one varint byte.
            if (value.value) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.value)
            return size
        }

        override fun encode(writer: ProtoWriter, value: EverythingProducedRequest) {
            if (value.order != null) MeasuringTicketsRequest.ADAPTER.encodeWithTag(writer, 1, value.order)
            // Uses the same conditions as encodedSize, so the size reported and the bytes written
            // agree.
            if (value.value) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: EverythingProducedRequest) {
            // Written first so the unknown fields follow the known ones in the finished buffer.
            writer.writeBytes(value.unknownFields)
            if (value.value) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.value)
            if (value.order != null) MeasuringTicketsRequest.ADAPTER.encodeWithTag(writer, 1, value.order)
        }

        override fun decode(reader: ProtoReader): EverythingProducedRequest {
            var order: MeasuringTicketsRequest? = null
            var value: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A second tag-1 record replaces the first order rather than merging into it.
                    1 -> order = MeasuringTicketsRequest.ADAPTER.decode(reader)
                    // As with order, a later tag 2 overrides an earlier one.
                    2 -> value = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Unrecognised tags collected while reading are kept on the new message and written
            // back on encode.
            return EverythingProducedRequest(
                order = order,
                value = value,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: EverythingProducedRequest): EverythingProducedRequest = value.copy(
            order = value.order?.let(MeasuringTicketsRequest.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        // Fixed stream version for Java serialization of this message.
        private const val serialVersionUID: Long = 0L
    }
}
