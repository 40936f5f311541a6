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
 * Request of a native method that takes no input.
 */
class EmptyRequest(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = "EmptyRequest{}"

    fun copy(
        unknownFields: ByteString = this.unknownFields
    ): EmptyRequest = EmptyRequest(unknownFields)

    companion object : ProtoAdapter<EmptyRequest>(
        FieldEncoding.LENGTH_DELIMITED, EmptyRequest::class, "type.googleapis.com/mobile.EmptyRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyRequest> = this

        /** The same adapter under the name some callers use. */
        val TYPE: ProtoAdapter<EmptyRequest> get() = this

        /** The same adapter under the name some callers use. */
        val parser: ProtoAdapter<EmptyRequest> get() = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<EmptyRequest> get() = this

        /** The same adapter under the name some callers use. */
        val internalSerialize: ProtoAdapter<EmptyRequest> get() = this

        override fun encodedSize(value: EmptyRequest): Int {
            var size = value.unknownFields.size
            return size
        }

        override fun encode(writer: ProtoWriter, value: EmptyRequest) {
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: EmptyRequest) {
            writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): EmptyRequest {
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    else -> reader.readUnknownField(tag)
                }
            }
            return EmptyRequest(
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: EmptyRequest): EmptyRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
