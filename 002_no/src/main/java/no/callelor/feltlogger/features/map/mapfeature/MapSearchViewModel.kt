package no.callelor.feltlogger.features.map.mapfeature

import no.callelor.feature.map.mapfeatures.core.MapFeatureBase
import no.callelor.feature.map.mapfeatures.core.MapFeatureLayers
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

/**
 * The store is created once per view model and runs its work in this model's scope.
 */
class MapSearchViewModel(private val mapLayers: MapFeatureLayers) : ScopedScreenModel() {
    val repository: MapFeatureBase = MapFeatureStore(mapLayers, scope)

    /** What the map's search screen is given: the search, whose state it shows and which it runs. */
    val searchState: MapFeatureBase get() = repository
}
