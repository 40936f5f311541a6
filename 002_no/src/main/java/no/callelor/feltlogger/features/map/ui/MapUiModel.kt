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
) {
    /** The state the map view draws: the same value as [arcGISMapUiModel], under the overlay's name. */
    val mapState: MapPosition get() = arcGISMapUiModel

    /** The map view's position and mode, as the compact overlay names it. */
    val mapPosition: MapPosition get() = arcGISMapUiModel

    /** Text of the banner that offers to finish the job: the job the map shows, as in the top bar. */
    val bannerText: String get() = topBarTitle
}
