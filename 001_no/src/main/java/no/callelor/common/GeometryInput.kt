/*
 * Holds a file name, a type text and a geometry text as a proto3 message with tags 1 to 3, and its
 * companion adapter does sizing, writing and reading. Besides ADAPTER, the companion offers
 * marshaller as a second handle on the same object. It also offers toFields, which encodes a whole
 * message into one ByteString that can be placed in a bytes field of another message. All write
 * paths skip empty strings, and decode fills any absent tag with an empty string.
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
 * A geometry (as JSON) and its kind, to be drawn into a geo-referenced image.
 */
class GeometryInput(
    val fileName: String = "",
    val type: String = "",
    val geometry: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GeometryInput, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders throw; copy is the supported way to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GeometryInput) return false
        if (unknownFields != other.unknownFields) return false
        if (fileName != other.fileName) return false
        if (type != other.type) return false
        if (geometry != other.geometry) return false
        return true
    }

    /**
     * Computed once per instance and stored in the base message; each field is folded in as result
     * * 37 + hash, in declaration order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fileName.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + geometry.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """fileName=${sanitize(fileName)}"""
        result += """type=${sanitize(type)}"""
        result += """geometry=${sanitize(geometry)}"""
        return result.joinToString(prefix = "GeometryInput{", separator = ", ", postfix = "}")
    }

    /** The file name the image is stored under. */
    fun fileName(): String = fileName

    /**
     * Any argument left out keeps this instance's value, including unknownFields; redact relies on
     * that by overriding only unknownFields.
     */
    fun copy(
        fileName: String = this.fileName,
        type: String = this.type,
        geometry: String = this.geometry,
        unknownFields: ByteString = this.unknownFields
    ): GeometryInput = GeometryInput(fileName, type, geometry, unknownFields)

    companion object : ProtoAdapter<GeometryInput>(
        FieldEncoding.LENGTH_DELIMITED, GeometryInput::class, "type.googleapis.com/mobile.GeometryInput", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<GeometryInput> = this

        /** The same adapter under the name some callers use. */
        val marshaller: GeometryInput.Companion get() = this

        /** The message's encoded bytes, for a request that carries it as an opaque field. */
        fun toFields(value: GeometryInput): ByteString = encodeByteString(value)

        override fun encodedSize(value: GeometryInput): Int {
            var size = value.unknownFields.size
            // Each string field costs a key byte, a length varint and its UTF-8 bytes: fileName
            // "a.jpg" adds 1 + 1 + 5 = 7. A geometry of 300 bytes needs a two-byte length, so it
            // costs 1 + 2 + 300 = 303.
            if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fileName)
            if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
            if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.geometry)
            return size
        }

        override fun encode(writer: ProtoWriter, value: GeometryInput) {
            // Forward order is tags 1, 2, 3, then the unknown bytes; the reverse writer below gets
            // the same layout by writing them in the opposite order.
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
            if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.geometry)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: GeometryInput) {
            writer.writeBytes(value.unknownFields)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.geometry)
            if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
            if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fileName)
        }

        override fun decode(reader: ProtoReader): GeometryInput {
            var fileName: String = ""
            var type: String = ""
            var geometry: String = ""
            // The token opened here is closed by endMessageAndGetUnknownFields after the loop;
            // nextTag gives -1 once this message's bytes are used up.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // A later duplicate of any tag replaces the earlier value, and tags other than
                    // 1 to 3 are kept as unknown bytes.
                    1 -> fileName = ProtoAdapter.STRING.decode(reader)
                    2 -> type = ProtoAdapter.STRING.decode(reader)
                    3 -> geometry = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return GeometryInput(
                fileName = fileName,
                type = type,
                geometry = geometry,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: GeometryInput): GeometryInput = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
