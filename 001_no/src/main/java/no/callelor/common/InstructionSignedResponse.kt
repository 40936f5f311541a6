/*
 * Reports the outcome of an instruction signing check as a proto3 message with an error text, two
 * flags and the bytes of unknown tags. The companion adapter sizes, writes and reads these fields,
 * leaving the empty string and false off the wire. encodedSize and both encoders must apply the
 * same default checks so that the computed size matches the bytes produced. isSuccessful gives one
 * verdict from isFailed and error, and decoding keeps unknown tags so that re-encoding does not
 * lose them.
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
 * Whether a work order instruction is signed (accepted), or the check or signing failed, with the error text.
 */
class InstructionSignedResponse(
    val error: String = "",
    val isAccepted: Boolean = false,
    val isFailed: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InstructionSignedResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder is offered; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InstructionSignedResponse) return false
        // Unknown bytes take part in equality, so extra tags alone make two responses unequal.
        if (unknownFields != other.unknownFields) return false
        if (error != other.error) return false
        if (isAccepted != other.isAccepted) return false
        if (isFailed != other.isFailed) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash; zero means not yet computed, so a real zero hash is
        // recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + error.hashCode()
            result = result * 37 + isAccepted.hashCode()
            result = result * 37 + isFailed.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All three fields are always printed, the error text through sanitize.
        result += """error=${sanitize(error)}"""
        result += """isAccepted=${isAccepted}"""
        result += """isFailed=${isFailed}"""
        return result.joinToString(prefix = "InstructionSignedResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments not given keep this response's values, including the unknown bytes.
     */
    fun copy(
        error: String = this.error,
        isAccepted: Boolean = this.isAccepted,
        isFailed: Boolean = this.isFailed,
        unknownFields: ByteString = this.unknownFields
    ): InstructionSignedResponse = InstructionSignedResponse(error, isAccepted, isFailed, unknownFields)

    /** True when the signing went through: it did not fail and no error came back. */
    fun isSuccessful(): Boolean = !isFailed && error.isEmpty()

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
            // An empty error costs nothing; a twelve-character ASCII message costs one key byte,
            // one length byte and twelve text bytes.
            if (value.error != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.error)
            // Each flag is written only when true, at one key byte plus one value byte, so false
            // and absent decode the same.
            if (value.isAccepted) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isAccepted)
            if (value.isFailed) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isFailed)
            return size
        }

        override fun encode(writer: ProtoWriter, value: InstructionSignedResponse) {
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error)
            if (value.isAccepted) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isAccepted)
            if (value.isFailed) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isFailed)
            // Unknown bytes go last and are counted in encodedSize too, keeping the size exact.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: InstructionSignedResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.isFailed) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isFailed)
            if (value.isAccepted) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isAccepted)
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.error)
        }

        override fun decode(reader: ProtoReader): InstructionSignedResponse {
            var error: String = ""
            var isAccepted: Boolean = false
            var isFailed: Boolean = false
            // The token is handed to endMessageAndGetUnknownFields below, which ends this message
            // and returns the skipped tags.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A repeated tag overwrites the earlier value, so the last one on the wire
                    // counts.
                    1 -> error = ProtoAdapter.STRING.decode(reader)
                    2 -> isAccepted = ProtoAdapter.BOOL.decode(reader)
                    3 -> isFailed = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Absent fields keep their defaults, so empty input yields a response for which
            // isSuccessful returns true.
            return InstructionSignedResponse(
                error = error,
                isAccepted = isAccepted,
                isFailed = isFailed,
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
