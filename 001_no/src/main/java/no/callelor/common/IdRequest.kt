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
 * A single numeric id or value, sent or returned by the native methods.
 */
class IdRequest(
    val id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IdRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IdRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${id}"""
        return result.joinToString(prefix = "IdRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: Long = this.id,
        unknownFields: ByteString = this.unknownFields
    ): IdRequest = IdRequest(id, unknownFields)

    /** The number this message carries, read as a value rather than as an id. */
    val value: Long get() = id

    companion object : ProtoAdapter<IdRequest>(
        FieldEncoding.LENGTH_DELIMITED, IdRequest::class, "type.googleapis.com/mobile.IdRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<IdRequest> = this

        /** The same adapter under the name some callers use. */
        val parser: ProtoAdapter<IdRequest> get() = this

        /** The same adapter under the name some callers use. */
        val serializer: ProtoAdapter<IdRequest> get() = this

        override fun encodedSize(value: IdRequest): Int {
            var size = value.unknownFields.size
            if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
            return size
        }

        override fun encode(writer: ProtoWriter, value: IdRequest) {
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: IdRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): IdRequest {
            var id: Long = 0L
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return IdRequest(
                id = id,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: IdRequest): IdRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
