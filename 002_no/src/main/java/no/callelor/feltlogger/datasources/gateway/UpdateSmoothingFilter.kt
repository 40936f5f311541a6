/*
 * Packs one location reading into a LocationSample and sends it to the remote
 * SmoothingFilterUpdate method, returning the SmoothedLocation it answers with.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.common.LocationSample
import no.callelor.common.SmoothedLocation

internal class UpdateSmoothingFilter(
    private val goMapClient: GoMapClient,
    private val epochSeconds: Double,
    private val lat: Double,
    private val long: Double,
    private val altitude: Double,
    private val speed: Double,
    private val speedAccuracy: Double,
    private val direction: Double,
    private val directionAccuracy: Double,
    private val horizontalAccuracy: Double,
    private val verticalAccuracy: Double,
) {
    /**
     * Every field is fixed at construction, so invoking the same instance again resends the same
     * reading.
     */
    suspend operator fun invoke(): SmoothedLocation {
        // Arguments are positional, so their order must match LocationSample's parameters exactly;
        // swapping two Doubles such as lat and long would still compile but send wrong data.
        val location = LocationSample(
            epochSeconds,
            lat,
            long,
            altitude,
            speed,
            speedAccuracy,
            direction,
            directionAccuracy,
            horizontalAccuracy,
            verticalAccuracy,
        )
        return goMapClient.remote.client().callRemote(
            methodName = "SmoothingFilterUpdate",
            request = location,
            adapter = LocationSample,
            responseAdapter = SmoothedLocation,
        )
    }
}
