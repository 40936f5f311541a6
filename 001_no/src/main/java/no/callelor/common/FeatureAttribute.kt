/*
 * Holds an attribute name and its value as two strings, and converts them to and from proto3 bytes
 * through the companion adapter. The name goes under tag 1 and the value under tag 2. Empty
 * strings are not written, and decoding starts from empty strings, so an empty field and a missing
 * field read back the same. Unrecognised tags are kept and written back after the known fields.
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
 * One attribute of an identified feature.
 */
class FeatureAttribute(
    val attributeName: String = "",
    val value: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FeatureAttribute, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeatureAttribute) return false
        if (unknownFields != other.unknownFields) return false
        // Both strings and the unknown bytes must match for equality.
        if (attributeName != other.attributeName) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is computed once and stored in the base class, unless it comes out as 0, which
        // is taken to mean "not yet computed".
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + attributeName.hashCode()
            result = result * 37 + value.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields print even when empty, with separators escaped by sanitize. A default
        // instance prints as FeatureAttribute{attributeName=, value=}.
        result += """attributeName=${sanitize(attributeName)}"""
        result += """value=${sanitize(value)}"""
        return result.joinToString(prefix = "FeatureAttribute{", separator = ", ", postfix = "}")
    }

    fun copy(
        attributeName: String = this.attributeName,
        value: String = this.value,
        unknownFields: ByteString = this.unknownFields
    ): FeatureAttribute = FeatureAttribute(attributeName, value, unknownFields)

    /**
     * The companion is the proto3 adapter for this message, registered under its type URL and
     * mobile.proto.
     */
    companion object : ProtoAdapter<FeatureAttribute>(
        FieldEncoding.LENGTH_DELIMITED, FeatureAttribute::class, "type.googleapis.com/mobile.FeatureAttribute", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FeatureAttribute> = this

        override fun encodedSize(value: FeatureAttribute): Int {
            var size = value.unknownFields.size
            // For attributeName "id" and value "7", the size is (1+1+2) + (1+1+1) = 7 bytes, plus
            // any unknown fields.
            if (value.attributeName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.attributeName)
            if (value.value != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
            return size
        }

        override fun encode(writer: ProtoWriter, value: FeatureAttribute) {
            // Uses the same empty-string checks as encodedSize, so the bytes written match the
            // size reported.
            if (value.attributeName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.attributeName)
            if (value.value != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FeatureAttribute) {
            // Written first so the unknown fields land after tags 2 and 1 in the finished buffer.
            writer.writeBytes(value.unknownFields)
            if (value.value != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
            if (value.attributeName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.attributeName)
        }

        override fun decode(reader: ProtoReader): FeatureAttribute {
            var attributeName: String = ""
            var value: String = ""
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 when this message's bytes are used up, which ends the loop.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> attributeName = ProtoAdapter.STRING.decode(reader)
                    // A later tag 2 overwrites an earlier one, and the same holds for tag 1.
                    2 -> value = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Tags other than 1 and 2 come back here as unknown fields and stay on the message.
            return FeatureAttribute(
                attributeName = attributeName,
                value = value,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FeatureAttribute): FeatureAttribute = value.copy(
            unknownFields = ByteString.EMPTY
        )

        // Fixed stream version for Java serialization of this message.
        private const val serialVersionUID: Long = 0L
    }
}
