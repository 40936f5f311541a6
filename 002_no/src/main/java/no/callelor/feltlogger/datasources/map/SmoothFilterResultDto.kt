/*
 * Serializable latitude and longitude pair, decoded with kotlinx.serialization.
 */
package no.callelor.feltlogger.datasources.map

import kotlinx.serialization.Serializable

@Serializable
data class SmoothFilterResultDto(val lat: Double, val lng: Double)
