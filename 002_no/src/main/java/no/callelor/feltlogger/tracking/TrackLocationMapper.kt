/*
 * Converts a TrackLocation to a MapPoint from the filtered location only, longitude first.
 */
package no.callelor.feltlogger.tracking

import no.callelor.feature.map.model.MapPoint

fun TrackLocation.toMapFeature(): MapPoint =
    MapPoint(location.longitude, location.latitude)
