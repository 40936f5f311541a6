package no.callelor.feature.map.mapfeatures.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import no.callelor.feature.map.layers.MapFeature
import no.callelor.feature.map.layers.MapLayer
import no.callelor.feature.map.layers.MapLayerSource

/** The layers whose features the map's feature search looks through: the map's own layer source. */
typealias MapFeatureLayers = MapLayerSource

/** A feature found by the search, with the layer it belongs to. */
data class MapFeatureMatch(val layer: MapLayer, val feature: MapFeature)

/**
 * The search over the features of the map's shown layers: the query typed so far and the features
 * whose id or an attribute value contains it (case ignored). The matches follow both the query and
 * the layers, and are kept up to date in [scope] while anyone reads them.
 */
open class MapFeatureBase(mapLayers: MapFeatureLayers, scope: CoroutineScope) {

    private val query = MutableStateFlow("")

    /** The query typed so far. */
    val searchQuery: StateFlow<String> = query

    /** The matches of the current query; none while the query is blank. */
    val searchState: StateFlow<List<MapFeatureMatch>> = combine(mapLayers.layers, query) { layers, text ->
        search(layers, text)
    }.stateIn(scope, SharingStarted.WhileSubscribed(5_000), emptyList())

    fun onQueryChanged(text: String) {
        query.value = text
    }

    private fun search(layers: List<MapLayer>, text: String): List<MapFeatureMatch> {
        val wanted = text.trim()
        if (wanted.isEmpty()) return emptyList()
        return layers.filter { it.visible }.flatMap { layer ->
            layer.features
                .filter { feature ->
                    feature.id.contains(wanted, ignoreCase = true) ||
                        feature.attributes.values.any { it.contains(wanted, ignoreCase = true) }
                }
                .map { MapFeatureMatch(layer, it) }
        }
    }
}
