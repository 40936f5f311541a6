package no.callelor.feature.map.mapfeatures.selection

/** A feature picked on the map: its id, and the id and name of its feature type. */
data class MapFeatureSummary(
    val featureId: String,
    val typeId: String,
    val typeName: String,
)
