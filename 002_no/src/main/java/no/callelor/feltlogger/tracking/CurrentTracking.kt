package no.callelor.feltlogger.tracking

/**
 * Represents the Current tracking state, including location
 */
data class CurrentTracking(
    val currentLocation: TrackLocation,
    val orderId: String,
    val orgNum: String,
    val saveImmediately: Boolean,
    val currentTrackingDistance: List<TrackLocation>
)
