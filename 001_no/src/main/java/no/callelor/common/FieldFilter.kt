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
 * A field of a form, and whether it is hidden.
 */
class FieldFilter(
    val name: String = "",
    val isHidden: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FieldFilter, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FieldFilter) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (isHidden != other.isHidden) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + isHidden.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """isHidden=${isHidden}"""
        return result.joinToString(prefix = "FieldFilter{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        isHidden: Boolean = this.isHidden,
        unknownFields: ByteString = this.unknownFields
    ): FieldFilter = FieldFilter(name, isHidden, unknownFields)

    companion object : ProtoAdapter<FieldFilter>(
        FieldEncoding.LENGTH_DELIMITED, FieldFilter::class, "type.googleapis.com/mobile.FieldFilter", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FieldFilter> = this

        override fun encodedSize(value: FieldFilter): Int {
            var size = value.unknownFields.size
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            if (value.isHidden) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isHidden)
            return size
        }

        override fun encode(writer: ProtoWriter, value: FieldFilter) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            if (value.isHidden) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isHidden)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FieldFilter) {
            writer.writeBytes(value.unknownFields)
            if (value.isHidden) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isHidden)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): FieldFilter {
            var name: String = ""
            var isHidden: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> name = ProtoAdapter.STRING.decode(reader)
                    2 -> isHidden = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return FieldFilter(
                name = name,
                isHidden = isHidden,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FieldFilter): FieldFilter = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
