package no.callelor.feature.map.layers

import no.callelor.common.model.map.GeometryModel
import no.callelor.feature.map.model.MapExtent

/** One feature of a map layer: its id within the layer, its geometry and its attribute values. */
data class MapFeature(
    val id: String,
    val geometry: GeometryModel,
    val attributes: Map<String, String> = emptyMap(),
)

/**
 * A layer the map draws: its features in drawing order (a later feature is drawn over an earlier
 * one), whether it is shown, and the colour (ARGB) its features are drawn in.
 */
data class MapLayer(
    val id: String,
    val name: String,
    val features: List<MapFeature>,
    val visible: Boolean = true,
    val color: Long = DEFAULT_COLOR,
    /** How opaque the layer is drawn, 0 (not drawn) to 1, as the layer settings set it; not kept in map.db. */
    val opacity: Float = 1f,
) {
    /** The bounds of all the layer's features, or null when it has none. */
    val extent: MapExtent?
        get() = features.map { it.geometry.extent }.reduceOrNull { a, b -> a.union(b) }

    companion object {
        const val DEFAULT_COLOR = 0xFF1565C0
    }
}
