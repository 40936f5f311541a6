package no.callelor.feature.map.coordinates

import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Turns WGS 84 longitude and latitude (degrees) into EUREF89 UTM zone 33N (EPSG:25833) east and
 * north in metres, the grid the forestry maps and the identify answers use, and back.
 */
object CoordinateConverter {
    private const val A = 6378137.0
    private const val F = 1 / 298.257222101
    private const val K0 = 0.9996
    private const val FALSE_EASTING = 500000.0
    private const val CENTRAL_MERIDIAN = 15.0
    private const val METRES_PER_DEGREE = 111_320.0

    /** Returns (east, north) for the point at longitude, latitude. */
    fun convert(longitude: Double, latitude: Double): Pair<Double, Double> {
        val e2 = F * (2 - F)
        val ep2 = e2 / (1 - e2)
        val phi = Math.toRadians(latitude)
        val dLambda = Math.toRadians(longitude - CENTRAL_MERIDIAN)
        val n = A / sqrt(1 - e2 * sin(phi) * sin(phi))
        val t = tan(phi) * tan(phi)
        val c = ep2 * cos(phi) * cos(phi)
        val a = cos(phi) * dLambda
        val m = A * (
            (1 - e2 / 4 - 3 * e2 * e2 / 64 - 5 * e2 * e2 * e2 / 256) * phi -
                (3 * e2 / 8 + 3 * e2 * e2 / 32 + 45 * e2 * e2 * e2 / 1024) * sin(2 * phi) +
                (15 * e2 * e2 / 256 + 45 * e2 * e2 * e2 / 1024) * sin(4 * phi) -
                (35 * e2 * e2 * e2 / 3072) * sin(6 * phi)
            )
        val east = FALSE_EASTING + K0 * n * (
            a + (1 - t + c) * a * a * a / 6 + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * a * a * a * a * a / 120
            )
        val north = K0 * (
            m + n * tan(phi) * (
                a * a / 2 + (5 - t + 9 * c + 4 * c * c) * a * a * a * a / 24 +
                    (61 - 58 * t + t * t + 600 * c - 330 * ep2) * a * a * a * a * a * a / 720
                )
            )
        return east to north
    }

    /** Returns (longitude, latitude) for the point at east, north: [convert]'s guess corrected until it lands there. */
    fun toWgs84(east: Double, north: Double): Pair<Double, Double> {
        var longitude = CENTRAL_MERIDIAN
        var latitude = north / METRES_PER_DEGREE
        repeat(10) {
            val (e, n) = convert(longitude, latitude)
            latitude += (north - n) / METRES_PER_DEGREE
            longitude += (east - e) / (METRES_PER_DEGREE * cos(Math.toRadians(latitude)))
        }
        return longitude to latitude
    }
}
