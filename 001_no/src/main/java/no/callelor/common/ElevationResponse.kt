/*
 * Holds an elevation profile as a list of ElevationPoint messages plus an error text, and converts
 * it to and from proto3 bytes through the companion ProtoAdapter. The adapter writes the points
 * under tag 1 and the error under tag 2, and leaves out an empty error. Decoding rebuilds the
 * message from those tags and keeps any other tags as unknown fields, which both encoders write
 * back after the known ones. encodedSize has to count exactly the bytes that encode writes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The elevation profile along a geometry, or an error text.
 */
class ElevationResponse(
    points: List<ElevationPoint> = emptyList(),
    val error: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ElevationResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Copied into an unmodifiable list, so later changes to the caller's list do not reach the
     * message.
     */
    val points: List<ElevationPoint> = immutableCopyOf("points", points)

    /**
     * Instances come only from the constructor or copy, and asking for a builder always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ElevationResponse) return false
        // Unknown fields count toward equality, so two responses with the same points and error
        // but different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (points != other.points) return false
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, where 0 means not yet computed. A hash that works
        // out to 0 is therefore computed again on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + points.hashCode()
            result = result * 37 + error.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty point list is left out but the error is always shown, so an empty response
        // prints as ElevationResponse{error=}.
        if (points.isNotEmpty()) result += """points=${points}"""
        result += """error=${sanitize(error)}"""
        return result.joinToString(prefix = "ElevationResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        points: List<ElevationPoint> = this.points,
        error: String = this.error,
        unknownFields: ByteString = this.unknownFields
    ): ElevationResponse = ElevationResponse(points, error, unknownFields)

    /**
     * The companion is the proto3 adapter for this message, registered under its type URL and
     * mobile.proto. It is length-delimited when nested in another message.
     */
    companion object : ProtoAdapter<ElevationResponse>(
        FieldEncoding.LENGTH_DELIMITED, ElevationResponse::class, "type.googleapis.com/mobile.ElevationResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ElevationResponse> = this

        override fun encodedSize(value: ElevationResponse): Int {
            var size = value.unknownFields.size
            // Each point is counted as its own tag-1 record, so an empty list adds nothing.
            size += ElevationPoint.ADAPTER.asRepeated().encodedSizeWithTag(1, value.points)
            // An empty error is not written, matching the proto3 default. For error "abc" this
            // adds 1 key byte, 1 length byte and 3 text bytes, 5 in all.
            if (value.error != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.error)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ElevationResponse) {
            ElevationPoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.points)
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ElevationResponse) {
            // Written first so that the unknown fields end up after the known ones in the finished
            // buffer, the same layout as the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.error)
            ElevationPoint.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.points)
        }

        override fun decode(reader: ProtoReader): ElevationResponse {
            val points = mutableListOf<ElevationPoint>()
            var error: String = ""
            val token = reader.beginMessage()
            while (true) {
                // nextTag gives -1 at the end of this message. Every tag-1 record appends one
                // point, in the order read.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> points.add(ElevationPoint.ADAPTER.decode(reader))
                    // If tag 2 occurs more than once, the last value read wins.
                    2 -> error = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // endMessageAndGetUnknownFields returns the bytes of every tag not handled above, so
            // they survive a decode followed by a re-encode.
            return ElevationResponse(
                points = points,
                error = error,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ElevationResponse): ElevationResponse = value.copy(
            points = value.points.redactElements(ElevationPoint.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
