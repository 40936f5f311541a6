/*
 * Holds a success flag, an error text and a layer id as a proto3 message, and its companion
 * adapter turns it to and from bytes. The size method, both encode paths and decode all use tag 1
 * for the bool and tags 2 and 3 for the strings. Any new field must be added to every one of them
 * under the same tag. Defaults (false, empty) are not written, so a result with no error and no
 * layer id encodes to only its unknown fields, zero bytes when there are none.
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
 * Result of adding a geo-referenced image: the status and the id of the new map layer.
 */
class GeoRefImageResult(
    val error: Boolean = false,
    val errorMessage: String = "",
    val layerId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GeoRefImageResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not available; derive changed instances with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GeoRefImageResult) return false
        if (unknownFields != other.unknownFields) return false
        if (error != other.error) return false
        if (errorMessage != other.errorMessage) return false
        if (layerId != other.layerId) return false
        return true
    }

    /**
     * The cache uses 0 as its empty mark; the Boolean hash of error is folded in with the string
     * hashes, multiplying by 37 at each step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + error.hashCode()
            result = result * 37 + errorMessage.hashCode()
            result = result * 37 + layerId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // error is printed as a plain Boolean; only the two strings pass through sanitize.
        result += """error=${error}"""
        result += """errorMessage=${sanitize(errorMessage)}"""
        result += """layerId=${sanitize(layerId)}"""
        return result.joinToString(prefix = "GeoRefImageResult{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out keep this instance's values, unknownFields included, which is why redact
     * passes EMPTY explicitly to drop them.
     */
    fun copy(
        error: Boolean = this.error,
        errorMessage: String = this.errorMessage,
        layerId: String = this.layerId,
        unknownFields: ByteString = this.unknownFields
    ): GeoRefImageResult = GeoRefImageResult(error, errorMessage, layerId, unknownFields)

    companion object : ProtoAdapter<GeoRefImageResult>(
        FieldEncoding.LENGTH_DELIMITED, GeoRefImageResult::class, "type.googleapis.com/mobile.GeoRefImageResult", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<GeoRefImageResult> = this

        override fun encodedSize(value: GeoRefImageResult): Int {
            var size = value.unknownFields.size
            // The flag counts only when true: one key byte plus one varint byte, 2 bytes. With
            // layerId "L1" and no message, the total is 2 + (1 + 1 + 2) = 6 bytes.
            if (value.error) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.error)
            if (value.errorMessage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorMessage)
            if (value.layerId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.layerId)
            return size
        }

        override fun encode(writer: ProtoWriter, value: GeoRefImageResult) {
            // A false flag is never written, so a reader that does not see tag 1 decodes error as
            // false, the same as an explicit false.
            if (value.error) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.error)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
            if (value.layerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.layerId)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: GeoRefImageResult) {
            writer.writeBytes(value.unknownFields)
            if (value.layerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.layerId)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
            if (value.error) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.error)
        }

        override fun decode(reader: ProtoReader): GeoRefImageResult {
            var error: Boolean = false
            var errorMessage: String = ""
            var layerId: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag overwrites its local variable, so if tag 3 arrives twice the later
                    // layerId is kept.
                    1 -> error = ProtoAdapter.BOOL.decode(reader)
                    2 -> errorMessage = ProtoAdapter.STRING.decode(reader)
                    3 -> layerId = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Defaults stand in for absent tags, so a decoded result cannot tell an empty
            // errorMessage from one never set.
            return GeoRefImageResult(
                error = error,
                errorMessage = errorMessage,
                layerId = layerId,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: GeoRefImageResult): GeoRefImageResult = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
