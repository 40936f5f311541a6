/*
 * Converts a MapLayer to and from the JSON text stored in map.db. It goes through private
 * serializable mirrors in which each geometry is a string written by toEsriJson and read back by
 * fromEsriJson.
 */
package no.callelor.feature.map.layers

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import no.callelor.common.model.map.GeometryModel

/** A layer as map.db keeps it: JSON with each feature's geometry in Esri JSON. */
internal object MapLayerCodec {
    @Serializable
    private data class StoredFeature(val id: String, val geometry: String, val attributes: Map<String, String>)

    @Serializable
    private data class StoredLayer(
        val id: String,
        val name: String,
        val visible: Boolean,
        val color: Long,
        val features: List<StoredFeature>,
    )

    /**
     * Because of ignoreUnknownKeys, stored text with extra fields still decodes instead of
     * throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun encode(layer: MapLayer): String = json.encodeToString(
        StoredLayer.serializer(),
        StoredLayer(
            layer.id, layer.name, layer.visible, layer.color,
            layer.features.map { StoredFeature(it.id, it.geometry.toEsriJson(), it.attributes) },
        ),
    )

    fun decode(text: String): MapLayer {
        val stored = json.decodeFromString(StoredLayer.serializer(), text)
        // Opacity is not passed here, so a decoded layer always has opacity 1, whatever it had
        // when it was saved.
        return MapLayer(
            stored.id, stored.name,
            stored.features.map { MapFeature(it.id, GeometryModel.fromEsriJson(it.geometry), it.attributes) },
            stored.visible, stored.color,
        )
    }
}
