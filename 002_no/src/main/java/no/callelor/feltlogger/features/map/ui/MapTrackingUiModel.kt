package no.callelor.feltlogger.features.map.ui

import no.callelor.common.model.location.ElevationReading
import no.callelor.feature.map.mapfeatures.level.InactiveLevel
import no.callelor.feature.map.mapfeatures.level.Level
import no.callelor.feature.map.mapfeatures.message.LocalizedMessage

/**
 * Defaults give an empty model: no accuracy message, InactiveLevel for the no-go zone and no
 * elevation reading until tracking reports one.
 */
data class MapTrackingUiModel(
    val trackingAccuracyUi: LocalizedMessage? = null,
    val noGoZoneWarningLevelUi: Level = InactiveLevel,
    val locationHardware: ElevationReading? = null
)
