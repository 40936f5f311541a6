/*
 * Defines an immutable proto3 message of five strings under tags 1 to 5, with its companion acting
 * as the Wire ProtoAdapter that sizes, writes, reads and redacts it. Each encode path skips a
 * field holding "", and decode starts every field at "", so after a round trip a blank value and a
 * missing one cannot be told apart. Bytes under any other tag survive in unknownFields and are
 * written back after the known fields.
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
 * Attaches a local file to a feature.
 */
class CreateAttachmentRequest(
    val collection: String = "",
    val globalId: String = "",
    val fileName: String = "",
    val fileType: String = "",
    val filePath: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateAttachmentRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use copy with named arguments to change a field, for example copy(fileName =
     * "b.txt") keeps the other four strings and the unknown fields.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreateAttachmentRequest) return false
        // Unknown bytes take part in equality, so a request decoded with extra tags differs from
        // one built locally with the same five strings.
        if (unknownFields != other.unknownFields) return false
        if (collection != other.collection) return false
        if (globalId != other.globalId) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (filePath != other.filePath) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode, with 0 meaning unset. It is built by multiplying
        // the running value by 37 before adding each field's hash in declaration order, so
        // reordering these lines changes the hash but not equality.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + collection.hashCode()
            result = result * 37 + globalId.hashCode()
            result = result * 37 + fileName.hashCode()
            result = result * 37 + fileType.hashCode()
            result = result * 37 + filePath.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """collection=${sanitize(collection)}"""
        result += """globalId=${sanitize(globalId)}"""
        result += """fileName=${sanitize(fileName)}"""
        result += """fileType=${sanitize(fileType)}"""
        // All five strings are listed even when empty, each passed through Wire's sanitize before
        // joining.
        result += """filePath=${sanitize(filePath)}"""
        return result.joinToString(prefix = "CreateAttachmentRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults take the current values, so only the named arguments change and the result is built
     * through the constructor again.
     */
    fun copy(
        collection: String = this.collection,
        globalId: String = this.globalId,
        fileName: String = this.fileName,
        fileType: String = this.fileType,
        filePath: String = this.filePath,
        unknownFields: ByteString = this.unknownFields
    ): CreateAttachmentRequest = CreateAttachmentRequest(collection, globalId, fileName, fileType, filePath, unknownFields)

    /**
     * The companion itself is the adapter: length-delimited, with the type URL and proto3 syntax
     * it reports to Wire.
     */
    companion object : ProtoAdapter<CreateAttachmentRequest>(
        FieldEncoding.LENGTH_DELIMITED, CreateAttachmentRequest::class, "type.googleapis.com/mobile.CreateAttachmentRequest", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<CreateAttachmentRequest> = this

        /** The same adapter under the name some callers use. */
        val codec: ProtoAdapter<CreateAttachmentRequest> get() = this

        override fun encodedSize(value: CreateAttachmentRequest): Int {
            var size = value.unknownFields.size
            // Every string follows the same rule: nothing when empty, otherwise a one-byte key for
            // tags 1 to 5 plus a varint length and the UTF-8 bytes, so a 10-byte filePath adds 12.
            if (value.collection != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.collection)
            if (value.globalId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.globalId)
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fileName)
            if (value.fileType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.fileType)
            if (value.filePath != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.filePath)
            return size
        }

        override fun encode(writer: ProtoWriter, value: CreateAttachmentRequest) {
            if (value.collection != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collection)
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.globalId)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fileName)
            if (value.fileType != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fileType)
            if (value.filePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.filePath)
            // Unknown bytes follow the known fields, so fields read earlier under other tags are
            // sent on.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: CreateAttachmentRequest) {
            // Written first so they land after tag 1 in the final output, matching the forward
            // encoder's layout.
            writer.writeBytes(value.unknownFields)
            if (value.filePath != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.filePath)
            if (value.fileType != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.fileType)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fileName)
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.globalId)
            if (value.collection != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.collection)
        }

        override fun decode(reader: ProtoReader): CreateAttachmentRequest {
            var collection: String = ""
            var globalId: String = ""
            var fileName: String = ""
            var fileType: String = ""
            var filePath: String = ""
            val token = reader.beginMessage()
            while (true) {
                // Fields may arrive in any order, a repeated tag keeps its last value, and -1
                // marks the end of this message.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> collection = ProtoAdapter.STRING.decode(reader)
                    2 -> globalId = ProtoAdapter.STRING.decode(reader)
                    3 -> fileName = ProtoAdapter.STRING.decode(reader)
                    4 -> fileType = ProtoAdapter.STRING.decode(reader)
                    5 -> filePath = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Unknown fields are taken only after the loop, once endMessageAndGetUnknownFields has
            // closed the message opened with token.
            return CreateAttachmentRequest(
                collection = collection,
                globalId = globalId,
                fileName = fileName,
                fileType = fileType,
                filePath = filePath,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: CreateAttachmentRequest): CreateAttachmentRequest = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
