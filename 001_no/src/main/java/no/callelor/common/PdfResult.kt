/*
 * Holds a file name, PDF bytes and an error text as an immutable proto3 message, with tags 1, 2
 * and 3, and its companion, also reachable as ADAPTER and codec, converts it to and from wire
 * bytes. The three fields are independent, so nothing here stops both data and error from being
 * set, or neither; callers decide what an empty error means. Empty values are skipped on encode
 * and come back as empty on decode. Unknown tags survive a decode and encode round trip as raw
 * bytes.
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
 * A PDF the native side made or found, or an error text.
 */
class PdfResult(
    val fileName: String = "",
    val data: ByteString = ByteString.EMPTY,
    val error: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PdfResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Results are made only by the constructor or copy, and asking for a builder always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PdfResult) return false
        // Unknown bytes are compared first and can make two otherwise equal results unequal.
        if (unknownFields != other.unknownFields) return false
        if (fileName != other.fileName) return false
        if (data != other.data) return false
        if (error != other.error) return false
        return true
    }

    /**
     * The hash is cached in the message after the first nonzero result; 0 means not yet computed,
     * so a real hash of 0 is recomputed each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fileName.hashCode()
            result = result * 37 + data.hashCode()
            result = result * 37 + error.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """fileName=${sanitize(fileName)}"""
        // The bytes are printed through ByteString's own toString in hex form, while both strings
        // go through sanitize.
        result += """data=${data}"""
        result += """error=${sanitize(error)}"""
        return result.joinToString(prefix = "PdfResult{", separator = ", ", postfix = "}")
    }

    fun copy(
        fileName: String = this.fileName,
        data: ByteString = this.data,
        error: String = this.error,
        unknownFields: ByteString = this.unknownFields
    ): PdfResult = PdfResult(fileName, data, error, unknownFields)

    companion object : ProtoAdapter<PdfResult>(
        FieldEncoding.LENGTH_DELIMITED, PdfResult::class, "type.googleapis.com/mobile.PdfResult", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<PdfResult> = this

        /** The same adapter under the name some callers use. */
        val codec: ProtoAdapter<PdfResult> get() = this

        override fun encodedSize(value: PdfResult): Int {
            var size = value.unknownFields.size
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fileName)
            if (value.data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.data)
            // Example: error "not found" adds 1 tag byte, 1 length byte and 9 bytes, which is 11;
            // with no name and no data, that 11 plus any unknown bytes is the whole size.
            if (value.error != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.error)
            return size
        }

        override fun encode(writer: ProtoWriter, value: PdfResult) {
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data)
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error)
            // The forward writer puts the declared tags in ascending order and then the unknown
            // bytes, so the stored unknown bytes must already be valid tagged fields.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PdfResult) {
            writer.writeBytes(value.unknownFields)
            if (value.error != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.error)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.data)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
        }

        override fun decode(reader: ProtoReader): PdfResult {
            var fileName: String = ""
            var data: ByteString = ByteString.EMPTY
            var error: String = ""
            val token = reader.beginMessage()
            while (true) {
                // The loop ends only when nextTag returns -1; until then each known tag overwrites
                // its local, so a repeated tag keeps the last value.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> fileName = ProtoAdapter.STRING.decode(reader)
                    2 -> data = ProtoAdapter.BYTES.decode(reader)
                    3 -> error = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return PdfResult(
                fileName = fileName,
                data = data,
                error = error,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PdfResult): PdfResult = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // As a private const in the companion, this becomes a static field on the message class
        // and serves as its Java serialization version id.
        private const val serialVersionUID: Long = 0L
    }
}
