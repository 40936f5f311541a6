/*
 * Pairs a code string with a display label as a two-field proto3 message, with the companion
 * object serving as its Wire adapter. Both fields are strings on tags 1 and 2 and are skipped when
 * empty. An empty VolumeCode with no unknown fields therefore encodes to zero bytes and decodes
 * back equal to the default instance. Unread tags are carried in unknownFields and written back
 * after the known fields.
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
 * A coded value of a volume record (quality or diameter class) and its label.
 */
class VolumeCode(
    val code: String = "",
    val label: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VolumeCode, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists. Use copy to change a field.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Both strings and the unknown bytes must match. The same two strings with code and label
     * swapped give a different message.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VolumeCode) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (label != other.label) return false
        return true
    }

    /**
     * The hash is cached in the base class field, where 0 means not yet computed. It uses the same
     * fields as equals, in the same order, each step multiplying by 37.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + label.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both strings go through sanitize and print even when empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """code=${sanitize(code)}"""
        result += """label=${sanitize(label)}"""
        return result.joinToString(prefix = "VolumeCode{", separator = ", ", postfix = "}")
    }

    fun copy(
        code: String = this.code,
        label: String = this.label,
        unknownFields: ByteString = this.unknownFields
    ): VolumeCode = VolumeCode(code, label, unknownFields)

    companion object : ProtoAdapter<VolumeCode>(
        FieldEncoding.LENGTH_DELIMITED, VolumeCode::class, "type.googleapis.com/mobile.VolumeCode", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<VolumeCode> = this

        // For code "A1" and label "Pine" this is 1 + 1 + 2 = 4 bytes for tag 1 and 1 + 1 + 4 = 6
        // bytes for tag 2, 10 in all. The one-byte length prefix holds for strings of up to 127
        // bytes of UTF-8.
        override fun encodedSize(value: VolumeCode): Int {
            var size = value.unknownFields.size
            if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
            if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
            return size
        }

        // Same conditions as encodedSize, in ascending tag order, with the unknown bytes last.
        override fun encode(writer: ProtoWriter, value: VolumeCode) {
            if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: VolumeCode) {
            writer.writeBytes(value.unknownFields)
            if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
            if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        }

        // Both fields start empty. If a tag repeats, the last value read wins. Any other tag is
        // kept by readUnknownField until endMessageAndGetUnknownFields collects it.
        override fun decode(reader: ProtoReader): VolumeCode {
            var code: String = ""
            var label: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> code = ProtoAdapter.STRING.decode(reader)
                    2 -> label = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return VolumeCode(
                code = code,
                label = label,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: VolumeCode): VolumeCode = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed serial version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
