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
 * A feature of a collection, with its attributes and geometry as JSON.
 */
class PbFeature(
    val globalId: String = "",
    val collectionName: String = "",
    val attributes: String = "",
    val geometry: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PbFeature, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PbFeature) return false
        if (unknownFields != other.unknownFields) return false
        if (globalId != other.globalId) return false
        if (collectionName != other.collectionName) return false
        if (attributes != other.attributes) return false
        if (geometry != other.geometry) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + globalId.hashCode()
            result = result * 37 + collectionName.hashCode()
            result = result * 37 + attributes.hashCode()
            result = result * 37 + geometry.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """globalId=${sanitize(globalId)}"""
        result += """collectionName=${sanitize(collectionName)}"""
        result += """attributes=${sanitize(attributes)}"""
        result += """geometry=${sanitize(geometry)}"""
        return result.joinToString(prefix = "PbFeature{", separator = ", ", postfix = "}")
    }

    fun copy(
        globalId: String = this.globalId,
        collectionName: String = this.collectionName,
        attributes: String = this.attributes,
        geometry: String = this.geometry,
        unknownFields: ByteString = this.unknownFields
    ): PbFeature = PbFeature(globalId, collectionName, attributes, geometry, unknownFields)

    companion object : ProtoAdapter<PbFeature>(
        FieldEncoding.LENGTH_DELIMITED, PbFeature::class, "type.googleapis.com/mobile.PbFeature", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<PbFeature> = this

        override fun encodedSize(value: PbFeature): Int {
            var size = value.unknownFields.size
            if (value.globalId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.globalId)
            if (value.collectionName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.collectionName)
            if (value.attributes != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.attributes)
            if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.geometry)
            return size
        }

        override fun encode(writer: ProtoWriter, value: PbFeature) {
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.globalId)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.collectionName)
            if (value.attributes != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.attributes)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.geometry)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: PbFeature) {
            writer.writeBytes(value.unknownFields)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.geometry)
            if (value.attributes != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.attributes)
            if (value.collectionName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.collectionName)
            if (value.globalId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.globalId)
        }

        override fun decode(reader: ProtoReader): PbFeature {
            var globalId: String = ""
            var collectionName: String = ""
            var attributes: String = ""
            var geometry: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> globalId = ProtoAdapter.STRING.decode(reader)
                    2 -> collectionName = ProtoAdapter.STRING.decode(reader)
                    3 -> attributes = ProtoAdapter.STRING.decode(reader)
                    4 -> geometry = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return PbFeature(
                globalId = globalId,
                collectionName = collectionName,
                attributes = attributes,
                geometry = geometry,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: PbFeature): PbFeature = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
