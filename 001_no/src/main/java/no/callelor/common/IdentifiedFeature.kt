/*
 * Describes a feature picked by a map identify: its layer id, type and name, a list of attributes,
 * an optional photo, an optional form template, a position string and string properties. The whole
 * thing is a proto3 message of mobile.proto with the companion object as its Wire adapter. The
 * list and map are copied into fixed collections at construction, so later changes to the caller's
 * collections do not reach the message. Encoding writes tags 1 to 8 and skips empty values, and
 * decoding gathers repeated attributes and map entries one record at a time. Redaction strips
 * unknown bytes here and in every attribute and the template.
 */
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A feature found by a map identify, to make a new feature from.
 */
class IdentifiedFeature(
    val layerId: String = "",
    attributes: List<FeatureAttribute> = emptyList(),
    val photo: ByteString = ByteString.EMPTY,
    val layerType: String = "",
    val layerName: String = "",
    val currentTemplate: FormTemplate? = null,
    val position: String = "",
    properties: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IdentifiedFeature, Nothing>(ADAPTER, unknownFields) {
    /**
     * The caller's list is copied into an unmodifiable one, so the message keeps the elements it
     * was built with. The name is used only in the error message if the copy fails.
     */
    val attributes: List<FeatureAttribute> = immutableCopyOf("attributes", attributes)

    /**
     * The properties map is copied into a fixed map in the same way, so the message keeps the
     * entries it was built with.
     */
    val properties: Map<String, String> = immutableCopyOf("properties", properties)

    /**
     * There is no builder, so this always throws; copy is the way to derive a changed feature.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is IdentifiedFeature) return false
        // Unknown bytes are compared first, so features with equal known fields but different
        // unread bytes are unequal. The list and map are compared by content.
        if (unknownFields != other.unknownFields) return false
        if (layerId != other.layerId) return false
        if (attributes != other.attributes) return false
        if (photo != other.photo) return false
        if (layerType != other.layerType) return false
        if (layerName != other.layerName) return false
        if (currentTemplate != other.currentTemplate) return false
        if (position != other.position) return false
        if (properties != other.properties) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + layerId.hashCode()
            result = result * 37 + attributes.hashCode()
            result = result * 37 + photo.hashCode()
            result = result * 37 + layerType.hashCode()
            result = result * 37 + layerName.hashCode()
            // An absent template contributes 0 to the hash, so null and a template whose own hash
            // is 0 mix in the same way.
            result = result * 37 + (currentTemplate?.hashCode() ?: 0)
            result = result * 37 + position.hashCode()
            result = result * 37 + properties.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """layerId=${sanitize(layerId)}"""
        // Empty attributes, empty properties and a null template are left out of the text. The
        // strings are always shown, even when empty, and pass through sanitize.
        if (attributes.isNotEmpty()) result += """attributes=${attributes}"""
        result += """photo=${photo}"""
        result += """layerType=${sanitize(layerType)}"""
        result += """layerName=${sanitize(layerName)}"""
        if (currentTemplate != null) result += """currentTemplate=${currentTemplate}"""
        result += """position=${sanitize(position)}"""
        if (properties.isNotEmpty()) result += """properties=${properties}"""
        return result.joinToString(prefix = "IdentifiedFeature{", separator = ", ", postfix = "}")
    }

    fun copy(
        layerId: String = this.layerId,
        attributes: List<FeatureAttribute> = this.attributes,
        photo: ByteString = this.photo,
        layerType: String = this.layerType,
        layerName: String = this.layerName,
        currentTemplate: FormTemplate? = this.currentTemplate,
        position: String = this.position,
        properties: Map<String, String> = this.properties,
        unknownFields: ByteString = this.unknownFields
    ): IdentifiedFeature = IdentifiedFeature(layerId, attributes, photo, layerType, layerName, currentTemplate, position, properties, unknownFields)

    companion object : ProtoAdapter<IdentifiedFeature>(
        FieldEncoding.LENGTH_DELIMITED, IdentifiedFeature::class, "type.googleapis.com/mobile.IdentifiedFeature", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<IdentifiedFeature> = this

        // The map adapter is built on first use and then reused. Each entry is encoded as its own
        // small message, with the key under tag 1 and the value under tag 2.
        private val propertiesAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        override fun encodedSize(value: IdentifiedFeature): Int {
            var size = value.unknownFields.size
            if (value.layerId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.layerId)
            // No emptiness check is needed: the repeated adapter adds nothing for an empty list.
            // Otherwise it sizes each attribute as its own tag-2 record with a length prefix.
            size += FeatureAttribute.ADAPTER.asRepeated().encodedSizeWithTag(2, value.attributes)
            // An empty photo is treated as absent, so a photo of zero bytes and no photo encode
            // the same way.
            if (value.photo != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.photo)
            if (value.layerType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.layerType)
            if (value.layerName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.layerName)
            // A null template writes nothing. An empty but present template still writes the tag
            // and a zero length, so presence survives a round trip.
            if (value.currentTemplate != null) size += FormTemplate.ADAPTER.encodedSizeWithTag(6, value.currentTemplate)
            if (value.position != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.position)
            // The map adapter writes one tag-8 record per entry, so an empty map adds nothing; two
            // entries mean two records, each with its own length prefix.
            size += propertiesAdapter.encodedSizeWithTag(8, value.properties)
            return size
        }

        override fun encode(writer: ProtoWriter, value: IdentifiedFeature) {
            if (value.layerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.layerId)
            FeatureAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.attributes)
            if (value.photo != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.photo)
            if (value.layerType != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.layerType)
            if (value.layerName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.layerName)
            if (value.currentTemplate != null) FormTemplate.ADAPTER.encodeWithTag(writer, 6, value.currentTemplate)
            if (value.position != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.position)
            propertiesAdapter.encodeWithTag(writer, 8, value.properties)
            // Unknown bytes follow all known fields, so fields from a sender with a larger schema
            // are written back after a decode.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: IdentifiedFeature) {
            // Handing the unknown bytes to the reverse writer first makes them land last, the same
            // byte order the forward encode produces.
            writer.writeBytes(value.unknownFields)
            propertiesAdapter.encodeWithTag(writer, 8, value.properties)
            if (value.position != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.position)
            if (value.currentTemplate != null) FormTemplate.ADAPTER.encodeWithTag(writer, 6, value.currentTemplate)
            if (value.layerName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.layerName)
            if (value.layerType != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.layerType)
            if (value.photo != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.photo)
            FeatureAttribute.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.attributes)
            if (value.layerId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.layerId)
        }

        override fun decode(reader: ProtoReader): IdentifiedFeature {
            var layerId: String = ""
            val attributes = mutableListOf<FeatureAttribute>()
            var photo: ByteString = ByteString.EMPTY
            var layerType: String = ""
            var layerName: String = ""
            var currentTemplate: FormTemplate? = null
            var position: String = ""
            val properties = mutableMapOf<String, String>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> layerId = ProtoAdapter.STRING.decode(reader)
                    // Each tag-2 record is one attribute, appended in arrival order, so the list
                    // keeps the order the sender wrote.
                    2 -> attributes.add(FeatureAttribute.ADAPTER.decode(reader))
                    3 -> photo = ProtoAdapter.BYTES.decode(reader)
                    4 -> layerType = ProtoAdapter.STRING.decode(reader)
                    5 -> layerName = ProtoAdapter.STRING.decode(reader)
                    // If tag 6 appears twice, the later template replaces the earlier one instead
                    // of being merged with it.
                    6 -> currentTemplate = FormTemplate.ADAPTER.decode(reader)
                    7 -> position = ProtoAdapter.STRING.decode(reader)
                    // Each tag-8 record decodes to a one-entry map that is added here. A key seen
                    // again overwrites its value, so entries ("a","1") then ("a","2") leave "a"
                    // mapped to "2".
                    8 -> properties.putAll(propertiesAdapter.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            // The mutable list and map built above are copied into fixed collections by the
            // constructor. endMessageAndGetUnknownFields returns the bytes that readUnknownField
            // set aside under the token from beginMessage.
            return IdentifiedFeature(
                layerId = layerId,
                attributes = attributes,
                photo = photo,
                layerType = layerType,
                layerName = layerName,
                currentTemplate = currentTemplate,
                position = position,
                properties = properties,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: IdentifiedFeature): IdentifiedFeature = value.copy(
            attributes = value.attributes.redactElements(FeatureAttribute.ADAPTER),
    currentTemplate = value.currentTemplate?.let(FormTemplate.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        // As a companion constant this becomes a static field of the message class and fixes its
        // Java serialization version at zero.
        private const val serialVersionUID: Long = 0L
    }
}
