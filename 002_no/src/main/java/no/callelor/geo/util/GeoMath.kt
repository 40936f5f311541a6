/*
 * Computes the ellipsoidal distance between two map points. It repeats a step on the longitude
 * difference until that value settles, then applies a series correction. The constants fix the
 * ellipsoid and bound the loop. Input that is not a point, or not in WGS 84, yields null before
 * any trigonometry runs.
 */
package no.callelor.geo.util

import no.callelor.common.model.map.GeometryModel
import no.callelor.feature.map.model.MapPoint
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Distances on the WGS 84 ellipsoid.
 */
object GeoMath {

    private const val SEMI_MAJOR_AXIS = 6_378_137.0
    private const val FLATTENING = 1 / 298.257223563
    /**
     * The polar radius b is a·(1 − f), about 6,356,752.3 m.
     */
    private const val SEMI_MINOR_AXIS = (1 - FLATTENING) * SEMI_MAJOR_AXIS
    /**
     * Caps the loop; if the cap is reached without convergence, the function returns null.
     */
    private const val MAX_ITERATIONS = 200
    private const val TOLERANCE = 1e-12

    /**
     * The geodesic distance in meters between two points in WGS 84 (Vincenty's inverse formula).
     * Null when either geometry is not a WGS 84 point, or when the formula does not converge
     * (nearly antipodal points).
     */
    fun distanceGeodetic(from: GeometryModel, to: GeometryModel): Double? {
        val a = (from as? GeometryModel.Point)?.point ?: return null
        val b = (to as? GeometryModel.Point)?.point ?: return null
        // A point in another spatial reference returns null instead of being converted.
        if (a.wkid != MapPoint.WGS84 || b.wkid != MapPoint.WGS84) return null

        // x is read as longitude and y as latitude, both in degrees; l is their longitude
        // difference in radians and the first guess for lambda.
        val l = Math.toRadians(b.x - a.x)
        // Reduced latitudes on the auxiliary sphere, from tan u = (1 − f)·tan φ.
        val u1 = atan((1 - FLATTENING) * tan(Math.toRadians(a.y)))
        val u2 = atan((1 - FLATTENING) * tan(Math.toRadians(b.y)))
        val sinU1 = sin(u1)
        val cosU1 = cos(u1)
        val sinU2 = sin(u2)
        val cosU2 = cos(u2)

        var lambda = l
        var iterations = 0
        while (iterations++ < MAX_ITERATIONS) {
            val sinLambda = sin(lambda)
            val cosLambda = cos(lambda)
            val sinSigma = sqrt(
                (cosU2 * sinLambda) * (cosU2 * sinLambda) +
                    (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda) * (cosU1 * sinU2 - sinU1 * cosU2 * cosLambda)
            )
            // Returning here also keeps the divisions by sinSigma below from dividing by zero.
            if (sinSigma == 0.0) return 0.0 // the same point
            val cosSigma = sinU1 * sinU2 + cosU1 * cosU2 * cosLambda
            val sigma = atan2(sinSigma, cosSigma)
            val sinAlpha = cosU1 * cosU2 * sinLambda / sinSigma
            val cosSqAlpha = 1 - sinAlpha * sinAlpha
            // On the equator cosSqAlpha is zero and the term drops out.
            val cos2SigmaM = if (cosSqAlpha != 0.0) cosSigma - 2 * sinU1 * sinU2 / cosSqAlpha else 0.0
            val c = FLATTENING / 16 * cosSqAlpha * (4 + FLATTENING * (4 - 3 * cosSqAlpha))
            val lambdaPrev = lambda
            // The new lambda feeds the next pass; the loop ends once a pass changes it by less
            // than TOLERANCE radians.
            lambda = l + (1 - c) * FLATTENING * sinAlpha *
                (sigma + c * sinSigma * (cos2SigmaM + c * cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM)))

            if (abs(lambda - lambdaPrev) < TOLERANCE) {
                val uSq = cosSqAlpha * (SEMI_MAJOR_AXIS * SEMI_MAJOR_AXIS - SEMI_MINOR_AXIS * SEMI_MINOR_AXIS) /
                    (SEMI_MINOR_AXIS * SEMI_MINOR_AXIS)
                // For two points on the equator cosSqAlpha is 0, so uSq is 0, bigA is 1, and bigB
                // and deltaSigma are 0; the distance then reduces to SEMI_MINOR_AXIS times sigma.
                val bigA = 1 + uSq / 16384 * (4096 + uSq * (-768 + uSq * (320 - 175 * uSq)))
                val bigB = uSq / 1024 * (256 + uSq * (-128 + uSq * (74 - 47 * uSq)))
                val deltaSigma = bigB * sinSigma * (
                    cos2SigmaM + bigB / 4 * (
                        cosSigma * (-1 + 2 * cos2SigmaM * cos2SigmaM) -
                            bigB / 6 * cos2SigmaM * (-3 + 4 * sinSigma * sinSigma) * (-3 + 4 * cos2SigmaM * cos2SigmaM)
                        )
                    )
                return SEMI_MINOR_AXIS * bigA * (sigma - deltaSigma)
            }
        }
        // Reached only after MAX_ITERATIONS passes in which lambda never settled.
        return null
    }
}
