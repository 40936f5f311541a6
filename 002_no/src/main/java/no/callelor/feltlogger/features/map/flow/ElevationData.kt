package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.Result2 as Outcome
import no.callelor.feature.map.mapfeatures.elevation.data.model.ElevationPoint

/**
 * Data class to hold elevation information including session ID and result.
 */
data class ElevationData(
    val sessionId: String,
    val elevationResult: Outcome<ElevationPoint>?
) {
    /** The profile's points, distance and elevation; empty until the elevation has loaded. */
    val values get() = elevationResult?.data?.points.orEmpty()
}
