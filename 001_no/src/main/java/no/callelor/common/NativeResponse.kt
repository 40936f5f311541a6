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
 * Status of a native call. A failed call answers with this message alone; a successful one answers with
 * the reply message, which callers also read as this status first. So no reply message may carry a set
 * boolean at tag 1 together with a text at tag 2 unless it means a failure (CommandResponse does).
 */
class NativeResponse(
    val error: Boolean = false,
    val errorMessage: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<NativeResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NativeResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (error != other.error) return false
        if (errorMessage != other.errorMessage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + error.hashCode()
            result = result * 37 + errorMessage.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """error=${error}"""
        result += """errorMessage=${sanitize(errorMessage)}"""
        return result.joinToString(prefix = "NativeResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        error: Boolean = this.error,
        errorMessage: String = this.errorMessage,
        unknownFields: ByteString = this.unknownFields
    ): NativeResponse = NativeResponse(error, errorMessage, unknownFields)

    /** True when the native side reported a failure. */
    fun isFailure(): Boolean = error

    /** The failure text the native side sent, empty when there is none. */
    fun failure(): String = errorMessage

    companion object : ProtoAdapter<NativeResponse>(
        FieldEncoding.LENGTH_DELIMITED, NativeResponse::class, "type.googleapis.com/mobile.NativeResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<NativeResponse> = this

        override fun encodedSize(value: NativeResponse): Int {
            var size = value.unknownFields.size
            if (value.error) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.error)
            if (value.errorMessage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorMessage)
            return size
        }

        override fun encode(writer: ProtoWriter, value: NativeResponse) {
            if (value.error) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.error)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: NativeResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
            if (value.error) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.error)
        }

        override fun decode(reader: ProtoReader): NativeResponse {
            var error: Boolean = false
            var errorMessage: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> error = ProtoAdapter.BOOL.decode(reader)
                    2 -> errorMessage = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return NativeResponse(
                error = error,
                errorMessage = errorMessage,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: NativeResponse): NativeResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
