package no.callelor.common.model.map

import no.callelor.feature.map.model.MapPoint

/** Device positions the map starts from before the device reports one. */
object MapPositionDefaults {
    /** No position known yet: the origin, known within no finite radius. */
    val initial: MapPosition2 = MapPosition2(MapPoint(0.0, 0.0), heading = 0.0, accuracy = Double.POSITIVE_INFINITY)
}
