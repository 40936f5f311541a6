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
 * A single boolean, sent or returned by the native methods that set or ask a flag.
 */
class BoolMessage(
    val value: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BoolMessage, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BoolMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + value.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """value=${value}"""
        return result.joinToString(prefix = "BoolMessage{", separator = ", ", postfix = "}")
    }

    fun copy(
        value: Boolean = this.value,
        unknownFields: ByteString = this.unknownFields
    ): BoolMessage = BoolMessage(value, unknownFields)

    /** The carried flag. */
    fun value(): Boolean = value

    companion object : ProtoAdapter<BoolMessage>(
        FieldEncoding.LENGTH_DELIMITED, BoolMessage::class, "type.googleapis.com/mobile.BoolMessage", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<BoolMessage> = this

        /** The same adapter under the name some callers use. */
        val parser: ProtoAdapter<BoolMessage> get() = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<BoolMessage> get() = this

        /** The same adapter under the name some callers use. */
        val internalSerialize: ProtoAdapter<BoolMessage> get() = this

        /** The same adapter under the name some callers use. */
        val marshaller: ProtoAdapter<BoolMessage> get() = this

        override fun encodedSize(value: BoolMessage): Int {
            var size = value.unknownFields.size
            if (value.value) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.value)
            return size
        }

        override fun encode(writer: ProtoWriter, value: BoolMessage) {
            if (value.value) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.value)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: BoolMessage) {
            writer.writeBytes(value.unknownFields)
            if (value.value) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.value)
        }

        override fun decode(reader: ProtoReader): BoolMessage {
            var value: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> value = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return BoolMessage(
                value = value,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: BoolMessage): BoolMessage = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
