/*
 * Models one layer of a map view as the proto3 message mobile.MapLayer: a name, repeated
 * MapLayerItem entries, a string map of props and an optional MapLayerForm, plus unknown bytes
 * kept from decoding. The companion object is the ProtoAdapter. Sizing, both encode overloads and
 * decode each name every field, so they must change together with the constructor, equals,
 * hashCode, toString and copy. Instances are fixed once built: copy makes changed ones, and
 * newBuilder only throws.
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
 * A layer of the map view of an order.
 */
class MapLayer(
    val name: String = "",
    items: List<MapLayerItem> = emptyList(),
    props: Map<String, String> = emptyMap(),
    val form: MapLayerForm? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapLayer, Nothing>(ADAPTER, unknownFields) {
    /**
     * Stored through immutableCopyOf, so decode can pass its mutable working list straight in.
     */
    val items: List<MapLayerItem> = immutableCopyOf("items", items)

    val props: Map<String, String> = immutableCopyOf("props", props)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    /**
     * Unknown bytes count too, so two layers with equal name, items, props and form still differ
     * if only one carries unknown fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapLayer) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (items != other.items) return false
        if (props != other.props) return false
        if (form != other.form) return false
        return true
    }

    /**
     * Computed once and cached in the inherited hashCode field, where 0 means not yet computed.
     * After the unknown bytes, each field is folded in with the multiplier 37 in declaration
     * order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + items.hashCode()
            result = result * 37 + props.hashCode()
            result = result * 37 + (form?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        if (items.isNotEmpty()) result += """items=${items}"""
        if (props.isNotEmpty()) result += """props=${props}"""
        if (form != null) result += """form=${form}"""
        return result.joinToString(prefix = "MapLayer{", separator = ", ", postfix = "}")
    }

    fun copy(
        name: String = this.name,
        items: List<MapLayerItem> = this.items,
        props: Map<String, String> = this.props,
        form: MapLayerForm? = this.form,
        unknownFields: ByteString = this.unknownFields
    ): MapLayer = MapLayer(name, items, props, form, unknownFields)

    companion object : ProtoAdapter<MapLayer>(
        FieldEncoding.LENGTH_DELIMITED, MapLayer::class, "type.googleapis.com/mobile.MapLayer", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapLayer> = this

        // Adapter for the tag-3 map, created on first use and then reused by sizing, both encode
        // overloads and decode. Each map entry travels as its own tag-3 record.
        private val propsAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        // Has to match encode byte for byte, under the same conditions, because the forward writer
        // writes this number as the length prefix. Empty items or props add 0 bytes on their own,
        // so they need no check. A name of "ab" costs 1 key byte, 1 length byte and 2 data bytes,
        // 4 in all.
        override fun encodedSize(value: MapLayer): Int {
            var size = value.unknownFields.size
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            size += MapLayerItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.items)
            size += propsAdapter.encodedSizeWithTag(3, value.props)
            if (value.form != null) size += MapLayerForm.ADAPTER.encodedSizeWithTag(4, value.form)
            return size
        }

        override fun encode(writer: ProtoWriter, value: MapLayer) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            MapLayerItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
            propsAdapter.encodeWithTag(writer, 3, value.props)
            if (value.form != null) MapLayerForm.ADAPTER.encodeWithTag(writer, 4, value.form)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapLayer) {
            writer.writeBytes(value.unknownFields)
            if (value.form != null) MapLayerForm.ADAPTER.encodeWithTag(writer, 4, value.form)
            propsAdapter.encodeWithTag(writer, 3, value.props)
            MapLayerItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): MapLayer {
            var name: String = ""
            val items = mutableListOf<MapLayerItem>()
            val props = mutableMapOf<String, String>()
            var form: MapLayerForm? = null
            val token = reader.beginMessage()
            while (true) {
                // nextTag returns -1 once this message ends. A repeated name tag overwrites the
                // earlier value, while each tag-2 record appends one item.
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> name = ProtoAdapter.STRING.decode(reader)
                    2 -> items.add(MapLayerItem.ADAPTER.decode(reader))
                    // putAll merges the one entry read here, so a key sent twice keeps its later
                    // value.
                    3 -> props.putAll(propsAdapter.decode(reader))
                    4 -> form = MapLayerForm.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            return MapLayer(
                name = name,
                items = items,
                props = props,
                form = form,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapLayer): MapLayer = value.copy(
            items = value.items.redactElements(MapLayerItem.ADAPTER),
    form = value.form?.let(MapLayerForm.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
        )

        // A private const in the companion is held as a static field of MapLayer, giving Java
        // serialization a fixed version.
        private const val serialVersionUID: Long = 0L
    }
}
