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
) {
    /** The tracking status the map's chip row shows: the no-go zone warning level. */
    val trackingStatus: Level get() = noGoZoneWarningLevelUi

    /**
     * The track being recorded for the job on the map, as its location accuracy message: null
     * while that job is not tracked.
     */
    val activeTrack: LocalizedMessage? get() = trackingAccuracyUi
}
