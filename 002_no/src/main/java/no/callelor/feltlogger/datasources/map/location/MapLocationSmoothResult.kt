/*
 * Value holder for a smoothed map position, a warning level and a warning message. It hand-writes
 * equals, hashCode and toString over all four fields.
 */
package no.callelor.feltlogger.datasources.map.location

class MapLocationSmoothResult(
    val latitude: Double,
    val longitude: Double,
    val warningLevel: Double,
    val warningMessage: String,
) {
    override fun toString(): String {
        return "MapLocationSmoothResultDto(lat=$latitude, long=$longitude, warningLevel=$warningLevel, warningMessage=$warningMessage)"
    }

    override fun hashCode(): Int {
        // Combines the four field hashes with the usual multiplier of 31, in the same field order
        // that equals compares.
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + warningLevel.hashCode()
        result = 31 * result + warningMessage.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapLocationSmoothResult) return false

        // compareTo counts NaN as equal to NaN and tells -0.0 from 0.0, which keeps equals
        // consistent with Double.hashCode on these fields.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (warningLevel.compareTo(other.warningLevel) != 0) return false
        if (warningMessage != other.warningMessage) return false

        return true
    }
}
