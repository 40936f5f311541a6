/*
 * Holds a proto3 message with a single string field, the mobile number, together with its Wire
 * adapter, which is the companion object. encodedSize and both encode overloads skip the field
 * when it is empty, so they must keep the same conditions. decode rebuilds the message and keeps
 * any tag it does not know as unknownFields, which encode writes back after the known field.
 * Instances are immutable: a changed value comes from copy, since newBuilder always throws.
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
 * Asks for a one-time code sent to this mobile number.
 */
class ActivationCodeRequest(
    val mobileNumber: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ActivationCodeRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Wire's builder API is turned off for this type. Callers change a field through copy, which
     * keeps unknownFields unless they pass new ones.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ActivationCodeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (mobileNumber != other.mobileNumber) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode slot, where 0 means not yet computed.
     * Because the fields are vals the cached value stays valid, but a hash that works out to
     * exactly 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + mobileNumber.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """mobileNumber=${sanitize(mobileNumber)}"""
        return result.joinToString(prefix = "ActivationCodeRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        mobileNumber: String = this.mobileNumber,
        unknownFields: ByteString = this.unknownFields
    ): ActivationCodeRequest = ActivationCodeRequest(mobileNumber, unknownFields)

    companion object : ProtoAdapter<ActivationCodeRequest>(
        FieldEncoding.LENGTH_DELIMITED, ActivationCodeRequest::class, "type.googleapis.com/mobile.ActivationCodeRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<ActivationCodeRequest> = this

        override fun encodedSize(value: ActivationCodeRequest): Int {
            var size = value.unknownFields.size
            // Example: mobileNumber "12345678" adds one key byte, one length byte and eight UTF-8
            // bytes, 10 in all. An empty number adds nothing, because proto3 leaves default values
            // off the wire.
            if (value.mobileNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mobileNumber)
            return size
        }

        override fun encode(writer: ProtoWriter, value: ActivationCodeRequest) {
            if (value.mobileNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mobileNumber)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: ActivationCodeRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.mobileNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mobileNumber)
        }

        // nextTag returns -1 at the end of this message. A missing tag 1 leaves the number empty,
        // and a tag 1 that appears twice keeps the last value read.
        override fun decode(reader: ProtoReader): ActivationCodeRequest {
            var mobileNumber: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> mobileNumber = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return ActivationCodeRequest(
                mobileNumber = mobileNumber,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: ActivationCodeRequest): ActivationCodeRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
