package no.callelor.feltlogger.features.map.flow

import no.callelor.common.model.location.ElevationReading
import no.callelor.common.model.location.ElevationUpdate
import no.callelor.common.model.location.PositionFix

/**
 * Fallback function for elevation data.
 * Returns the reading carried by a position fix if available, otherwise keeps the current reading.
 */
private val elevationFallback: suspend (ElevationReading, ElevationUpdate) -> ElevationReading =
    { elevation: ElevationReading, motion: ElevationUpdate ->
        when (motion) {
            is PositionFix -> motion.elevation ?: elevation
            else -> elevation
        }
    }
