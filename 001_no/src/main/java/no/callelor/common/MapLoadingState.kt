/*
 * Reports map request progress as two int64 counts, remaining and total, in the proto3 message
 * mobile.MapLoadingState. The companion adapter skips a count that is 0 and decodes a missing
 * count as 0, so MapLoadingState(0, 0) encodes to its unknown bytes alone. Nothing here ties
 * remaining to total; any pair of Long values is accepted.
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
 * How many map requests are still outstanding.
 */
class MapLoadingState(
    val remaining: Long = 0L,
    val total: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapLoadingState, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapLoadingState) return false
        if (unknownFields != other.unknownFields) return false
        if (remaining != other.remaining) return false
        if (total != other.total) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode XORs the high and low 32-bit halves, so remaining 1 and remaining
            // 4294967296 add the same amount here; equals still tells them apart.
            result = result * 37 + remaining.hashCode()
            result = result * 37 + total.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """remaining=${remaining}"""
        result += """total=${total}"""
        return result.joinToString(prefix = "MapLoadingState{", separator = ", ", postfix = "}")
    }

    /**
     * For example, copy(remaining = 2) changes only remaining and keeps total and the unknown
     * bytes.
     */
    fun copy(
        remaining: Long = this.remaining,
        total: Long = this.total,
        unknownFields: ByteString = this.unknownFields
    ): MapLoadingState = MapLoadingState(remaining, total, unknownFields)

    /**
     * Function forms of the two properties, returning the same stored values, for callers that
     * read them with call syntax.
     */
    fun remaining(): Long = remaining

    fun total(): Long = total

    companion object : ProtoAdapter<MapLoadingState>(
        FieldEncoding.LENGTH_DELIMITED, MapLoadingState::class, "type.googleapis.com/mobile.MapLoadingState", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapLoadingState> = this

        /**
         * Example: remaining 3 and total 10 cost 2 bytes each, a key byte and a one-byte varint, 4
         * in all. A negative count such as -1 takes a ten-byte varint, 11 bytes with its key.
         */
        override fun encodedSize(value: MapLoadingState): Int {
            var size = value.unknownFields.size
            if (value.remaining != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.remaining)
            if (value.total != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.total)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MapLoadingState) {
            if (value.remaining != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.remaining)
            if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapLoadingState) {
            writer.writeBytes(value.unknownFields)
            if (value.total != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total)
            if (value.remaining != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.remaining)
        }

        /**
         * Both counts start at 0, matching the constructor defaults, so input without either tag
         * yields the same value as MapLoadingState().
         */
        override fun decode(reader: ProtoReader): MapLoadingState {
            var remaining: Long = 0L
            var total: Long = 0L
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If a tag appears more than once, the later value replaces the earlier.
                    1 -> remaining = ProtoAdapter.INT64.decode(reader)
                    2 -> total = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return MapLoadingState(
                remaining = remaining,
                total = total,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapLoadingState): MapLoadingState = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
