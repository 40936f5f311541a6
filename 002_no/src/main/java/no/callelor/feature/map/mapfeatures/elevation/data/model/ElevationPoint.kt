package no.callelor.feature.map.mapfeatures.elevation.data.model

import no.callelor.common.ElevationPoint as ProfilePoint

/**
 * The elevation profile of a measured geometry: the elevation at each distance from its start, and
 * whether it was measured along a line (else around an area's outline).
 */
data class ElevationPoint(
    val points: List<ProfilePoint>,
    val isLine: Boolean,
)
