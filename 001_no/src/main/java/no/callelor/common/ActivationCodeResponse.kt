/*
 * Carries the proto3 reply to an activation code request: an error flag, an error message and a
 * numeric user id, with the Wire adapter supplied by the companion object. Each field is written
 * only when it differs from its default (false, empty, 0). A reply with all defaults therefore
 * encodes to its unknown fields alone and decodes back to the same values. decode gathers fields
 * in any order into locals, then builds the immutable message with whatever unknown tags it
 * skipped. encodedSize, both encode overloads and decode must list the same tags under the same
 * conditions.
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
 * Reply to an activation code request: the status, and the user the code was sent for.
 */
class ActivationCodeResponse(
    val error: Boolean = false,
    val errorMessage: String = "",
    val userId: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivationCodeResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown fields take part in equality. Two replies with the same known values but different
     * preserved bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActivationCodeResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (error != other.error) return false
        if (errorMessage != other.errorMessage) return false
        if (userId != other.userId) return false
        return true
    }

    /**
     * Starts from the unknown fields' hash and folds in each field as result * 37 + next hash, in
     * declaration order. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + error.hashCode()
            result = result * 37 + errorMessage.hashCode()
            result = result * 37 + userId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """error=${error}"""
        result += """errorMessage=${sanitize(errorMessage)}"""
        result += """userId=${userId}"""
        return result.joinToString(prefix = "ActivationCodeResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        error: Boolean = this.error,
        errorMessage: String = this.errorMessage,
        userId: Long = this.userId,
        unknownFields: ByteString = this.unknownFields
    ): ActivationCodeResponse = ActivationCodeResponse(error, errorMessage, userId, unknownFields)

    companion object : ProtoAdapter<ActivationCodeResponse>(
        FieldEncoding.LENGTH_DELIMITED, ActivationCodeResponse::class, "type.googleapis.com/mobile.ActivationCodeResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ActivationCodeResponse> = this

        // Example: error = true, errorMessage empty and userId = 300 give 2 bytes for tag 1 (key,
        // then value 1) plus 3 bytes for tag 3 (key, then a two-byte varint), 5 bytes on top of
        // the unknown fields.
        override fun encodedSize(value: ActivationCodeResponse): Int {
            var size = value.unknownFields.size
            if (value.error) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.error)
            if (value.errorMessage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorMessage)
            // userId is an int64 varint, so a negative id takes ten bytes. An id of 0 is dropped
            // and reads back as 0, exactly like a reply that never set it.
            if (value.userId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.userId)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ActivationCodeResponse) {
            if (value.error) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.error)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
            if (value.userId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.userId)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ActivationCodeResponse) {
            writer.writeBytes(value.unknownFields)
            // Unknown fields are written first here so that, once the buffer is read front to
            // back, they follow the known fields just as they do in the forward encoder.
            if (value.userId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.userId)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
            if (value.error) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.error)
        }

        override fun decode(reader: ProtoReader): ActivationCodeResponse {
            var error: Boolean = false
            var errorMessage: String = ""
            var userId: Long = 0L
            val token = reader.beginMessage()
            while (true) {
                // Tags may arrive in any order, and for a repeated tag the last value wins. Tags
                // other than 1 to 3 are read past and kept for endMessageAndGetUnknownFields.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> error = ProtoAdapter.BOOL.decode(reader)
                    2 -> errorMessage = ProtoAdapter.STRING.decode(reader)
                    3 -> userId = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return ActivationCodeResponse(
                error = error,
                errorMessage = errorMessage,
                userId = userId,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ActivationCodeResponse): ActivationCodeResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
