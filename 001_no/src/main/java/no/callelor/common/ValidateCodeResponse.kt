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
 * Whether the code was accepted, why not when it was rejected, and the user it signed in.
 */
class ValidateCodeResponse(
    val valid: Boolean = false,
    val errorMessage: String = "",
    val user: UserResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ValidateCodeResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ValidateCodeResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (valid != other.valid) return false
        if (errorMessage != other.errorMessage) return false
        if (user != other.user) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + valid.hashCode()
            result = result * 37 + errorMessage.hashCode()
            result = result * 37 + (user?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """valid=${valid}"""
        result += """errorMessage=${sanitize(errorMessage)}"""
        if (user != null) result += """user=${user}"""
        return result.joinToString(prefix = "ValidateCodeResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        valid: Boolean = this.valid,
        errorMessage: String = this.errorMessage,
        user: UserResponse? = this.user,
        unknownFields: ByteString = this.unknownFields
    ): ValidateCodeResponse = ValidateCodeResponse(valid, errorMessage, user, unknownFields)

    companion object : ProtoAdapter<ValidateCodeResponse>(
        FieldEncoding.LENGTH_DELIMITED, ValidateCodeResponse::class, "type.googleapis.com/mobile.ValidateCodeResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ValidateCodeResponse> = this

        override fun encodedSize(value: ValidateCodeResponse): Int {
            var size = value.unknownFields.size
            if (value.valid) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.valid)
            if (value.errorMessage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorMessage)
            if (value.user != null) size += UserResponse.ADAPTER.encodedSizeWithTag(3, value.user)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ValidateCodeResponse) {
            if (value.valid) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.valid)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
            if (value.user != null) UserResponse.ADAPTER.encodeWithTag(writer, 3, value.user)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ValidateCodeResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.user != null) UserResponse.ADAPTER.encodeWithTag(writer, 3, value.user)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
            if (value.valid) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.valid)
        }

        override fun decode(reader: ProtoReader): ValidateCodeResponse {
            var valid: Boolean = false
            var errorMessage: String = ""
            var user: UserResponse? = null
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> valid = ProtoAdapter.BOOL.decode(reader)
                    2 -> errorMessage = ProtoAdapter.STRING.decode(reader)
                    3 -> user = UserResponse.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return ValidateCodeResponse(
                valid = valid,
                errorMessage = errorMessage,
                user = user,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ValidateCodeResponse): ValidateCodeResponse = value.copy(
            user = value.user?.let(UserResponse.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
