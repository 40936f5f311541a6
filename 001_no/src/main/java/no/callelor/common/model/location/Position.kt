package no.callelor.common.model.location

/** A point in WGS84 degrees, with its horizontal accuracy in metres when known (0 when not). */
data class GeoCoordinate(
    val lat: Double,
    val lnm: Double,
    val accuracyM: Float = 0f,
) {
    fun accuracy(): Float = accuracyM
}

/**
 * One fix from the position receiver, in the receiver's units: accuracies and heights in metres,
 * speed in km/h, track and tilt in degrees, the time in epoch milliseconds.
 */
data class Position(
    val elevation: Double?,
    val accM: Float,
    val altAccM: Float,
    val coord: GeoCoordinate,
    val tsMillis: Long,
    val altitudeM: Double,
    val pdop: Float,
    val speedKmh: Float,
    val trackDeg: Float,
    val tiltDeg: Float,
    val hAccM: Float,
    val vAccM: Float,
    val satellites: Int,
) {
    val latitude: Double get() = coord.lat
    val longitude: Double get() = coord.lnm
    val coordinate: GeoCoordinate get() = coord
    val accuracy: Float get() = accM
    val time: Long get() = tsMillis
    val altitude: Double get() = altitudeM
    /** Metres per second, as location smoothing expects. */
    val speed: Float get() = speedKmh / 3.6f
    val bearing: Float get() = trackDeg
    val verticalAccuracy: Float get() = vAccM
    /** The receiver reports no speed or bearing accuracy. */
    val speedAccuracy: Float? get() = null
    val bearingAccuracy: Float? get() = null

    /** Satellite count and precision (PDOP), when the receiver reported satellites. */
    val fixInfo: FixInfo get() = if (satellites > 0) FixStats(satellites, pdop) else NoFixStats
}

sealed interface FixInfo

data class FixStats(val satelliteCount: Int, val precision: Float) : FixInfo

data object NoFixStats : FixInfo
