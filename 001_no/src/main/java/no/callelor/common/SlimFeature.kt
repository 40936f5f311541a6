/*
 * Carries one edited feature as a protobuf message with three optional nested messages under tags
 * 1, 2 and 4, an owner string under tag 3 and raw bytes under tag 5. For each nested field the
 * companion adapter hands sizing, writing, reading and redaction to that type's own ADAPTER, so
 * changes to those types flow through here. A null nested field and an empty owner or data are
 * left off the wire, and unknown tags are kept and written back after the known ones.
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
 * A feature as the forms edit and save it.
 */
class SlimFeature(
    val attributes: FeatureAttributes? = null,
    val geometry: FormDefinition? = null,
    val owner: String = "",
    val template: FormTemplate? = null,
    val data: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SlimFeature, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Nested fields are compared with their own equals and data by byte content, so two separately
     * built but identical payloads count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SlimFeature) return false
        if (unknownFields != other.unknownFields) return false
        if (attributes != other.attributes) return false
        if (geometry != other.geometry) return false
        if (owner != other.owner) return false
        if (template != other.template) return false
        if (data != other.data) return false
        return true
    }

    /**
     * A null nested field adds 0 before the next multiply. As in the other messages, a cached
     * value of 0 means the hash is recomputed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (attributes?.hashCode() ?: 0)
            result = result * 37 + (geometry?.hashCode() ?: 0)
            result = result * 37 + owner.hashCode()
            result = result * 37 + (template?.hashCode() ?: 0)
            result = result * 37 + data.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null nested fields are left out of the text, while owner and data are always printed,
        // even when empty.
        if (attributes != null) result += """attributes=${attributes}"""
        if (geometry != null) result += """geometry=${geometry}"""
        result += """owner=${sanitize(owner)}"""
        if (template != null) result += """template=${template}"""
        result += """data=${data}"""
        return result.joinToString(prefix = "SlimFeature{", separator = ", ", postfix = "}")
    }

    fun copy(
        attributes: FeatureAttributes? = this.attributes,
        geometry: FormDefinition? = this.geometry,
        owner: String = this.owner,
        template: FormTemplate? = this.template,
        data: ByteString = this.data,
        unknownFields: ByteString = this.unknownFields
    ): SlimFeature = SlimFeature(attributes, geometry, owner, template, data, unknownFields)

    companion object : ProtoAdapter<SlimFeature>(
        FieldEncoding.LENGTH_DELIMITED, SlimFeature::class, "type.googleapis.com/mobile.SlimFeature", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<SlimFeature> = this

        override fun encodedSize(value: SlimFeature): Int {
            var size = value.unknownFields.size
            // A nested message that is present is counted even when all its fields are at their
            // defaults. It still costs a key byte and a zero length byte, 2 bytes, so it decodes
            // back as a non-null value rather than null.
            if (value.attributes != null) size += FeatureAttributes.ADAPTER.encodedSizeWithTag(1, value.attributes)
            if (value.geometry != null) size += FormDefinition.ADAPTER.encodedSizeWithTag(2, value.geometry)
            if (value.owner != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.owner)
            if (value.template != null) size += FormTemplate.ADAPTER.encodedSizeWithTag(4, value.template)
            // ByteString is compared by content, so any empty ByteString is treated as absent, not
            // only the EMPTY instance.
            if (value.data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.data)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SlimFeature) {
            if (value.attributes != null) FeatureAttributes.ADAPTER.encodeWithTag(writer, 1, value.attributes)
            if (value.geometry != null) FormDefinition.ADAPTER.encodeWithTag(writer, 2, value.geometry)
            if (value.owner != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner)
            if (value.template != null) FormTemplate.ADAPTER.encodeWithTag(writer, 4, value.template)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.data)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SlimFeature) {
            // Unknown bytes go in first so that, read front to back, they follow the known fields,
            // as in the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.data)
            if (value.template != null) FormTemplate.ADAPTER.encodeWithTag(writer, 4, value.template)
            if (value.owner != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner)
            if (value.geometry != null) FormDefinition.ADAPTER.encodeWithTag(writer, 2, value.geometry)
            if (value.attributes != null) FeatureAttributes.ADAPTER.encodeWithTag(writer, 1, value.attributes)
        }

        // Each nested tag is decoded whole by its type's adapter and then assigned. If a tag
        // occurs twice, the later message replaces the earlier one and is not merged with it.
        override fun decode(reader: ProtoReader): SlimFeature {
            var attributes: FeatureAttributes? = null
            var geometry: FormDefinition? = null
            var owner: String = ""
            var template: FormTemplate? = null
            var data: ByteString = ByteString.EMPTY
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> attributes = FeatureAttributes.ADAPTER.decode(reader)
                    2 -> geometry = FormDefinition.ADAPTER.decode(reader)
                    3 -> owner = ProtoAdapter.STRING.decode(reader)
                    4 -> template = FormTemplate.ADAPTER.decode(reader)
                    // The bytes are stored as read, and nothing here checks their format.
                    5 -> data = ProtoAdapter.BYTES.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return SlimFeature(
                attributes = attributes,
                geometry = geometry,
                owner = owner,
                template = template,
                data = data,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: SlimFeature): SlimFeature = value.copy(
            attributes = value.attributes?.let(FeatureAttributes.ADAPTER::redact),
    geometry = value.geometry?.let(FormDefinition.ADAPTER::redact),
    template = value.template?.let(FormTemplate.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        // As a const in the companion it is stored as a static field of the message class, where
        // Java serialization reads the version id.
        private const val serialVersionUID: Long = 0L
    }
}
