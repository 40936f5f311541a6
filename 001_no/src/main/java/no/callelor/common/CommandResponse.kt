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
 * Reply of a native command that returns no data: the same status fields as NativeResponse (tags 1 and
 * 2), and a message the command may add.
 */
class CommandResponse(
    val error: Boolean = false,
    val errorMessage: String = "",
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CommandResponse, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CommandResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (error != other.error) return false
        if (errorMessage != other.errorMessage) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + error.hashCode()
            result = result * 37 + errorMessage.hashCode()
            result = result * 37 + message.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """error=${error}"""
        result += """errorMessage=${sanitize(errorMessage)}"""
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "CommandResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        error: Boolean = this.error,
        errorMessage: String = this.errorMessage,
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields
    ): CommandResponse = CommandResponse(error, errorMessage, message, unknownFields)

    companion object : ProtoAdapter<CommandResponse>(
        FieldEncoding.LENGTH_DELIMITED, CommandResponse::class, "type.googleapis.com/mobile.CommandResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CommandResponse> = this

        /** The same adapter under the name some callers use. */
        val TYPE: ProtoAdapter<CommandResponse> get() = this

        /** The same adapter under the name some callers use. */
        val parser: ProtoAdapter<CommandResponse> get() = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<CommandResponse> get() = this

        /** The same adapter under the name some callers use. */
        val internalSerialize: ProtoAdapter<CommandResponse> get() = this

        override fun encodedSize(value: CommandResponse): Int {
            var size = value.unknownFields.size
            if (value.error) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.error)
            if (value.errorMessage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.errorMessage)
            if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CommandResponse) {
            if (value.error) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.error)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
            if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CommandResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
            if (value.errorMessage != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.errorMessage)
            if (value.error) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.error)
        }

        override fun decode(reader: ProtoReader): CommandResponse {
            var error: Boolean = false
            var errorMessage: String = ""
            var message: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> error = ProtoAdapter.BOOL.decode(reader)
                    2 -> errorMessage = ProtoAdapter.STRING.decode(reader)
                    3 -> message = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return CommandResponse(
                error = error,
                errorMessage = errorMessage,
                message = message,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CommandResponse): CommandResponse = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
