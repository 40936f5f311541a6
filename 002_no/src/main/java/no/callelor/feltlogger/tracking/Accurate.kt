/*
 * Tracking state holding a GeoCoordinate in currentAccuracy, with no accuracy limit.
 */
package no.callelor.feltlogger.tracking

import no.callelor.common.model.geo.GeoCoordinate

data class AccurateState(
    val currentAccuracy: GeoCoordinate
) : TrackingState()
