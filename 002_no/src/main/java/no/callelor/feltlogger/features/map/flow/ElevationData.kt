package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.Outcome
import no.callelor.feature.map.mapfeatures.domain.elevation.model.ElevationPoint

/**
 * Data class to hold elevation information including session ID and result.
 */
data class ElevationData(
    val sessionId: String,
    val elevationResult: Outcome<ElevationPoint>?
)
