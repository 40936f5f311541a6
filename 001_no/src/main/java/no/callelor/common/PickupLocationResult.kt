/*
 * Wraps a repeated list of PickupLocation messages as a Wire proto3 message, and its companion
 * object is the adapter that sizes, encodes, decodes and redacts it. Decoding appends one element
 * per field-1 record, so the list keeps wire order. Any tag it does not know is kept as raw bytes,
 * which equals, hashCode and both encoders carry along. Instances never change: the list is copied
 * once at construction, and a changed value comes only from copy.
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
 * The pickup locations of an order, in the order the native side lists them.
 */
class PickupLocationResult(
    pickupLocations: List<PickupLocation> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PickupLocationResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Stored as an immutable copy, so later changes to the caller's list never reach this message.
     */
    val pickupLocations: List<PickupLocation> = immutableCopyOf("pickupLocations", pickupLocations)

    /**
     * Builders are disabled for this type; derive a changed instance with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PickupLocationResult) return false
        // Retained unknown bytes count: two results with the same locations but different unknown
        // fields are not equal.
        if (unknownFields != other.unknownFields) return false
        // List equality is element by element in order, so the same locations in another order
        // make the messages unequal.
        if (pickupLocations != other.pickupLocations) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base message's field, with 0 meaning not yet computed; a hash
        // that comes out as 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + pickupLocations.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out, so an empty result prints as PickupLocationResult{}.
        if (pickupLocations.isNotEmpty()) result += """pickupLocations=${pickupLocations}"""
        return result.joinToString(prefix = "PickupLocationResult{", separator = ", ", postfix = "}")
    }

    fun copy(
        pickupLocations: List<PickupLocation> = this.pickupLocations,
        unknownFields: ByteString = this.unknownFields
    ): PickupLocationResult = PickupLocationResult(pickupLocations, unknownFields)

    companion object : ProtoAdapter<PickupLocationResult>(
        FieldEncoding.LENGTH_DELIMITED, PickupLocationResult::class, "type.googleapis.com/mobile.PickupLocationResult", Syntax.PROTO_3, null, "mobile_viewmodels.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<PickupLocationResult> = this

        override fun encodedSize(value: PickupLocationResult): Int {
            var size = value.unknownFields.size
            // Message elements are never packed: each element adds its own tag and length prefix,
            // so three locations make three field-1 records, and an empty list adds 0.
            size += PickupLocation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.pickupLocations)
            return size
        }

        override fun encode(writer: ProtoWriter, value: PickupLocationResult) {
            // An empty list writes nothing, and the retained unknown bytes follow the known field
            // so they round-trip.
            PickupLocation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pickupLocations)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PickupLocationResult) {
            writer.writeBytes(value.unknownFields)
            PickupLocation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pickupLocations)
        }

        override fun decode(reader: ProtoReader): PickupLocationResult {
            val pickupLocations = mutableListOf<PickupLocation>()
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A field-1 record that repeats adds another element, in the order read;
                    // records are never merged.
                    1 -> pickupLocations.add(PickupLocation.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // The token must be closed here, after the loop, because closing it returns the
            // unknown bytes skipped while reading.
            return PickupLocationResult(
                pickupLocations = pickupLocations,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PickupLocationResult): PickupLocationResult = value.copy(
            pickupLocations = value.pickupLocations.redactElements(PickupLocation.ADAPTER),
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
