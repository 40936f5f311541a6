package no.callelor.feature.map.mapfeatures.layer.settings

import no.callelor.feature.map.layers.MapLayer
import no.callelor.feature.map.mapfeatures.baselayer.model.BaseLayer

/**
 * What the layer settings panel shows: the chosen base map, and each feature layer of the map with
 * whether it is shown and how opaque it is drawn.
 */
data class MapFeatureFlags(
    val baseLayer: BaseLayer = BaseLayer.TOPOGRAPHIC,
    val layers: List<LayerFlags> = emptyList(),
) {
    /** True when every feature layer is shown. */
    val allLayersVisible: Boolean get() = layers.all { it.visible }

    companion object {
        /** The settings for layers, with the opacity each was given (fully opaque when none). */
        fun of(baseLayer: BaseLayer, layers: List<MapLayer>, opacities: Map<String, Float>): MapFeatureFlags =
            MapFeatureFlags(
                baseLayer = baseLayer,
                layers = layers.map { LayerFlags(it.id, it.name, it.visible, opacities[it.id] ?: 1f) },
            )
    }
}

/** One feature layer in the layer settings panel. */
data class LayerFlags(
    val id: String,
    val name: String,
    val visible: Boolean,
    val opacity: Float,
)
