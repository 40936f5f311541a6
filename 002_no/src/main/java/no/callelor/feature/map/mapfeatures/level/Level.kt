package no.callelor.feature.map.mapfeatures.level

/** How strongly the map warns of a no-go zone. */
sealed interface Level

/** No warning. */
data object InactiveLevel : Level

/** A warning titled title, drawn with opacity alpha (0 to 1): the nearer the zone, the stronger. */
data class ActiveLevel(val alpha: Float, val title: String) : Level
