/*
 * Holds a feature and a collection name as a proto3 message and turns it into wire bytes and back
 * through the companion, which is both the adapter and the ADAPTER field. Fields left at their
 * defaults are not written: a null feature or an empty collectionName adds no bytes, and decoding
 * an absent field gives those defaults back. Bytes under tags this class does not know are kept in
 * unknownFields and written again after the known fields, so they survive a round trip.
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
 * Saves a feature into a collection.
 */
class SaveRequest(
    val feature: SlimFeature? = null,
    val collectionName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SaveRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists and any call fails, so a changed request has to be made with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SaveRequest) return false
        // Unknown bytes take part in equality, so two requests with the same feature and name but
        // different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (feature != other.feature) return false
        if (collectionName != other.collectionName) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode slot, where 0 means not yet computed, so
        // a hash that really comes out as 0 is worked out again on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (feature?.hashCode() ?: 0)
            result = result * 37 + collectionName.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null feature is left out of the text entirely, while collectionName is always listed,
        // even when empty.
        if (feature != null) result += """feature=${feature}"""
        result += """collectionName=${sanitize(collectionName)}"""
        return result.joinToString(prefix = "SaveRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        feature: SlimFeature? = this.feature,
        collectionName: String = this.collectionName,
        unknownFields: ByteString = this.unknownFields
    ): SaveRequest = SaveRequest(feature, collectionName, unknownFields)

    companion object : ProtoAdapter<SaveRequest>(
        FieldEncoding.LENGTH_DELIMITED, SaveRequest::class, "type.googleapis.com/mobile.SaveRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SaveRequest> = this

        override fun encodedSize(value: SaveRequest): Int {
            var size = value.unknownFields.size
            // The size here must skip and include exactly the same fields as both encode methods,
            // because a parent message writes it as this message's length prefix. For example, a
            // feature whose body is 10 bytes costs 1 tag byte, 1 length byte and 10, so 12.
            if (value.feature != null) size += SlimFeature.ADAPTER.encodedSizeWithTag(1, value.feature)
            // For example, "abc" adds 1 tag byte, 1 length byte and 3 bytes of text, so 5.
            if (value.collectionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.collectionName)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SaveRequest) {
            if (value.feature != null) SlimFeature.ADAPTER.encodeWithTag(writer, 1, value.feature)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.collectionName)
            // Unknown bytes are written after the known fields; the reverse writer writes them
            // first so that they also land last.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SaveRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.collectionName)
            if (value.feature != null) SlimFeature.ADAPTER.encodeWithTag(writer, 1, value.feature)
        }

        override fun decode(reader: ProtoReader): SaveRequest {
            var feature: SlimFeature? = null
            var collectionName: String = ""
            // The token ties this message's bounds to the endMessageAndGetUnknownFields call
            // below, which has to come only after nextTag has returned -1.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // When tag 1 appears more than once, the last feature decoded replaces the
                    // earlier ones.
                    1 -> feature = SlimFeature.ADAPTER.decode(reader)
                    2 -> collectionName = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return SaveRequest(
                feature = feature,
                collectionName = collectionName,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SaveRequest): SaveRequest = value.copy(
            feature = value.feature?.let(SlimFeature.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        // The serialization id is fixed at 0.
        private const val serialVersionUID: Long = 0L
    }
}
