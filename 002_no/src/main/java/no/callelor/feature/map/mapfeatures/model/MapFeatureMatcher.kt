package no.callelor.feature.map.mapfeatures.model

import no.callelor.common.MapLayer
import no.callelor.common.MapLayerItem
import no.callelor.shared.map.state.NotSupportedState

/** Finds the layer items that match skipped entries. */
object MapFeatureMatcher {

    /** A layer item together with the layer that holds it. */
    data class Match(val item: MapLayerItem, val layer: MapLayer)

    /**
     * The items of layers that a skipped entry names (same layer name and item title), in the
     * order of the layers and their items; an item is listed once however many entries name it.
     */
    fun match(layers: List<MapLayer>, skipped: List<NotSupportedState>): List<Match> =
        layers.flatMap { layer ->
            layer.items
                .filter { item -> skipped.any { it.layerName == layer.name && it.title == item.title } }
                .map { item -> Match(item, layer) }
        }
}
