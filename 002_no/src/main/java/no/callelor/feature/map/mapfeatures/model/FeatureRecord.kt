package no.callelor.feature.map.mapfeatures.model

/**
 * The map feature a job screen shows with its map button: the key of the feature and its index
 * in its collection, as read from [no.callelor.feature.map.data.FeatureData].
 */
data class FeatureRecord(
    val key: String,
    val index: Int,
)
