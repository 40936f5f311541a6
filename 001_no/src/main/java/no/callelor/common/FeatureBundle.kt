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
 * A feature with its attributes and geometry as JSON, its form template, owner and metadata.
 */
class FeatureBundle(
    val attributes: String = "",
    val geometry: String = "",
    val template: String = "",
    val owner: String = "",
    val meta: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FeatureBundle, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeatureBundle) return false
        if (unknownFields != other.unknownFields) return false
        if (attributes != other.attributes) return false
        if (geometry != other.geometry) return false
        if (template != other.template) return false
        if (owner != other.owner) return false
        if (meta != other.meta) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + attributes.hashCode()
            result = result * 37 + geometry.hashCode()
            result = result * 37 + template.hashCode()
            result = result * 37 + owner.hashCode()
            result = result * 37 + meta.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """attributes=${sanitize(attributes)}"""
        result += """geometry=${sanitize(geometry)}"""
        result += """template=${sanitize(template)}"""
        result += """owner=${sanitize(owner)}"""
        result += """meta=${sanitize(meta)}"""
        return result.joinToString(prefix = "FeatureBundle{", separator = ", ", postfix = "}")
    }

    fun copy(
        attributes: String = this.attributes,
        geometry: String = this.geometry,
        template: String = this.template,
        owner: String = this.owner,
        meta: String = this.meta,
        unknownFields: ByteString = this.unknownFields
    ): FeatureBundle = FeatureBundle(attributes, geometry, template, owner, meta, unknownFields)

    companion object : ProtoAdapter<FeatureBundle>(
        FieldEncoding.LENGTH_DELIMITED, FeatureBundle::class, "type.googleapis.com/mobile.FeatureBundle", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<FeatureBundle> = this

        override fun encodedSize(value: FeatureBundle): Int {
            var size = value.unknownFields.size
            if (value.attributes != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.attributes)
            if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.geometry)
            if (value.template != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.template)
            if (value.owner != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.owner)
            if (value.meta != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.meta)
            return size
        }

        override fun encode(writer: ProtoWriter, value: FeatureBundle) {
            if (value.attributes != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.attributes)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geometry)
            if (value.template != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.template)
            if (value.owner != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.owner)
            if (value.meta != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.meta)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: FeatureBundle) {
            writer.writeBytes(value.unknownFields)
            if (value.meta != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.meta)
            if (value.owner != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.owner)
            if (value.template != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.template)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geometry)
            if (value.attributes != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.attributes)
        }

        override fun decode(reader: ProtoReader): FeatureBundle {
            var attributes: String = ""
            var geometry: String = ""
            var template: String = ""
            var owner: String = ""
            var meta: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> attributes = ProtoAdapter.STRING.decode(reader)
                    2 -> geometry = ProtoAdapter.STRING.decode(reader)
                    3 -> template = ProtoAdapter.STRING.decode(reader)
                    4 -> owner = ProtoAdapter.STRING.decode(reader)
                    5 -> meta = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return FeatureBundle(
                attributes = attributes,
                geometry = geometry,
                template = template,
                owner = owner,
                meta = meta,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: FeatureBundle): FeatureBundle = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
