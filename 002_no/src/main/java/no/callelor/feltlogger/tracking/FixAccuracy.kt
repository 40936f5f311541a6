package no.callelor.feltlogger.tracking

import no.callelor.common.model.geo.FixCoordinate
import no.callelor.common.model.geo.FixQualityLevel
import no.callelor.common.model.geo.GeoCoordinate
import no.callelor.common.model.geo.NoFixCoordinate
import no.callelor.common.model.location.FixStats
import no.callelor.common.model.location.NoFixStats
import no.callelor.common.model.location.Position

/**
 * The accuracy of a receiver position as the tracking states carry it: without satellite figures
 * there is no fix; with them the fix quality follows the horizontal accuracy (up to 2 m excellent,
 * up to 5 m good, weak beyond).
 */
fun Position.toFixCoordinate(): GeoCoordinate {
    val metres = accuracy.toDouble()
    return when (fixInfo) {
        NoFixStats -> NoFixCoordinate(metres)
        is FixStats -> FixCoordinate(
            accuracy = metres,
            quality = when {
                metres <= 2.0 -> FixQualityLevel.Excellent
                metres <= 5.0 -> FixQualityLevel.Good
                else -> FixQualityLevel.Weak
            },
        )
    }
}
