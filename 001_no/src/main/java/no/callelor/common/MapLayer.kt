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
 * A map layer of an order.
 */
class MapLayer(
    val id: String = "",
    val name: String = "",
    val url: String = "",
    val visible: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapLayer, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapLayer) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (url != other.url) return false
        if (visible != other.visible) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + visible.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """name=${sanitize(name)}"""
        result += """url=${sanitize(url)}"""
        result += """visible=${visible}"""
        return result.joinToString(prefix = "MapLayer{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: String = this.id,
        name: String = this.name,
        url: String = this.url,
        visible: Boolean = this.visible,
        unknownFields: ByteString = this.unknownFields
    ): MapLayer = MapLayer(id, name, url, visible, unknownFields)

    companion object : ProtoAdapter<MapLayer>(
        FieldEncoding.LENGTH_DELIMITED, MapLayer::class, "type.googleapis.com/mobile.MapLayer", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapLayer> = this

        override fun encodedSize(value: MapLayer): Int {
            var size = value.unknownFields.size
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
            if (value.visible) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.visible)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MapLayer) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
            if (value.visible) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.visible)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapLayer) {
            writer.writeBytes(value.unknownFields)
            if (value.visible) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.visible)
            if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): MapLayer {
            var id: String = ""
            var name: String = ""
            var url: String = ""
            var visible: Boolean = false
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.STRING.decode(reader)
                    2 -> name = ProtoAdapter.STRING.decode(reader)
                    3 -> url = ProtoAdapter.STRING.decode(reader)
                    4 -> visible = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return MapLayer(
                id = id,
                name = name,
                url = url,
                visible = visible,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapLayer): MapLayer = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
