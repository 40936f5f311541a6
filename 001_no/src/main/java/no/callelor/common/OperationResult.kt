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
 * Outcome of an operation, with a message.
 */
class OperationResult(
    val message: String = "",
    val success: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<OperationResult, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OperationResult) return false
        if (unknownFields != other.unknownFields) return false
        if (message != other.message) return false
        if (success != other.success) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + success.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """message=${sanitize(message)}"""
        result += """success=${success}"""
        return result.joinToString(prefix = "OperationResult{", separator = ", ", postfix = "}")
    }

    fun copy(
        message: String = this.message,
        success: Boolean = this.success,
        unknownFields: ByteString = this.unknownFields
    ): OperationResult = OperationResult(message, success, unknownFields)

    companion object : ProtoAdapter<OperationResult>(
        FieldEncoding.LENGTH_DELIMITED, OperationResult::class, "type.googleapis.com/mobile.OperationResult", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<OperationResult> = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<OperationResult> get() = this

        override fun encodedSize(value: OperationResult): Int {
            var size = value.unknownFields.size
            if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message)
            if (value.success) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.success)
            return size
        }

        override fun encode(writer: ProtoWriter, value: OperationResult) {
            if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
            if (value.success) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.success)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: OperationResult) {
            writer.writeBytes(value.unknownFields)
            if (value.success) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.success)
            if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message)
        }

        override fun decode(reader: ProtoReader): OperationResult {
            var message: String = ""
            var success: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> message = ProtoAdapter.STRING.decode(reader)
                    2 -> success = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return OperationResult(
                message = message,
                success = success,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: OperationResult): OperationResult = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
