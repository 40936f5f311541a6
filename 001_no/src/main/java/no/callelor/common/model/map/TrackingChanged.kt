package no.callelor.common.model.map

/**
 * The tracking of the job the map shows moved on: the map draws the track so far (one segment a
 * tracked location) and the latest position; drawTrack is true while the track is kept on the
 * device until the tracking ends, rather than saved point by point.
 */
data class TrackingChanged(
    val drawTrack: Boolean,
    val track: List<MapSegment>,
    val position: MapSegment,
) : ArcGISEvents
