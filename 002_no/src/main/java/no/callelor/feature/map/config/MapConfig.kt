package no.callelor.feature.map.config

import kotlinx.coroutines.flow.Flow
import no.callelor.feature.map.layers.MapLayerCache
import no.callelor.feature.map.layers.MapLayerSource

/**
 * What a map view is bound to: the layers it draws (layerSource), the map's current context
 * (commands: identifying or measuring) and the program's settings flow the map follows.
 */
class MapConfig(
    val layerSource: MapLayerSource,
    val settings: Flow<Any?>,
    val commands: MapLayerCache = MapLayerCache(),
) {
    companion object {
        /** The class's Compose stability bits (the compiler's `$stable`), as lowered callers put them in `changed`. */
        val STABILITY: Int = MapConfig::class.java.getField("\$stable").getInt(null)
    }
}
