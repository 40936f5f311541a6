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
 * A place a map search found, with its geometry as JSON.
 */
class MapSearchHit(
    val title: String = "",
    val subtitle: String = "",
    val geometry: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapSearchHit, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapSearchHit) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (geometry != other.geometry) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + subtitle.hashCode()
            result = result * 37 + geometry.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        result += """subtitle=${sanitize(subtitle)}"""
        result += """geometry=${sanitize(geometry)}"""
        return result.joinToString(prefix = "MapSearchHit{", separator = ", ", postfix = "}")
    }

    fun copy(
        title: String = this.title,
        subtitle: String = this.subtitle,
        geometry: String = this.geometry,
        unknownFields: ByteString = this.unknownFields
    ): MapSearchHit = MapSearchHit(title, subtitle, geometry, unknownFields)

    companion object : ProtoAdapter<MapSearchHit>(
        FieldEncoding.LENGTH_DELIMITED, MapSearchHit::class, "type.googleapis.com/mobile.MapSearchHit", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapSearchHit> = this

        override fun encodedSize(value: MapSearchHit): Int {
            var size = value.unknownFields.size
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
            if (value.geometry != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.geometry)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MapSearchHit) {
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.geometry)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapSearchHit) {
            writer.writeBytes(value.unknownFields)
            if (value.geometry != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.geometry)
            if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        }

        override fun decode(reader: ProtoReader): MapSearchHit {
            var title: String = ""
            var subtitle: String = ""
            var geometry: String = ""
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> title = ProtoAdapter.STRING.decode(reader)
                    2 -> subtitle = ProtoAdapter.STRING.decode(reader)
                    3 -> geometry = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return MapSearchHit(
                title = title,
                subtitle = subtitle,
                geometry = geometry,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapSearchHit): MapSearchHit = value.copy(
            unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
