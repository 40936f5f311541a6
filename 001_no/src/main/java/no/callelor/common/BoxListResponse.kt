/*
 * Wraps a list of DeviceDto entries as one proto3 message, read and written through the companion
 * adapter. The list is repeated field 1. Each entry is written as its own tagged, length-prefixed
 * record, and decoding appends entries in the order they arrive. Equality, hashing and toString
 * all go through the list, which compares its elements one by one.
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
 * The field boxes of the signed-in contractor.
 */
class BoxListResponse(
    boxes: List<DeviceDto> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BoxListResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The list given to the constructor is copied into an immutable list. Later changes the caller
     * makes to their own list do not reach the message.
     */
    val boxes: List<DeviceDto> = immutableCopyOf("boxes", boxes)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BoxListResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality depends on order, so the same boxes in a different order make two unequal
        // responses.
        if (boxes != other.boxes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + boxes.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text, so an empty response prints as BoxListResponse{}.
        if (boxes.isNotEmpty()) result += """boxes=${boxes}"""
        return result.joinToString(prefix = "BoxListResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        boxes: List<DeviceDto> = this.boxes,
        unknownFields: ByteString = this.unknownFields
    ): BoxListResponse = BoxListResponse(boxes, unknownFields)

    companion object : ProtoAdapter<BoxListResponse>(
        FieldEncoding.LENGTH_DELIMITED, BoxListResponse::class, "type.googleapis.com/mobile.BoxListResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<BoxListResponse> = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<BoxListResponse> get() = this

        override fun encodedSize(value: BoxListResponse): Int {
            var size = value.unknownFields.size
            // The repeated adapter adds up, for each entry, a tag byte, a length prefix and that
            // entry's encoded size. An empty list adds 0, and in both encode methods it writes
            // nothing.
            size += DeviceDto.ADAPTER.asRepeated().encodedSizeWithTag(1, value.boxes)
            return size
        }

        override fun encode(writer: ProtoWriter, value: BoxListResponse) {
            DeviceDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.boxes)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: BoxListResponse) {
            writer.writeBytes(value.unknownFields)
            // The unknown fields are written before the list here, so they land after it in the
            // output.
            DeviceDto.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.boxes)
        }

        override fun decode(reader: ProtoReader): BoxListResponse {
            // A mutable list collects entries while reading. The constructor then takes its own
            // immutable copy.
            val boxes = mutableListOf<DeviceDto>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag-1 record is decoded as a whole DeviceDto and added to the end of
                    // the list. Nothing is merged or deduplicated.
                    1 -> boxes.add(DeviceDto.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return BoxListResponse(
                boxes = boxes,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: BoxListResponse): BoxListResponse = value.copy(
            boxes = value.boxes.redactElements(DeviceDto.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        // Fixes the Java serialization version of the message class.
        private const val serialVersionUID: Long = 0L
    }
}
