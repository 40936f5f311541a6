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
 * A feature as the map edits and saves it: attributes and geometry as JSON, its owner and form template.
 */
class SlimFeature(
    val attributes: String = "",
    val geometry: String = "",
    val owner: String = "",
    val template: String = "",
    val data: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SlimFeature, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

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

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + attributes.hashCode()
            result = result * 37 + geometry.hashCode()
            result = result * 37 + owner.hashCode()
            result = result * 37 + template.hashCode()
            result = result * 37 + data.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """attributes=${sanitize(attributes)}"""
        result += """geometry=${sanitize(geometry)}"""
        result += """owner=${sanitize(owner)}"""
        result += """template=${sanitize(template)}"""
        result += """data=${data}"""
        return result.joinToString(prefix = "SlimFeature{", separator = ", ", postfix = "}")
    }

    fun copy(
        attributes: String = this.attributes,
        geometry: String = this.geometry,
        owner: String = this.owner,
        template: String = this.template,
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
            if (value.attributes != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.attributes)
            if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.geometry)
            if (value.owner != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.owner)
            if (value.template != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.template)
            if (value.data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(5, value.data)
            return size
        }

        override fun encode(writer: ProtoWriter, value: SlimFeature) {
            if (value.attributes != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.attributes)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geometry)
            if (value.owner != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner)
            if (value.template != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.template)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.data)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: SlimFeature) {
            writer.writeBytes(value.unknownFields)
            if (value.data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 5, value.data)
            if (value.template != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.template)
            if (value.owner != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.owner)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.geometry)
            if (value.attributes != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.attributes)
        }

        override fun decode(reader: ProtoReader): SlimFeature {
            var attributes: String = ""
            var geometry: String = ""
            var owner: String = ""
            var template: String = ""
            var data: ByteString = ByteString.EMPTY
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> attributes = ProtoAdapter.STRING.decode(reader)
                    2 -> geometry = ProtoAdapter.STRING.decode(reader)
                    3 -> owner = ProtoAdapter.STRING.decode(reader)
                    4 -> template = ProtoAdapter.STRING.decode(reader)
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
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
