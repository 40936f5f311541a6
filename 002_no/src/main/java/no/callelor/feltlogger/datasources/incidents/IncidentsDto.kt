/*
 * Pairs a resolved collection name with the features found in it.
 */
package no.callelor.feltlogger.datasources.incidents

import no.callelor.common.FeatureCollection

data class IncidentsDto(
    val collectionName: String,
    val pbFeatures: FeatureCollection
)
