/*
 * Holds three strings, collectionName, globalId and fileName, as a proto3 message whose companion
 * object is the Wire adapter and is also exposed under a second property name. Every field is
 * optional on the wire: an empty string is not written, so a request with all three empty encodes
 * to no bytes beyond its unknown fields. Decoding restores absent fields as empty strings and
 * keeps unknown tags, which both encoders write back after the known fields.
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
 * Removes a map image from a feature.
 */
class RemoveMapImageRequest(
    val collectionName: String = "",
    val globalId: String = "",
    val fileName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoveMapImageRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are disabled; use copy to derive a changed request.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RemoveMapImageRequest) return false
        // Retained unknown bytes are part of equality, so requests with the same names but
        // different unknown fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (collectionName != other.collectionName) return false
        if (globalId != other.globalId) return false
        if (fileName != other.fileName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // 0 marks the hash as not yet computed; a hash that really is 0 is simply recomputed.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + collectionName.hashCode()
            result = result * 37 + globalId.hashCode()
            result = result * 37 + fileName.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All three values are printed even when empty, escaped by sanitize so commas or braces in
        // a name cannot be mistaken for the separators.
        result += """collectionName=${sanitize(collectionName)}"""
        result += """globalId=${sanitize(globalId)}"""
        result += """fileName=${sanitize(fileName)}"""
        return result.joinToString(prefix = "RemoveMapImageRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        collectionName: String = this.collectionName,
        globalId: String = this.globalId,
        fileName: String = this.fileName,
        unknownFields: ByteString = this.unknownFields
    ): RemoveMapImageRequest = RemoveMapImageRequest(collectionName, globalId, fileName, unknownFields)

    companion object : ProtoAdapter<RemoveMapImageRequest>(
        FieldEncoding.LENGTH_DELIMITED, RemoveMapImageRequest::class, "type.googleapis.com/mobile.RemoveMapImageRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<RemoveMapImageRequest> = this

        /** The same adapter under the name some callers use. */
        val marshaller: ProtoAdapter<RemoveMapImageRequest> get() = this

        override fun encodedSize(value: RemoveMapImageRequest): Int {
            var size = value.unknownFields.size
            // Each non-empty string costs one key byte, a varint length and its UTF-8 bytes; for
            // example a fileName of "a.png" costs 1 + 1 + 5 = 7.
            if (value.collectionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.collectionName)
            if (value.globalId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.globalId)
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fileName)
            // With all three strings empty and no unknown fields the size is 0, an empty payload.
            return size
        }

        override fun encode(writer: ProtoWriter, value: RemoveMapImageRequest) {
            // Fields are written in tag order, skipping empty ones, with the unknown bytes last.
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collectionName)
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.globalId)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fileName)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: RemoveMapImageRequest) {
            writer.writeBytes(value.unknownFields)
            // Writing tag 3 first here places it last in the finished buffer, matching the forward
            // order.
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fileName)
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.globalId)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collectionName)
        }

        override fun decode(reader: ProtoReader): RemoveMapImageRequest {
            // Each local starts empty, so a tag the payload omits comes back as an empty string.
            var collectionName: String = ""
            var globalId: String = ""
            var fileName: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A tag that appears twice keeps its last value.
                    1 -> collectionName = ProtoAdapter.STRING.decode(reader)
                    2 -> globalId = ProtoAdapter.STRING.decode(reader)
                    3 -> fileName = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Closing the token after the loop returns the unknown bytes skipped along the way.
            return RemoveMapImageRequest(
                collectionName = collectionName,
                globalId = globalId,
                fileName = fileName,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: RemoveMapImageRequest): RemoveMapImageRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
