/*
 * Carries a list of feature-name strings and converts it to and from proto3 bytes through the
 * companion adapter. Each name is one tag-1 string record. Decoding appends names in wire order
 * and keeps unrecognised tags as unknown fields, which both encoders write back after the names.
 * The class has no builder, so new values come only from the constructor or copy.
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
 * The names of the forestry-system features enabled for an organisation.
 */
class EnabledSkogDataFeaturesResponse(
    features: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EnabledSkogDataFeaturesResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Copied into an unmodifiable list, so the caller's list can change afterwards without
     * affecting the message.
     */
    val features: List<String> = immutableCopyOf("features", features)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EnabledSkogDataFeaturesResponse) return false
        if (unknownFields != other.unknownFields) return false
        // List equality depends on order, so the same names in a different order make two messages
        // unequal.
        if (features != other.features) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A computed hash is stored in the base class. A result of 0 is indistinguishable from
        // "not yet computed", so it is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + features.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes separator characters, so a name containing a comma or brace cannot be
        // confused with the list format. An empty list prints as
        // EnabledSkogDataFeaturesResponse{}.
        if (features.isNotEmpty()) result += """features=${sanitize(features)}"""
        return result.joinToString(prefix = "EnabledSkogDataFeaturesResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        features: List<String> = this.features,
        unknownFields: ByteString = this.unknownFields
    ): EnabledSkogDataFeaturesResponse = EnabledSkogDataFeaturesResponse(features, unknownFields)

    companion object : ProtoAdapter<EnabledSkogDataFeaturesResponse>(
        FieldEncoding.LENGTH_DELIMITED, EnabledSkogDataFeaturesResponse::class, "type.googleapis.com/mobile.EnabledSkogDataFeaturesResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<EnabledSkogDataFeaturesResponse> = this

        override fun encodedSize(value: EnabledSkogDataFeaturesResponse): Int {
            var size = value.unknownFields.size
            // Every name, including an empty one, counts as its own record. For ["a", "bc"] this
            // is (1+1+1) + (1+1+2) = 7 bytes.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.features)
            return size
        }

        override fun encode(writer: ProtoWriter, value: EnabledSkogDataFeaturesResponse) {
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.features)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: EnabledSkogDataFeaturesResponse) {
            writer.writeBytes(value.unknownFields)
            // Writing the names after the unknown fields places them before those fields in the
            // finished buffer.
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.features)
        }

        override fun decode(reader: ProtoReader): EnabledSkogDataFeaturesResponse {
            val features = mutableListOf<String>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Repeated tag-1 records accumulate in read order.
                    1 -> features.add(ProtoAdapter.STRING.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // Tags other than 1 were collected by readUnknownField and come back here, so they
            // survive a round trip.
            return EnabledSkogDataFeaturesResponse(
                features = features,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: EnabledSkogDataFeaturesResponse): EnabledSkogDataFeaturesResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed stream version for Java serialization of this message.
        private const val serialVersionUID: Long = 0L
    }
}
