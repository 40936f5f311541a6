package no.callelor.common.model.map

import no.callelor.feature.map.layers.MapFeature
import no.callelor.feature.map.layers.MapLayer
import no.callelor.feature.map.model.MapPoint

/** The map's selection is now what lies at point, the point last clicked; null: nothing is selected. */
data class MapSelectionChanged(val point: MapPoint?) : ArcGISEvents

/** Features of the map's layers changed: the map draws them as they are now. */
data class MapFeaturesChanged(val features: List<MapFeature>) : ArcGISEvents

/** The map's layers changed: the map draws these layers, bottom first. */
data class MapLayersChanged(val layers: List<MapLayer>) : ArcGISEvents
