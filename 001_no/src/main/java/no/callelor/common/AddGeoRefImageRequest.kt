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
 * Raw bytes: a geo-referenced image zip to add to the map, or a file the native side returns.
 */
class AddGeoRefImageRequest(
    val data: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AddGeoRefImageRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddGeoRefImageRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + data.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """data=${data}"""
        return result.joinToString(prefix = "AddGeoRefImageRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        data: ByteString = this.data,
        unknownFields: ByteString = this.unknownFields
    ): AddGeoRefImageRequest = AddGeoRefImageRequest(data, unknownFields)

    /** The carried bytes. */
    fun value(): ByteString = data

    companion object : ProtoAdapter<AddGeoRefImageRequest>(
        FieldEncoding.LENGTH_DELIMITED, AddGeoRefImageRequest::class, "type.googleapis.com/mobile.AddGeoRefImageRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<AddGeoRefImageRequest> = this

        /** The same adapter under the name some callers use. */
        val marshaller: ProtoAdapter<AddGeoRefImageRequest> get() = this

        override fun encodedSize(value: AddGeoRefImageRequest): Int {
            var size = value.unknownFields.size
            if (value.data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.data)
            return size
        }

        override fun encode(writer: ProtoWriter, value: AddGeoRefImageRequest) {
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: AddGeoRefImageRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.data)
        }

        override fun decode(reader: ProtoReader): AddGeoRefImageRequest {
            var data: ByteString = ByteString.EMPTY
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> data = ProtoAdapter.BYTES.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return AddGeoRefImageRequest(
                data = data,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: AddGeoRefImageRequest): AddGeoRefImageRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
