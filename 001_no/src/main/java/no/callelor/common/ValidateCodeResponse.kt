/*
 * Reports the result of checking a one-time code as five independent boolean flags plus an
 * optional nested UserResponse, encoded as proto3 through the companion adapter. Each flag is
 * written only when true, and the user only when non-null, so a response with every flag false and
 * no user encodes to nothing but its unknown fields. Nothing here ties the flags to one another or
 * to whether user is set, so callers read each one on its own. The nested user is sized, written,
 * read and redacted by UserResponse.ADAPTER.
 */
package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Outcome of checking a one-time code: signed in, or why not; and the user it signed in.
 */
class ValidateCodeResponse(
    val isSuccess: Boolean = false,
    val isInvalidPhoneNumber: Boolean = false,
    val isInvalidCode: Boolean = false,
    val isUnknownPhoneNumber: Boolean = false,
    val isMissingOrganization: Boolean = false,
    val user: UserResponse? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ValidateCodeResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists. Build a new value with copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * user compares through UserResponse.equals, which also checks that message's own unknown
     * fields and teams. Two null users are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ValidateCodeResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (isSuccess != other.isSuccess) return false
        if (isInvalidPhoneNumber != other.isInvalidPhoneNumber) return false
        if (isInvalidCode != other.isInvalidCode) return false
        if (isUnknownPhoneNumber != other.isUnknownPhoneNumber) return false
        if (isMissingOrganization != other.isMissingOrganization) return false
        if (user != other.user) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed. A null user adds
     * 0, and true and false hash differently, so each flag changes the result.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + isSuccess.hashCode()
            result = result * 37 + isInvalidPhoneNumber.hashCode()
            result = result * 37 + isInvalidCode.hashCode()
            result = result * 37 + isUnknownPhoneNumber.hashCode()
            result = result * 37 + isMissingOrganization.hashCode()
            result = result * 37 + (user?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Every flag prints, even when false. user appears only when set, printed through its own
     * toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """isSuccess=${isSuccess}"""
        result += """isInvalidPhoneNumber=${isInvalidPhoneNumber}"""
        result += """isInvalidCode=${isInvalidCode}"""
        result += """isUnknownPhoneNumber=${isUnknownPhoneNumber}"""
        result += """isMissingOrganization=${isMissingOrganization}"""
        if (user != null) result += """user=${user}"""
        return result.joinToString(prefix = "ValidateCodeResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        isSuccess: Boolean = this.isSuccess,
        isInvalidPhoneNumber: Boolean = this.isInvalidPhoneNumber,
        isInvalidCode: Boolean = this.isInvalidCode,
        isUnknownPhoneNumber: Boolean = this.isUnknownPhoneNumber,
        isMissingOrganization: Boolean = this.isMissingOrganization,
        user: UserResponse? = this.user,
        unknownFields: ByteString = this.unknownFields
    ): ValidateCodeResponse = ValidateCodeResponse(isSuccess, isInvalidPhoneNumber, isInvalidCode, isUnknownPhoneNumber, isMissingOrganization, user, unknownFields)

    companion object : ProtoAdapter<ValidateCodeResponse>(
        FieldEncoding.LENGTH_DELIMITED, ValidateCodeResponse::class, "type.googleapis.com/mobile.ValidateCodeResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ValidateCodeResponse> = this

        // Each true flag costs two bytes, a one-byte key and a one-byte value, so a response with
        // only isInvalidCode set sizes to 2 plus any unknown bytes. A present user adds its key, a
        // length prefix and UserResponse's own encodedSize.
        override fun encodedSize(value: ValidateCodeResponse): Int {
            var size = value.unknownFields.size
            if (value.isSuccess) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isSuccess)
            if (value.isInvalidPhoneNumber) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isInvalidPhoneNumber)
            if (value.isInvalidCode) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isInvalidCode)
            if (value.isUnknownPhoneNumber) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.isUnknownPhoneNumber)
            if (value.isMissingOrganization) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.isMissingOrganization)
            if (value.user != null) size += UserResponse.ADAPTER.encodedSizeWithTag(6, value.user)
            return size
        }

        // Ascending tag order, with false flags and a null user skipped and the unknown bytes
        // last.
        override fun encode(writer: ProtoWriter, value: ValidateCodeResponse) {
            if (value.isSuccess) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isSuccess)
            if (value.isInvalidPhoneNumber) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isInvalidPhoneNumber)
            if (value.isInvalidCode) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isInvalidCode)
            if (value.isUnknownPhoneNumber) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isUnknownPhoneNumber)
            if (value.isMissingOrganization) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isMissingOrganization)
            if (value.user != null) UserResponse.ADAPTER.encodeWithTag(writer, 6, value.user)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ValidateCodeResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.user != null) UserResponse.ADAPTER.encodeWithTag(writer, 6, value.user)
            if (value.isMissingOrganization) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.isMissingOrganization)
            if (value.isUnknownPhoneNumber) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isUnknownPhoneNumber)
            if (value.isInvalidCode) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isInvalidCode)
            if (value.isInvalidPhoneNumber) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isInvalidPhoneNumber)
            if (value.isSuccess) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isSuccess)
        }

        // Flags start false and are set only from the input, so a flag the input leaves out stays
        // false and user stays null.
        override fun decode(reader: ProtoReader): ValidateCodeResponse {
            var isSuccess: Boolean = false
            var isInvalidPhoneNumber: Boolean = false
            var isInvalidCode: Boolean = false
            var isUnknownPhoneNumber: Boolean = false
            var isMissingOrganization: Boolean = false
            var user: UserResponse? = null
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> isSuccess = ProtoAdapter.BOOL.decode(reader)
                    2 -> isInvalidPhoneNumber = ProtoAdapter.BOOL.decode(reader)
                    3 -> isInvalidCode = ProtoAdapter.BOOL.decode(reader)
                    4 -> isUnknownPhoneNumber = ProtoAdapter.BOOL.decode(reader)
                    5 -> isMissingOrganization = ProtoAdapter.BOOL.decode(reader)
                    // If tag 6 appears more than once, the later user replaces the earlier one
                    // whole. Their fields are not combined.
                    6 -> user = UserResponse.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // The unknown fields are taken once, after the loop, with the token from beginMessage.
            return ValidateCodeResponse(
                isSuccess = isSuccess,
                isInvalidPhoneNumber = isInvalidPhoneNumber,
                isInvalidCode = isInvalidCode,
                isUnknownPhoneNumber = isUnknownPhoneNumber,
                isMissingOrganization = isMissingOrganization,
                user = user,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ValidateCodeResponse): ValidateCodeResponse = value.copy(
            user = value.user?.let(UserResponse.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        // Fixed serial version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
