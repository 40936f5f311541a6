/*
 * Holds the answer to an identify request as an immutable protobuf message: a request id, a list
 * of feature strings, and the bytes of any tags it does not know. The companion adapter turns
 * instances into proto3 wire bytes and reads them back. encodedSize must count exactly the bytes
 * that both encode methods write, because a length prefix written ahead of this message is taken
 * from it. Decoding accepts tags in any order and keeps unknown ones, so re-encoding does not drop
 * them. Equality and hashing cover the unknown bytes too.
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
 * Answer to a map identify request: the features found, as JSON.
 */
class IdentifyCallback(
    val requestId: String = "",
    features: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentifyCallback, Nothing>(ADAPTER, unknownFields) {
    /**
     * Stored as an immutable copy, so later changes to the list that was passed in do not reach
     * the message.
     */
    val features: List<String> = immutableCopyOf("features", features)

    /**
     * Instances are made only through the constructor or copy; asking for a builder always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IdentifyCallback) return false
        // Unknown fields are compared first. A decoded message that carries extra tags therefore
        // never equals one built by hand with the same two fields.
        if (unknownFields != other.unknownFields) return false
        if (requestId != other.requestId) return false
        if (features != other.features) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash, and zero means it has not been computed yet. A hash that
        // really is zero is simply recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + requestId.hashCode()
            result = result * 37 + features.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // requestId is printed even when it is empty, while an empty features list is left out,
        // e.g. IdentifyCallback{requestId=}.
        result += """requestId=${sanitize(requestId)}"""
        if (features.isNotEmpty()) result += """features=${sanitize(features)}"""
        return result.joinToString(prefix = "IdentifyCallback{", separator = ", ", postfix = "}")
    }

    fun copy(
        requestId: String = this.requestId,
        features: List<String> = this.features,
        unknownFields: ByteString = this.unknownFields
    ): IdentifyCallback = IdentifyCallback(requestId, features, unknownFields)

    /**
     * Returns the same value as the property, for callers that use method syntax.
     */
    fun requestId(): String = requestId

    companion object : ProtoAdapter<IdentifyCallback>(
        FieldEncoding.LENGTH_DELIMITED, IdentifyCallback::class, "type.googleapis.com/mobile.IdentifyCallback", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<IdentifyCallback> = this

        override fun encodedSize(value: IdentifyCallback): Int {
            var size = value.unknownFields.size
            // Proto3 leaves a default value off the wire, so an empty requestId adds nothing. "ab"
            // adds one key byte, one length byte and two bytes of text, four in all.
            if (value.requestId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestId)
            // Each feature is its own tag-2 record, so an empty list adds zero bytes without a
            // separate check.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.features)
            return size
        }

        override fun encode(writer: ProtoWriter, value: IdentifyCallback) {
            if (value.requestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestId)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.features)
            // Unknown bytes go after the known fields and are counted in encodedSize as well, so
            // the two stay equal.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: IdentifyCallback) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.features)
            if (value.requestId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestId)
        }

        override fun decode(reader: ProtoReader): IdentifyCallback {
            var requestId: String = ""
            val features = mutableListOf<String>()
            // The token must be handed back to endMessageAndGetUnknownFields, which closes this
            // message and returns the unknown tags read since beginMessage.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If tag 1 appears more than once, the last value wins.
                    1 -> requestId = ProtoAdapter.STRING.decode(reader)
                    // Every tag-2 record appends, so features keep their wire order and duplicates
                    // are kept.
                    2 -> features.add(ProtoAdapter.STRING.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return IdentifyCallback(
                requestId = requestId,
                features = features,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: IdentifyCallback): IdentifyCallback = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
