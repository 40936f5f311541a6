/*
 * Describes one entry of a map layer, with a title, a GeometryType and a colour string, as the
 * proto3 message mobile.MapLayerItem. The companion adapter treats empty strings and
 * GeometryType.POINT as defaults: they are left off the wire and restored on decode. A geometry
 * number that GeometryType does not recognise survives decode as an unknown field under tag 2
 * instead of failing the read.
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
 * A kind of feature shown in a map layer, its geometry and colour.
 */
class MapLayerItem(
    val title: String = "",
    val geometryType: GeometryType = GeometryType.POINT,
    val color: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapLayerItem, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapLayerItem) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        // geometryType is compared by enum constant. An unrecognised wire value is held in
        // unknownFields rather than here, so it still affects equality through the earlier check.
        if (geometryType != other.geometryType) return false
        if (color != other.color) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + geometryType.hashCode()
            result = result * 37 + color.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unlike MapLayer, every field prints even at its default. The two string fields pass through
     * sanitize, and the enum prints by its own toString.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        result += """geometryType=${geometryType}"""
        result += """color=${sanitize(color)}"""
        return result.joinToString(prefix = "MapLayerItem{", separator = ", ", postfix = "}")
    }

    fun copy(
        title: String = this.title,
        geometryType: GeometryType = this.geometryType,
        color: String = this.color,
        unknownFields: ByteString = this.unknownFields
    ): MapLayerItem = MapLayerItem(title, geometryType, color, unknownFields)

    companion object : ProtoAdapter<MapLayerItem>(
        FieldEncoding.LENGTH_DELIMITED, MapLayerItem::class, "type.googleapis.com/mobile.MapLayerItem", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapLayerItem> = this

        override fun encodedSize(value: MapLayerItem): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            // POINT is the default, so an item with geometry POINT costs nothing for tag 2, and a
            // decoder gets POINT back from its starting value.
            if (value.geometryType != GeometryType.POINT) size += GeometryType.ADAPTER.encodedSizeWithTag(2, value.geometryType)
            if (value.color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.color)
            return size
        }

        // Fields go in tag order, then the unknown bytes. An unrecognised geometry kept by decode
        // is therefore written back after the known fields rather than in its first position.
        override fun encode(writer: ProtoWriter, value: MapLayerItem) {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            if (value.geometryType != GeometryType.POINT) GeometryType.ADAPTER.encodeWithTag(writer, 2, value.geometryType)
            if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.color)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapLayerItem) {
            writer.writeBytes(value.unknownFields)
            if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.color)
            if (value.geometryType != GeometryType.POINT) GeometryType.ADAPTER.encodeWithTag(writer, 2, value.geometryType)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        override fun decode(reader: ProtoReader): MapLayerItem {
            var title: String = ""
            // Starts at POINT. A tag-2 value that cannot be mapped leaves it at POINT or at an
            // earlier valid tag-2 value.
            var geometryType: GeometryType = GeometryType.POINT
            var color: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> title = ProtoAdapter.STRING.decode(reader)
                    // EnumConstantNotFoundException carries the raw number. It is put back as a
                    // varint unknown field under tag 2, so the value is neither lost nor fatal to
                    // the rest of the read.
                    2 -> try {
                        geometryType = GeometryType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    3 -> color = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Unknown bytes, including any kept geometry number, come from closing the message
            // with the token from beginMessage.
            return MapLayerItem(
                title = title,
                geometryType = geometryType,
                color = color,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapLayerItem): MapLayerItem = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
