package no.callelor.common.model.geo

/** How accurate the current position is, in metres: with a fix (and its quality) or without. */
sealed interface GeoCoordinate {
    val accuracy: Double
}

data class NoFixCoordinate(override val accuracy: Double) : GeoCoordinate

data class FixCoordinate(
    override val accuracy: Double,
    val quality: FixQualityLevel,
) : GeoCoordinate

enum class FixQualityLevel { Excellent, Good, Weak }
