/*
 * Carries the map view of an order as the proto3 message mobile.MapViewModelResponse: a list of
 * MapLayer, a list of IdentifyCandidate under ops, and a string map of default values for a new
 * feature. No field is scalar, so an empty response encodes to its unknown bytes alone, and every
 * field decodes to an empty list or map when absent. The companion adapter hands each layer and
 * candidate to that type's own adapter. redact walks both lists and leaves the defaults map as it
 * is.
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
import okio.ByteString

/**
 * The map view of an order: its layers, the collections and templates a feature may be made from
 * when the user identifies something (ops), and the values such a new feature starts with.
 */
class MapViewModelResponse(
    layers: List<MapLayer> = emptyList(),
    ops: List<IdentifyCandidate> = emptyList(),
    newFeatureDefaults: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MapViewModelResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * All three collections are stored via immutableCopyOf under their field names, so decode's
     * mutable working copies can be passed in directly.
     */
    val layers: List<MapLayer> = immutableCopyOf("layers", layers)

    val ops: List<IdentifyCandidate> = immutableCopyOf("ops", ops)

    val newFeatureDefaults: Map<String, String> = immutableCopyOf("newFeatureDefaults", newFeatureDefaults)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MapViewModelResponse) return false
        // After the unknown bytes, equality compares the lists in order and the map by its
        // entries.
        if (unknownFields != other.unknownFields) return false
        if (layers != other.layers) return false
        if (ops != other.ops) return false
        if (newFeatureDefaults != other.newFeatureDefaults) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + layers.hashCode()
            result = result * 37 + ops.hashCode()
            result = result * 37 + newFeatureDefaults.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Each collection appears only when non-empty, so an empty response prints as
     * MapViewModelResponse{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (layers.isNotEmpty()) result += """layers=${layers}"""
        if (ops.isNotEmpty()) result += """ops=${ops}"""
        if (newFeatureDefaults.isNotEmpty()) result += """newFeatureDefaults=${newFeatureDefaults}"""
        return result.joinToString(prefix = "MapViewModelResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        layers: List<MapLayer> = this.layers,
        ops: List<IdentifyCandidate> = this.ops,
        newFeatureDefaults: Map<String, String> = this.newFeatureDefaults,
        unknownFields: ByteString = this.unknownFields
    ): MapViewModelResponse = MapViewModelResponse(layers, ops, newFeatureDefaults, unknownFields)

    companion object : ProtoAdapter<MapViewModelResponse>(
        FieldEncoding.LENGTH_DELIMITED, MapViewModelResponse::class, "type.googleapis.com/mobile.MapViewModelResponse", Syntax.PROTO_3, null, "mobile.proto"
    ) {
        /** The companion is the adapter itself, so callers may pass either. */
        @JvmField
        val ADAPTER: ProtoAdapter<MapViewModelResponse> = this

        // Map adapter for tag 3, created on first use and shared by sizing, both encode overloads
        // and decode. It plays the same part here as propsAdapter does in MapLayer.
        private val defaultsAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        // No field needs a default check, because an empty list or map adds 0 bytes. A non-empty
        // one adds a key, a length prefix and the body for each layer, candidate or map entry.
        override fun encodedSize(value: MapViewModelResponse): Int {
            var size = value.unknownFields.size
            size += MapLayer.ADAPTER.asRepeated().encodedSizeWithTag(1, value.layers)
            size += IdentifyCandidate.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ops)
            size += defaultsAdapter.encodedSizeWithTag(3, value.newFeatureDefaults)
            return size
        }

        // Writes layers, then candidates, then default entries, then unknown bytes. This is the
        // order the forward writer emits, and encodedSize must cover the same bytes.
        override fun encode(writer: ProtoWriter, value: MapViewModelResponse) {
            MapLayer.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.layers)
            IdentifyCandidate.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ops)
            defaultsAdapter.encodeWithTag(writer, 3, value.newFeatureDefaults)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so fields go from the highest tag down.
        override fun encode(writer: ReverseProtoWriter, value: MapViewModelResponse) {
            writer.writeBytes(value.unknownFields)
            defaultsAdapter.encodeWithTag(writer, 3, value.newFeatureDefaults)
            IdentifyCandidate.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ops)
            MapLayer.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.layers)
        }

        override fun decode(reader: ProtoReader): MapViewModelResponse {
            val layers = mutableListOf<MapLayer>()
            val ops = mutableListOf<IdentifyCandidate>()
            // Kept mutable so each tag-3 entry can be merged in; a key that appears twice ends
            // with the later value.
            val newFeatureDefaults = mutableMapOf<String, String>()
            val token = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Each tag-1 or tag-2 record adds one element, so the lists keep the order in
                    // which layers and candidates arrived.
                    1 -> layers.add(MapLayer.ADAPTER.decode(reader))
                    2 -> ops.add(IdentifyCandidate.ADAPTER.decode(reader))
                    3 -> newFeatureDefaults.putAll(defaultsAdapter.decode(reader))
                    else -> reader.readUnknownField(tag)
                }
            }
            return MapViewModelResponse(
                layers = layers,
                ops = ops,
                newFeatureDefaults = newFeatureDefaults,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        // No field is marked secret: redaction drops only the unknown fields, here and in nested messages.
        override fun redact(value: MapViewModelResponse): MapViewModelResponse = value.copy(
            layers = value.layers.redactElements(MapLayer.ADAPTER),
            ops = value.ops.redactElements(IdentifyCandidate.ADAPTER),
    unknownFields = ByteString.EMPTY
        )

        private const val serialVersionUID: Long = 0L
    }
}
