package no.callelor.feature.map.data

/** A feature found for a job's map: the key of the feature and its index in its collection. */
data class FeatureData(
    val key: String,
    val index: Int,
)
