package no.callelor.feature.map.mapfeatures.model

import no.callelor.common.model.map.JobResult

/**
 * How a layer's entry in the add-feature list is drawn: the text label placed for the layer's
 * geometry kind (null when the layer has no title) and the layer's colour as the map services give
 * it (hex text such as "#FF8800", empty when the layer has none).
 */
data class MapFeatureStyle(
    val result: JobResult?,
    val color: String,
) {
    companion object {
        /** The class's Compose stability bits (the compiler's `$stable`), as lowered callers put them in `changed`. */
        val STABILITY: Int = MapFeatureStyle::class.java.getField("\$stable").getInt(null)
    }
}
