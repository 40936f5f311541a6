/*
 * Pairs a collection name with a global id in a proto3 Wire message, and the companion object is
 * its codec. Both fields are strings, at tags 1 and 2, and both default to empty. The adapter
 * writes a field only when it is non-empty, so an empty string and an absent field decode the same
 * way. Unrecognized tags survive a decode and re-encode as raw bytes, and equality and hashing
 * cover them.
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
 * The feature a service found or made, by collection and global id.
 */
class ServiceResult(
    val collection: String = "",
    val globalId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ServiceResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * With no builder type (Nothing), changed values come from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ServiceResult) return false
        // Unrecognized bytes take part in equality, not only the two ids.
        if (unknownFields != other.unknownFields) return false
        if (collection != other.collection) return false
        if (globalId != other.globalId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means not yet cached. The fields fold in tag order as (unknown * 37 + collection) *
        // 37 + globalId, and Int overflow wraps.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + collection.hashCode()
            result = result * 37 + globalId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields always print, even when empty, for example ServiceResult{collection=,
        // globalId=}.
        result += """collection=${sanitize(collection)}"""
        result += """globalId=${sanitize(globalId)}"""
        return result.joinToString(prefix = "ServiceResult{", separator = ", ", postfix = "}")
    }

    fun copy(
        collection: String = this.collection,
        globalId: String = this.globalId,
        unknownFields: ByteString = this.unknownFields
    ): ServiceResult = ServiceResult(collection, globalId, unknownFields)

    companion object : ProtoAdapter<ServiceResult>(
        FieldEncoding.LENGTH_DELIMITED, ServiceResult::class, "type.googleapis.com/mobile.ServiceResult", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ServiceResult> = this

        override fun encodedSize(value: ServiceResult): Int {
            var size = value.unknownFields.size
            // Empty strings are skipped here and in both encode methods, which keeps this size
            // equal to the bytes written. A collection of "abc" adds 1 key byte + 1 length byte +
            // 3 = 5.
            if (value.collection != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.collection)
            if (value.globalId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.globalId)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ServiceResult) {
            if (value.collection != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collection)
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.globalId)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ServiceResult) {
            writer.writeBytes(value.unknownFields)
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.globalId)
            if (value.collection != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collection)
        }

        override fun decode(reader: ProtoReader): ServiceResult {
            var collection: String = ""
            var globalId: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    1 -> collection = ProtoAdapter.STRING.decode(reader)
                    2 -> globalId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // A field not seen on the wire keeps its empty default.
            return ServiceResult(
                collection = collection,
                globalId = globalId,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ServiceResult): ServiceResult = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
