/*
 * Holds one text and one double as a proto3 message and carries its own wire codec in the
 * companion object. Encoding goes through encodedSize and one of two encode methods, and decoding
 * goes through decode. Both paths skip fields at their default value, so an empty text or a zero
 * value leaves no bytes at all. Bytes under tags this class does not know are kept in
 * unknownFields on decode and written back on encode, and they also take part in equality and
 * hashing.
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
 * Extra text and value shown beside a volume record.
 */
class VolumeDetail(
    val text: String = "",
    val value: Double = 0.0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VolumeDetail, Nothing>(ADAPTER, unknownFields) {
    /**
     * Instances are changed only through copy; any call here throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VolumeDetail) return false
        // Unknown fields are compared too, so two messages with the same text and value but
        // different unread bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning not yet computed, so a hash that
        // really comes out as 0 is computed again on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + value.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """text=${sanitize(text)}"""
        result += """value=${value}"""
        return result.joinToString(prefix = "VolumeDetail{", separator = ", ", postfix = "}")
    }

    fun copy(
        text: String = this.text,
        value: Double = this.value,
        unknownFields: ByteString = this.unknownFields
    ): VolumeDetail = VolumeDetail(text, value, unknownFields)

    companion object : ProtoAdapter<VolumeDetail>(
        FieldEncoding.LENGTH_DELIMITED, VolumeDetail::class, "type.googleapis.com/mobile.VolumeDetail", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<VolumeDetail> = this

        // This must count exactly the bytes encode writes, under the same skip conditions. For
        // value 2.5 with no text it gives one key byte plus eight fixed bytes, 9 in total, plus
        // any unknown bytes.
        override fun encodedSize(value: VolumeDetail): Int {
            var size = value.unknownFields.size
            if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            // equals on a Double keeps 0.0 and -0.0 apart, so only positive zero is skipped.
            if (!value.value.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.value)
            return size
        }

        override fun encode(writer: ProtoWriter, value: VolumeDetail) {
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            if (!value.value.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value)
            // Unknown bytes go after the known fields; the reverse encoder writes them first so
            // that they end up in the same place.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: VolumeDetail) {
            writer.writeBytes(value.unknownFields)
            if (!value.value.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.value)
            if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
        }

        override fun decode(reader: ProtoReader): VolumeDetail {
            var text: String = ""
            var value: Double = 0.0
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 at the end of this message, and a tag seen twice keeps its
                // last value.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> text = ProtoAdapter.STRING.decode(reader)
                    2 -> value = ProtoAdapter.DOUBLE.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return VolumeDetail(
                text = text,
                value = value,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: VolumeDetail): VolumeDetail = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
