/*
 * Describes a file attachment by id, file name, file type and byte size, without the file content,
 * as an immutable protobuf message. The companion object writes the three strings and the 64-bit
 * size only when they differ from empty or zero, and puts unknown bytes last. decode restores
 * those defaults for absent tags. The same codec can be reached as the companion itself, as
 * ADAPTER, or as codec.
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
 * An attachment of a feature, without its content.
 */
class PbAttachmentSlim(
    val id: String = "",
    val fileName: String = "",
    val fileType: String = "",
    val size: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PbAttachmentSlim, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a changed attachment has to come from copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PbAttachmentSlim) return false
        // Unknown bytes count toward equality, so otherwise identical attachments decoded from
        // different inputs can differ.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (fileName != other.fileName) return false
        if (fileType != other.fileType) return false
        if (size != other.size) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in super.hashCode after the first call, with 0 meaning not computed;
        // safe to reuse only because every field is a val.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + fileName.hashCode()
            result = result * 37 + fileType.hashCode()
            // Long.hashCode folds the high and low 32 bits together, so sizes beyond the Int range
            // still change the hash.
            result = result * 37 + size.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Every field is printed, empty ones included; the strings pass through sanitize, and the size
     * is printed as a plain number.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """fileName=${sanitize(fileName)}"""
        result += """fileType=${sanitize(fileType)}"""
        result += """size=${size}"""
        return result.joinToString(prefix = "PbAttachmentSlim{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(size = 0L) changes only the size and
     * keeps id, names and unknown bytes.
     */
    fun copy(
        id: String = this.id,
        fileName: String = this.fileName,
        fileType: String = this.fileType,
        size: Long = this.size,
        unknownFields: ByteString = this.unknownFields
    ): PbAttachmentSlim = PbAttachmentSlim(id, fileName, fileType, size, unknownFields)

    companion object : ProtoAdapter<PbAttachmentSlim>(
        FieldEncoding.LENGTH_DELIMITED, PbAttachmentSlim::class, "type.googleapis.com/mobile.PbAttachmentSlim", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<PbAttachmentSlim> = this

        /** The same adapter under the name some callers use. */
        val codec: ProtoAdapter<PbAttachmentSlim> get() = this

        override fun encodedSize(value: PbAttachmentSlim): Int {
            var size = value.unknownFields.size
            // An empty id is not written and costs nothing; a non-empty one costs a key byte, a
            // length varint and its UTF-8 bytes.
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fileName)
            if (value.fileType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fileType)
            // The size is an int64 varint. 300 needs two data bytes plus one key byte, 3 in all,
            // while any negative size takes ten data bytes, 11 in all.
            if (value.size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.size)
            return size
        }

        override fun encode(writer: ProtoWriter, value: PbAttachmentSlim) {
            // Mirrors encodedSize field by field; both must skip the same defaults, or an
            // enclosing message's length prefix for this one would be wrong.
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileName)
            if (value.fileType != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fileType)
            if (value.size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.size)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PbAttachmentSlim) {
            // Unknown bytes end up after the known fields in the output here too, because this
            // buffer is filled backwards.
            writer.writeBytes(value.unknownFields)
            if (value.size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.size)
            if (value.fileType != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fileType)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileName)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): PbAttachmentSlim {
            var id: String = ""
            var fileName: String = ""
            var fileType: String = ""
            var size: Long = 0L
            // The token has to reach endMessageAndGetUnknownFields after the loop, or the reader
            // cannot close this message.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> fileName = ProtoAdapter.STRING.decode(reader)
                    3 -> fileType = ProtoAdapter.STRING.decode(reader)
                    // Decoded as a signed 64-bit varint, so a negative size from the peer is kept
                    // as it is.
                    4 -> size = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Tags that never appeared leave their field at empty or 0L, the same values the
            // encoders skip.
            return PbAttachmentSlim(
                id = id,
                fileName = fileName,
                fileType = fileType,
                size = size,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PbAttachmentSlim): PbAttachmentSlim = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Becomes the class's static serialVersionUID, used by Java serialisation.
        private const val serialVersionUID: Long = 0L
    }
}
