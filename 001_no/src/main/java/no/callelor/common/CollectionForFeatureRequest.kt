/*
 * Pairs an organisation number with a feature text as a lookup request. Its companion adapter
 * writes and reads the request in proto3 wire format. Both values are plain strings where empty
 * means not set: empty fields are not written and decode back as empty. A second constructor takes
 * the same two values positionally under other parameter names and leaves unknown fields empty.
 * Equality and the cached hash cover both fields and any unknown fields carried over from
 * decoding.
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
 * Asks which collection holds a feature.
 */
class CollectionForFeatureRequest(
    val orgNum: String = "",
    val feature: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CollectionForFeatureRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CollectionForFeatureRequest) return false
        if (unknownFields != other.unknownFields) return false
        // Both strings are compared exactly, with no trimming or case folding, so " 123" and "123"
        // are different requests.
        if (orgNum != other.orgNum) return false
        if (feature != other.feature) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is computed on first use and stored in the base class, with 0 meaning "not yet
        // computed".
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + orgNum.hashCode()
            result = result * 37 + feature.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings go through sanitize before being joined into the printed form.
        result += """orgNum=${sanitize(orgNum)}"""
        result += """feature=${sanitize(feature)}"""
        return result.joinToString(prefix = "CollectionForFeatureRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        orgNum: String = this.orgNum,
        feature: String = this.feature,
        unknownFields: ByteString = this.unknownFields
    ): CollectionForFeatureRequest = CollectionForFeatureRequest(orgNum, feature, unknownFields)

    /** The same request under the names the feature id lookup uses. */
    constructor(org_Num: String, featureId: String) : this(orgNum = org_Num, feature = featureId)

    companion object : ProtoAdapter<CollectionForFeatureRequest>(
        FieldEncoding.LENGTH_DELIMITED, CollectionForFeatureRequest::class, "type.googleapis.com/mobile.CollectionForFeatureRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CollectionForFeatureRequest> = this

        override fun encodedSize(value: CollectionForFeatureRequest): Int {
            var size = value.unknownFields.size
            // Strings are counted in UTF-8 bytes, so a 9-character ASCII orgNum costs 1 + 1 + 9 =
            // 11 bytes, and any non-ASCII character takes more than one byte.
            if (value.orgNum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.orgNum)
            if (value.feature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.feature)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CollectionForFeatureRequest) {
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
            if (value.feature != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.feature)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CollectionForFeatureRequest) {
            // Unknown fields come first in this backwards-filling writer so that they land last.
            // The feature, tag 2, is written before orgNum so that it follows orgNum in the final
            // output.
            writer.writeBytes(value.unknownFields)
            if (value.feature != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.feature)
            if (value.orgNum != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.orgNum)
        }

        override fun decode(reader: ProtoReader): CollectionForFeatureRequest {
            var orgNum: String = ""
            var feature: String = ""
            // Reading stops when nextTag returns -1 at the end marked by this token.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> orgNum = ProtoAdapter.STRING.decode(reader)
                    // A repeated tag overwrites the earlier value. A missing tag leaves its field
                    // empty.
                    2 -> feature = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return CollectionForFeatureRequest(
                orgNum = orgNum,
                feature = feature,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CollectionForFeatureRequest): CollectionForFeatureRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixes the Java serialization version of the message class.
        private const val serialVersionUID: Long = 0L
    }
}
