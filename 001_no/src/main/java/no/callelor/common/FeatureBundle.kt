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
 * A feature of a collection: its form (which callers read as geometry), its field values, its template, owner,
 * metadata and data.
 */
class FeatureBundle(
    val geometry: FormDefinition? = null,
    val attributes: FeatureAttributes? = null,
    val template: FormTemplate? = null,
    val owner: String = "",
    val meta: String = "",
    val data: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FeatureBundle, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeatureBundle) return false
        if (unknownFields != other.unknownFields) return false
        if (geometry != other.geometry) return false
        if (attributes != other.attributes) return false
        if (template != other.template) return false
        if (owner != other.owner) return false
        if (meta != other.meta) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (geometry?.hashCode() ?: 0)
            result = result * 37 + (attributes?.hashCode() ?: 0)
            result = result * 37 + (template?.hashCode() ?: 0)
            result = result * 37 + owner.hashCode()
            result = result * 37 + meta.hashCode()
            result = result * 37 + data.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (geometry != null) result += """geometry=${geometry}"""
        if (attributes != null) result += """attributes=${attributes}"""
        if (template != null) result += """template=${template}"""
        result += """owner=${sanitize(owner)}"""
        result += """meta=${sanitize(meta)}"""
        result += """data=${data}"""
        return result.joinToString(prefix = "FeatureBundle{", separator = ", ", postfix = "}")
    }

    fun copy(
        geometry: FormDefinition? = this.geometry,
        attributes: FeatureAttributes? = this.attributes,
        template: FormTemplate? = this.template,
        owner: String = this.owner,
        meta: String = this.meta,
        data: ByteString = this.data,
        unknownFields: ByteString = this.unknownFields
    ): FeatureBundle = FeatureBundle(geometry, attributes, template, owner, meta, data, unknownFields)

    fun attributes(): FeatureAttributes? = attributes

    companion object : ProtoAdapter<FeatureBundle>(
        FieldEncoding.LENGTH_DELIMITED, FeatureBundle::class, "type.googleapis.com/mobile.FeatureBundle", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FeatureBundle> = this

        override fun encodedSize(value: FeatureBundle): Int {
            var size = value.unknownFields.size
            if (value.geometry != null) size += FormDefinition.ADAPTER.encodedSizeWithTag(1, value.geometry)
            if (value.attributes != null) size += FeatureAttributes.ADAPTER.encodedSizeWithTag(2, value.attributes)
            if (value.template != null) size += FormTemplate.ADAPTER.encodedSizeWithTag(3, value.template)
            if (value.owner != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.owner)
            if (value.meta != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.meta)
            if (value.data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.data)
            return size
        }

        override fun encode(writer: ProtoWriter, value: FeatureBundle) {
            if (value.geometry != null) FormDefinition.ADAPTER.encodeWithTag(writer, 1, value.geometry)
            if (value.attributes != null) FeatureAttributes.ADAPTER.encodeWithTag(writer, 2, value.attributes)
            if (value.template != null) FormTemplate.ADAPTER.encodeWithTag(writer, 3, value.template)
            if (value.owner != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.owner)
            if (value.meta != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.meta)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.data)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FeatureBundle) {
            writer.writeBytes(value.unknownFields)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.data)
            if (value.meta != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.meta)
            if (value.owner != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.owner)
            if (value.template != null) FormTemplate.ADAPTER.encodeWithTag(writer, 3, value.template)
            if (value.attributes != null) FeatureAttributes.ADAPTER.encodeWithTag(writer, 2, value.attributes)
            if (value.geometry != null) FormDefinition.ADAPTER.encodeWithTag(writer, 1, value.geometry)
        }

        override fun decode(reader: ProtoReader): FeatureBundle {
            var geometry: FormDefinition? = null
            var attributes: FeatureAttributes? = null
            var template: FormTemplate? = null
            var owner: String = ""
            var meta: String = ""
            var data: ByteString = ByteString.EMPTY
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> geometry = FormDefinition.ADAPTER.decode(reader)
                    2 -> attributes = FeatureAttributes.ADAPTER.decode(reader)
                    3 -> template = FormTemplate.ADAPTER.decode(reader)
                    4 -> owner = ProtoAdapter.STRING.decode(reader)
                    5 -> meta = ProtoAdapter.STRING.decode(reader)
                    6 -> data = ProtoAdapter.BYTES.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return FeatureBundle(
                geometry = geometry,
                attributes = attributes,
                template = template,
                owner = owner,
                meta = meta,
                data = data,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FeatureBundle): FeatureBundle = value.copy(
            geometry = value.geometry?.let(FormDefinition.ADAPTER::redact),
    attributes = value.attributes?.let(FeatureAttributes.ADAPTER::redact),
    template = value.template?.let(FormTemplate.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
