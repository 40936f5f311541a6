/*
 * Carries a mobile number and a numeric one-time code as a two-field proto3 message, with the
 * companion object acting as the Wire adapter that sizes, writes, reads and redacts it. Tag 1
 * holds the number as a string and tag 2 holds the code as an INT64. An empty string or a zero
 * code is never written and decodes back to the same default. Tags it does not know survive a read
 * and a rewrite through unknownFields.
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
 * A mobile number and the one-time code the user typed.
 */
class ValidateCodeRequest(
    val mobileNumber: String = "",
    val oneTimeCode: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ValidateCodeRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists. Use copy or the constructor instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown fields count toward equality, along with both declared fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ValidateCodeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (mobileNumber != other.mobileNumber) return false
        if (oneTimeCode != other.oneTimeCode) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed. The fields are
     * the same ones equals checks, each step multiplying by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + mobileNumber.hashCode()
            result = result * 37 + oneTimeCode.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only the string goes through sanitize. The code prints as a plain number, and a zero code
     * still prints as 0.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """mobileNumber=${sanitize(mobileNumber)}"""
        result += """oneTimeCode=${oneTimeCode}"""
        return result.joinToString(prefix = "ValidateCodeRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, unknownFields included.
     */
    fun copy(
        mobileNumber: String = this.mobileNumber,
        oneTimeCode: Long = this.oneTimeCode,
        unknownFields: ByteString = this.unknownFields
    ): ValidateCodeRequest = ValidateCodeRequest(mobileNumber, oneTimeCode, unknownFields)

    companion object : ProtoAdapter<ValidateCodeRequest>(
        FieldEncoding.LENGTH_DELIMITED, ValidateCodeRequest::class, "type.googleapis.com/mobile.ValidateCodeRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ValidateCodeRequest> = this

        // An INT64 is a varint, so the code 123456 takes three bytes plus a one-byte key, four in
        // all. A negative code takes ten bytes plus the key. A zero code adds nothing, so after
        // decoding it cannot be told apart from one that was never set.
        override fun encodedSize(value: ValidateCodeRequest): Int {
            var size = value.unknownFields.size
            if (value.mobileNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mobileNumber)
            if (value.oneTimeCode != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.oneTimeCode)
            return size
        }

        // Ascending tag order, with the unknown bytes appended after the known fields.
        override fun encode(writer: ProtoWriter, value: ValidateCodeRequest) {
            if (value.mobileNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mobileNumber)
            if (value.oneTimeCode != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.oneTimeCode)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ValidateCodeRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.oneTimeCode != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.oneTimeCode)
            if (value.mobileNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mobileNumber)
        }

        // Both fields start at their defaults. If a tag repeats, the last value read wins. Tags
        // other than 1 and 2 are kept by readUnknownField and returned by
        // endMessageAndGetUnknownFields below.
        override fun decode(reader: ProtoReader): ValidateCodeRequest {
            var mobileNumber: String = ""
            var oneTimeCode: Long = 0L
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> mobileNumber = ProtoAdapter.STRING.decode(reader)
                    2 -> oneTimeCode = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return ValidateCodeRequest(
                mobileNumber = mobileNumber,
                oneTimeCode = oneTimeCode,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ValidateCodeRequest): ValidateCodeRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
