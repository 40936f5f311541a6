package no.callelor.common

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The field values of a feature.
 */
class FeatureAttributes(
    fields: List<AttributeValue> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FeatureAttributes, Nothing>(ADAPTER, unknownFields) {
    val fields: List<AttributeValue> = immutableCopyOf("fields", fields)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeatureAttributes) return false
        if (unknownFields != other.unknownFields) return false
        if (fields != other.fields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fields.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (fields.isNotEmpty()) result += """fields=${fields}"""
        return result.joinToString(prefix = "FeatureAttributes{", separator = ", ", postfix = "}")
    }

    fun copy(
        fields: List<AttributeValue> = this.fields,
        unknownFields: ByteString = this.unknownFields
    ): FeatureAttributes = FeatureAttributes(fields, unknownFields)

    /** The field values, in form order. */
    fun values(): List<AttributeValue> = fields

    companion object : ProtoAdapter<FeatureAttributes>(
        FieldEncoding.LENGTH_DELIMITED, FeatureAttributes::class, "type.googleapis.com/mobile.FeatureAttributes", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FeatureAttributes> = this

        override fun encodedSize(value: FeatureAttributes): Int {
            var size = value.unknownFields.size
            size += AttributeValue.ADAPTER.asRepeated().encodedSizeWithTag(1, value.fields)
            return size
        }

        override fun encode(writer: ProtoWriter, value: FeatureAttributes) {
            AttributeValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fields)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FeatureAttributes) {
            writer.writeBytes(value.unknownFields)
            AttributeValue.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.fields)
        }

        override fun decode(reader: ProtoReader): FeatureAttributes {
            val fields = mutableListOf<AttributeValue>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> fields.add(AttributeValue.ADAPTER.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return FeatureAttributes(
                fields = fields,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FeatureAttributes): FeatureAttributes = value.copy(
            fields = value.fields.redactElements(AttributeValue.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
