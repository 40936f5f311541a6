/*
 * A MapFeatureBase adding no members, handing the given map layers and coroutine scope to its
 * superclass.
 */
package no.callelor.feltlogger.features.map.mapfeature

import kotlinx.coroutines.CoroutineScope
import no.callelor.feature.map.mapfeatures.core.MapFeatureBase
import no.callelor.feature.map.mapfeatures.core.MapFeatureLayers

class MapFeatureStore (mapLayers: MapFeatureLayers, scope: CoroutineScope)
    : MapFeatureBase(mapLayers, scope)
