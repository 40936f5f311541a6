package no.callelor.feature.map.index

import no.callelor.common.GeoRefImageResult
import no.callelor.feature.map.layers.MapLayer

/**
 * Makes the map layers for what the native side has added to the map. A georeferenced image is
 * drawn by the map under its layer id, so its layer holds no features of its own.
 */
class MapFeatureIndex {

    /** The layer for an added georeferenced image; a result that reports an error throws it. */
    fun createLayer(result: GeoRefImageResult): MapLayer {
        if (result.error || result.layerId.isEmpty()) {
            throw IllegalStateException(result.errorMessage.ifEmpty { "The image was not added to the map" })
        }
        return MapLayer(id = result.layerId, name = result.layerId, features = emptyList())
    }
}
