package no.callelor.feltlogger.tracking

/**
 * Represents a tracking location, both filtered and unfiltered
 */
data class TrackLocation(
    val location: Location,
    val locationUnfiltered: Location
)
