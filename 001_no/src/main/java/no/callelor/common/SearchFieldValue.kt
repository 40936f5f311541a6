/*
 * Pairs the id of a search field with the text entered for it, as a proto3 message whose companion
 * also acts as its adapter. Empty strings are not written, and they decode back as "", so an empty
 * value and one that was never sent look the same. Bytes under unknown tags are kept and written
 * again after the two known fields.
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
 * The value typed into one field of a map search.
 */
class SearchFieldValue(
    val fieldId: String = "",
    val value: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchFieldValue, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported, so this always throws; copy makes changed instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SearchFieldValue) return false
        // Equality also covers the unknown bytes, not only fieldId and value.
        if (unknownFields != other.unknownFields) return false
        if (fieldId != other.fieldId) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited slot, where 0 means not yet computed; fieldId and
        // then value are folded in with a factor of 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fieldId.hashCode()
            result = result * 37 + value.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always printed and sanitized, even when empty.
        result += """fieldId=${sanitize(fieldId)}"""
        result += """value=${sanitize(value)}"""
        return result.joinToString(prefix = "SearchFieldValue{", separator = ", ", postfix = "}")
    }

    fun copy(
        fieldId: String = this.fieldId,
        value: String = this.value,
        unknownFields: ByteString = this.unknownFields
    ): SearchFieldValue = SearchFieldValue(fieldId, value, unknownFields)

    companion object : ProtoAdapter<SearchFieldValue>(
        FieldEncoding.LENGTH_DELIMITED, SearchFieldValue::class, "type.googleapis.com/mobile.SearchFieldValue", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SearchFieldValue> = this

        // The adapter's parameter is also called value, so value.value is this message's text
        // field.
        override fun encodedSize(value: SearchFieldValue): Int {
            var size = value.unknownFields.size
            if (value.fieldId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.fieldId)
            // For example, a value "12" adds 1 tag byte, 1 length byte and 2 bytes, so 4.
            if (value.value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SearchFieldValue) {
            if (value.fieldId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fieldId)
            if (value.value != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
            // Unknown bytes follow the known fields, matching the reverse writer's output.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SearchFieldValue) {
            // Written first so that, in a buffer filled from the end, they come after tags 1 and
            // 2.
            writer.writeBytes(value.unknownFields)
            if (value.value != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
            if (value.fieldId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.fieldId)
        }

        override fun decode(reader: ProtoReader): SearchFieldValue {
            var fieldId: String = ""
            var value: String = ""
            // The token marks this message's bounds and is given back to
            // endMessageAndGetUnknownFields once nextTag has returned -1.
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> fieldId = ProtoAdapter.STRING.decode(reader)
                    // A repeated tag 2 overwrites the earlier text, so the last one read is kept.
                    2 -> value = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return SearchFieldValue(
                fieldId = fieldId,
                value = value,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SearchFieldValue): SearchFieldValue = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // The serialization id is fixed at 0.
        private const val serialVersionUID: Long = 0L
    }
}
