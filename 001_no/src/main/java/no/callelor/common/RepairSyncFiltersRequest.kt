/*
 * Holds a repeated list of order ID strings as a proto3 message whose companion object is the Wire
 * adapter. Each ID is its own field-1 record: decoding appends them in wire order and keeps
 * duplicates and empty strings as they came. Unknown tags are retained and written back after the
 * list, and the list is copied once at construction so the message never changes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The orders that are still active, so the native side can mend its sync filters.
 */
class RepairSyncFiltersRequest(
    activeOrderIDs: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RepairSyncFiltersRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Stored as an immutable copy; the caller's list can change afterwards without affecting this
     * message.
     */
    val activeOrderIDs: List<String> = immutableCopyOf("activeOrderIDs", activeOrderIDs)

    /**
     * Builders are disabled; derive a changed request with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RepairSyncFiltersRequest) return false
        if (unknownFields != other.unknownFields) return false
        // Comparison is by position, so the same IDs in another order, or with a duplicate added,
        // make the requests unequal.
        if (activeOrderIDs != other.activeOrderIDs) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached with 0 meaning not computed, so a hash of 0 is recomputed on each
        // call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + activeOrderIDs.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text, and the IDs are escaped by sanitize so separators
        // inside an ID cannot blur the output.
        if (activeOrderIDs.isNotEmpty()) result += """activeOrderIDs=${sanitize(activeOrderIDs)}"""
        return result.joinToString(prefix = "RepairSyncFiltersRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        activeOrderIDs: List<String> = this.activeOrderIDs,
        unknownFields: ByteString = this.unknownFields
    ): RepairSyncFiltersRequest = RepairSyncFiltersRequest(activeOrderIDs, unknownFields)

    companion object : ProtoAdapter<RepairSyncFiltersRequest>(
        FieldEncoding.LENGTH_DELIMITED, RepairSyncFiltersRequest::class, "type.googleapis.com/mobile.RepairSyncFiltersRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<RepairSyncFiltersRequest> = this

        override fun encodedSize(value: RepairSyncFiltersRequest): Int {
            var size = value.unknownFields.size
            // Strings are never packed, so each ID costs its own key byte, length and bytes, even
            // an empty one: ["A1", ""] costs (1 + 1 + 2) + (1 + 1 + 0) = 6.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.activeOrderIDs)
            return size
        }

        override fun encode(writer: ProtoWriter, value: RepairSyncFiltersRequest) {
            // The list goes out in order, followed by the unknown bytes.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.activeOrderIDs)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: RepairSyncFiltersRequest) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.activeOrderIDs)
        }

        override fun decode(reader: ProtoReader): RepairSyncFiltersRequest {
            // Starts empty, so a payload with no field-1 records decodes to an empty list.
            val activeOrderIDs = mutableListOf<String>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each field-1 record adds one ID in the order read; nothing is deduplicated.
                    1 -> activeOrderIDs.add(ProtoAdapter.STRING.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // The token must be closed after the loop, and closing it returns any unknown bytes
            // that were skipped.
            return RepairSyncFiltersRequest(
                activeOrderIDs = activeOrderIDs,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: RepairSyncFiltersRequest): RepairSyncFiltersRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
