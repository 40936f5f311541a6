/*
 * Holds a collection name, a global id, image bytes and a file name as an immutable proto3
 * message. The fields use tags 1 to 4 in that order, and its companion, exposed as ADAPTER and
 * marshaller, sizes, writes and reads them. encodedSize, encode and decode must keep the same tag
 * numbers and the same skip rule: an empty string or empty byte string is left out and decodes
 * back to its default. Tags this class does not declare are kept as raw bytes and written back
 * after the declared fields.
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
 * Stores a map image as an attachment of a feature.
 */
class PersistMapImageRequest(
    val collectionName: String = "",
    val globalId: String = "",
    val data: ByteString = ByteString.EMPTY,
    val fileName: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PersistMapImageRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Requests are built only with the constructor or copy; newBuilder always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PersistMapImageRequest) return false
        // Equality includes the unknown bytes and compares data by content, so two requests
        // holding the same image bytes in different ByteString instances are equal.
        if (unknownFields != other.unknownFields) return false
        if (collectionName != other.collectionName) return false
        if (globalId != other.globalId) return false
        if (data != other.data) return false
        if (fileName != other.fileName) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash lives in the message; a result of 0 is not stored, so it is recomputed
        // on each later call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + collectionName.hashCode()
            result = result * 37 + globalId.hashCode()
            result = result * 37 + data.hashCode()
            result = result * 37 + fileName.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """collectionName=${sanitize(collectionName)}"""
        result += """globalId=${sanitize(globalId)}"""
        // Image bytes print in ByteString's hex form, not as text, while the strings are escaped
        // by sanitize.
        result += """data=${data}"""
        result += """fileName=${sanitize(fileName)}"""
        return result.joinToString(prefix = "PersistMapImageRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        collectionName: String = this.collectionName,
        globalId: String = this.globalId,
        data: ByteString = this.data,
        fileName: String = this.fileName,
        unknownFields: ByteString = this.unknownFields
    ): PersistMapImageRequest = PersistMapImageRequest(collectionName, globalId, data, fileName, unknownFields)

    companion object : ProtoAdapter<PersistMapImageRequest>(
        FieldEncoding.LENGTH_DELIMITED, PersistMapImageRequest::class, "type.googleapis.com/mobile.PersistMapImageRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<PersistMapImageRequest> = this

        /** The same adapter under the name some callers use. */
        val marshaller: ProtoAdapter<PersistMapImageRequest> get() = this

        override fun encodedSize(value: PersistMapImageRequest): Int {
            // The size starts from the unknown bytes because encode always writes them, even when
            // every declared field is empty.
            var size = value.unknownFields.size
            if (value.collectionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.collectionName)
            if (value.globalId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.globalId)
            // The length prefix is a varint, so its size grows with the image: 127 bytes cost 1 +
            // 1 + 127 = 129, while 128 bytes cost 1 + 2 + 128 = 131.
            if (value.data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.data)
            // Example: fileName "map.png" adds 1 tag byte, 1 length byte and 7 bytes, which is 9.
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.fileName)
            return size
        }

        override fun encode(writer: ProtoWriter, value: PersistMapImageRequest) {
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collectionName)
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.globalId)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fileName)
            // On the forward writer the unknown bytes come after tags 1 to 4, so they are placed
            // after the declared fields.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PersistMapImageRequest) {
            writer.writeBytes(value.unknownFields)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fileName)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.data)
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.globalId)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collectionName)
        }

        override fun decode(reader: ProtoReader): PersistMapImageRequest {
            var collectionName: String = ""
            var globalId: String = ""
            var data: ByteString = ByteString.EMPTY
            var fileName: String = ""
            val token = reader.beginMessage()
            while (true) {
                // A tag of -1 ends the message; a tag seen twice overwrites the earlier local, and
                // any tag outside 1 to 4 is stored by readUnknownField.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> collectionName = ProtoAdapter.STRING.decode(reader)
                    2 -> globalId = ProtoAdapter.STRING.decode(reader)
                    3 -> data = ProtoAdapter.BYTES.decode(reader)
                    4 -> fileName = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return PersistMapImageRequest(
                collectionName = collectionName,
                globalId = globalId,
                data = data,
                fileName = fileName,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PersistMapImageRequest): PersistMapImageRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // This private const in the companion compiles to a static field on the message class,
        // used by Java serialization as its version id.
        private const val serialVersionUID: Long = 0L
    }
}
