/*
 * Pairs a resolved collection name with the features fetched from that collection.
 */
package no.callelor.feltlogger.datasources.remainingtasks

import no.callelor.common.FeatureCollection

data class RemainingTasksDto(
    val collectionName: String,
    val pbFeatures: FeatureCollection,
)
