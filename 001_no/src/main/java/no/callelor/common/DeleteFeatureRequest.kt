/*
 * Carries an organisation number and a feature id as a proto3 message, converted to and from the
 * wire by its companion adapter. Instances come from the constructor, copy or decode, never from a
 * builder. Decode reads tags until the message ends and keeps unknown tags as raw bytes, and
 * encode writes those bytes back after the known fields, so they survive a round trip. encodedSize
 * and both encode methods test the same empty-string conditions, which must stay in step because
 * the written length has to equal the counted size.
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
 * Deletes one feature.
 */
class DeleteFeatureRequest(
    val orgNum: String = "",
    val featureId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeleteFeatureRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call throws, so callers change a value through copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeleteFeatureRequest) return false
        // Unknown bytes count for equality, so two requests with the same ids but different
        // unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (orgNum != other.orgNum) return false
        if (featureId != other.featureId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means the cached hash is not computed yet. A request whose hash really is zero is
        // hashed again on each call, with the same result, because every field is immutable.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + featureId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes the id so that a comma or brace inside it is not read as a separator of
        // this braces-and-commas layout.
        result += """orgNum=${sanitize(orgNum)}"""
        result += """featureId=${sanitize(featureId)}"""
        return result.joinToString(prefix = "DeleteFeatureRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        featureId: String = this.featureId,
        unknownFields: ByteString = this.unknownFields
    ): DeleteFeatureRequest = DeleteFeatureRequest(orgNum, featureId, unknownFields)

    companion object : ProtoAdapter<DeleteFeatureRequest>(
        FieldEncoding.LENGTH_DELIMITED, DeleteFeatureRequest::class, "type.googleapis.com/mobile.DeleteFeatureRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<DeleteFeatureRequest> = this

        override fun encodedSize(value: DeleteFeatureRequest): Int {
            var size = value.unknownFields.size
            // Proto3 leaves default values off the wire, so an empty id adds nothing. A set id
            // adds a tag byte, a length varint and its UTF-8 bytes: orgNum "abc" gives 1 + 1 + 3 =
            // 5 bytes.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.featureId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.featureId)
            return size
        }

        override fun encode(writer: ProtoWriter, value: DeleteFeatureRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.featureId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.featureId)
            // Unknown fields go last, in the order decode collected them.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: DeleteFeatureRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.featureId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.featureId)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): DeleteFeatureRequest {
            var orgNum: String = ""
            var featureId: String = ""
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 once this message's bytes are used up. If a tag arrives
                // twice, the later value overwrites the earlier one.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    2 -> featureId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Tags that never appeared keep the empty defaults set above, so a missing id and an
            // empty id decode the same.
            return DeleteFeatureRequest(
                orgNum = orgNum,
                featureId = featureId,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: DeleteFeatureRequest): DeleteFeatureRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
