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
 * The value of one field of a feature: a number, a whole number or a text, whichever is set.
 */
class AttributeValue(
    val fieldId: Int = 0,
    val doubleValue: Double? = null,
    val longValue: Long? = null,
    val stringValue: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AttributeValue, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AttributeValue) return false
        if (unknownFields != other.unknownFields) return false
        if (fieldId != other.fieldId) return false
        if (doubleValue != other.doubleValue) return false
        if (longValue != other.longValue) return false
        if (stringValue != other.stringValue) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fieldId.hashCode()
            result = result * 37 + (doubleValue?.hashCode() ?: 0)
            result = result * 37 + (longValue?.hashCode() ?: 0)
            result = result * 37 + (stringValue?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """fieldId=${fieldId}"""
        if (doubleValue != null) result += """doubleValue=${doubleValue}"""
        if (longValue != null) result += """longValue=${longValue}"""
        if (stringValue != null) result += """stringValue=${sanitize(stringValue)}"""
        return result.joinToString(prefix = "AttributeValue{", separator = ", ", postfix = "}")
    }

    fun copy(
        fieldId: Int = this.fieldId,
        doubleValue: Double? = this.doubleValue,
        longValue: Long? = this.longValue,
        stringValue: String? = this.stringValue,
        unknownFields: ByteString = this.unknownFields
    ): AttributeValue = AttributeValue(fieldId, doubleValue, longValue, stringValue, unknownFields)

    fun fieldId(): Int = fieldId

    fun doubleValue(): Double? = doubleValue

    fun longValue(): Long? = longValue

    fun stringValue(): String? = stringValue

    companion object : ProtoAdapter<AttributeValue>(
        FieldEncoding.LENGTH_DELIMITED, AttributeValue::class, "type.googleapis.com/mobile.AttributeValue", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<AttributeValue> = this

        override fun encodedSize(value: AttributeValue): Int {
            var size = value.unknownFields.size
            if (value.fieldId != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.fieldId)
            if (value.doubleValue != null) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.doubleValue)
            if (value.longValue != null) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.longValue)
            if (value.stringValue != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.stringValue)
            return size
        }

        override fun encode(writer: ProtoWriter, value: AttributeValue) {
            if (value.fieldId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.fieldId)
            if (value.doubleValue != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.doubleValue)
            if (value.longValue != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.longValue)
            if (value.stringValue != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.stringValue)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: AttributeValue) {
            writer.writeBytes(value.unknownFields)
            if (value.stringValue != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.stringValue)
            if (value.longValue != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.longValue)
            if (value.doubleValue != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.doubleValue)
            if (value.fieldId != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.fieldId)
        }

        override fun decode(reader: ProtoReader): AttributeValue {
            var fieldId: Int = 0
            var doubleValue: Double? = null
            var longValue: Long? = null
            var stringValue: String? = null
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> fieldId = ProtoAdapter.INT32.decode(reader)
                    2 -> doubleValue = ProtoAdapter.DOUBLE.decode(reader)
                    3 -> longValue = ProtoAdapter.INT64.decode(reader)
                    4 -> stringValue = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return AttributeValue(
                fieldId = fieldId,
                doubleValue = doubleValue,
                longValue = longValue,
                stringValue = stringValue,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: AttributeValue): AttributeValue = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
