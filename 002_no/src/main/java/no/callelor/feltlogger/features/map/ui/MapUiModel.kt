package no.callelor.feltlogger.features.map.ui

import no.callelor.common.model.map.MapPosition
import no.callelor.feature.map.mapfeatures.layer.settings.MapFeatureFlags

/**
 * Value for one render of the map screen; since it is a data class, comparing two instances
 * compares every field.
 */
data class MapUiModel(
    val topBarTitle: String,
    val handleBack: Boolean,
    val arcGISMapUiModel: MapPosition,
    val menu: Menu,
    val hideMenu: Boolean,
    val layerSettings: MapFeatureFlags,
    val addFeatures: MapAddFeature
)
