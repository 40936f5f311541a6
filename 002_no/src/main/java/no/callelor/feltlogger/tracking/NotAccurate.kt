/*
 * Tracking state holding a GeoCoordinate accuracy together with a numeric accuracyLimit.
 */
package no.callelor.feltlogger.tracking

import no.callelor.common.model.geo.GeoCoordinate

data class NotAccurate(
    val currentAccuracy: GeoCoordinate,
    val accuracyLimit: Double
) : TrackingState()
