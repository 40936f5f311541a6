/*
 * Holds a PDF's file name and raw bytes as an immutable proto3 message, and its companion adapter
 * turns it into wire bytes and back. Name and bytes use tags 1 and 2, and encodedSize, both encode
 * methods and decode must agree on them. An empty name or empty bytes are never written, and
 * decode leaves them at those same defaults, so an unset field and an empty one look alike. Tags
 * the reader does not know are kept as raw bytes and written out again unchanged.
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
 * A stored PDF, by name and content.
 */
class PdfFile(
    val fileName: String = "",
    val data: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PdfFile, Nothing>(ADAPTER, unknownFields) {
    /**
     * Values are made only through the constructor or copy, and asking for a builder always
     * throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PdfFile) return false
        // Unread fields count toward equality, so two files with the same name and bytes but
        // different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (fileName != other.fileName) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the message's own slot after the first call, but a computed value
        // of exactly 0 is not remembered and is worked out again each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fileName.hashCode()
            result = result * 37 + data.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """fileName=${sanitize(fileName)}"""
        result += """data=${data}"""
        return result.joinToString(prefix = "PdfFile{", separator = ", ", postfix = "}")
    }

    fun copy(
        fileName: String = this.fileName,
        data: ByteString = this.data,
        unknownFields: ByteString = this.unknownFields
    ): PdfFile = PdfFile(fileName, data, unknownFields)

    companion object : ProtoAdapter<PdfFile>(
        FieldEncoding.LENGTH_DELIMITED, PdfFile::class, "type.googleapis.com/mobile.PdfFile", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<PdfFile> = this

        // Example: fileName "a.pdf" costs 1 tag byte, 1 length byte and 5 bytes, which is 7; 200
        // bytes of data cost 1 tag byte, 2 varint length bytes and 200, which is 203; the total is
        // 210 plus any unknown bytes.
        override fun encodedSize(value: PdfFile): Int {
            var size = value.unknownFields.size
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fileName)
            if (value.data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data)
            return size
        }

        override fun encode(writer: ProtoWriter, value: PdfFile) {
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PdfFile) {
            writer.writeBytes(value.unknownFields)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
        }

        override fun decode(reader: ProtoReader): PdfFile {
            var fileName: String = ""
            var data: ByteString = ByteString.EMPTY
            val token = reader.beginMessage()
            while (true) {
                // nextTag gives -1 at the end of this message, and a repeated tag overwrites the
                // earlier value, so the last one wins.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> fileName = ProtoAdapter.STRING.decode(reader)
                    2 -> data = ProtoAdapter.BYTES.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return PdfFile(
                fileName = fileName,
                data = data,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PdfFile): PdfFile = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
