/*
 * Plain coordinate pair, longitude first; TrackLocation holds a filtered and an unfiltered one.
 */
package no.callelor.feltlogger.tracking

data class Location(
    val longitude: Double,
    val latitude: Double
)
