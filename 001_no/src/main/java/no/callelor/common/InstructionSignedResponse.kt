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
 * Whether an instruction is signed, by whom and when (epoch seconds).
 */
class InstructionSignedResponse(
    val signedBy: String = "",
    val signed: Boolean = false,
    val signedAt: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InstructionSignedResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstructionSignedResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (signedBy != other.signedBy) return false
        if (signed != other.signed) return false
        if (signedAt != other.signedAt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + signedBy.hashCode()
            result = result * 37 + signed.hashCode()
            result = result * 37 + signedAt.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """signedBy=${sanitize(signedBy)}"""
        result += """signed=${signed}"""
        result += """signedAt=${signedAt}"""
        return result.joinToString(prefix = "InstructionSignedResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        signedBy: String = this.signedBy,
        signed: Boolean = this.signed,
        signedAt: Long = this.signedAt,
        unknownFields: ByteString = this.unknownFields
    ): InstructionSignedResponse = InstructionSignedResponse(signedBy, signed, signedAt, unknownFields)

    companion object : ProtoAdapter<InstructionSignedResponse>(
        FieldEncoding.LENGTH_DELIMITED, InstructionSignedResponse::class, "type.googleapis.com/mobile.InstructionSignedResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<InstructionSignedResponse> = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<InstructionSignedResponse> get() = this

        override fun encodedSize(value: InstructionSignedResponse): Int {
            var size = value.unknownFields.size
            if (value.signedBy != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.signedBy)
            if (value.signed) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.signed)
            if (value.signedAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.signedAt)
            return size
        }

        override fun encode(writer: ProtoWriter, value: InstructionSignedResponse) {
            if (value.signedBy != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.signedBy)
            if (value.signed) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.signed)
            if (value.signedAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.signedAt)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: InstructionSignedResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.signedAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.signedAt)
            if (value.signed) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.signed)
            if (value.signedBy != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.signedBy)
        }

        override fun decode(reader: ProtoReader): InstructionSignedResponse {
            var signedBy: String = ""
            var signed: Boolean = false
            var signedAt: Long = 0L
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> signedBy = ProtoAdapter.STRING.decode(reader)
                    2 -> signed = ProtoAdapter.BOOL.decode(reader)
                    3 -> signedAt = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return InstructionSignedResponse(
                signedBy = signedBy,
                signed = signed,
                signedAt = signedAt,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: InstructionSignedResponse): InstructionSignedResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
