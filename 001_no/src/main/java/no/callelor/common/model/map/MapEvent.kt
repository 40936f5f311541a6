package no.callelor.common.model.map

import no.callelor.feature.map.model.MapPoint

/** What the map view reports of the user's input. */
sealed interface MapEvent {

    /**
     * A click on the map at point: look for features of the layers layerIds (all layers when empty)
     * within tolerance, in map units, of the point.
     */
    data class Identify(
        val point: MapPoint,
        val layerIds: List<String>,
        val tolerance: Double,
        /** What started the identify: a click on the map, or the device's position. */
        val source: IdentifySource = IdentifySource.Click,
    ) : MapEvent

    /** A click while measuring: point is added to the measured geometry. */
    data class FeatureTapped(val point: MapPoint) : MapEvent

    /** Input the map does not act on (a click outside the map's data, a key it ignores). */
    data object Unhandled : MapEvent
}

/** The map asks for its data again (after a reload of the map view). */
data object MapEventRefresh : MapEvent

/** What an identify was started from. */
enum class IdentifySource : ContentSource { Click, Gps }
