package no.callelor.feature.map.event

import no.callelor.common.model.map.MapCommand
import no.callelor.common.model.map.MapCommandHolder
import no.callelor.feature.map.layers.MapFeature
import no.callelor.feature.map.layers.MapLayer
import no.callelor.feature.map.model.MapPoint

/**
 * What the map library reports of its own state: that it started, that it drew its layers again,
 * that layers or features changed, and the commands chosen on the map. A request to carry out a
 * command ([no.callelor.feature.map.layers.MapCommandRequest]) is one of them.
 */
interface FeatureEvent

/** The map view started with its layers. */
data object LoadingStarted : FeatureEvent

/** The map view drew its layers again; the selection stays where the map was last clicked. */
data class RefreshEvent(private val clicked: MapPoint?) : FeatureEvent {
    /** The point the map was last clicked at before the refresh; null when nothing was selected. */
    fun clickedX(): MapPoint? = clicked
}

/** Features of the map's layers were added, changed or removed: the features as they are now. */
data class FeatureLayersChange(private val changed: List<MapFeature>) : FeatureEvent {
    fun features(): List<MapFeature> = changed
}

/** The map's layers changed (added, removed, shown or hidden): the layers as they are now, bottom first. */
data class LayersChangedEvent(private val current: List<MapLayer>) : FeatureEvent {
    fun layers(): List<MapLayer> = current
}

/**
 * A map tool (measure, sketch, ...) was switched on or off: switched on, the map takes the tool's
 * context; switched off, it goes back to the empty context.
 */
data class ToggleEvent(val tool: MapCommand, val on: Boolean) : FeatureEvent {
    /** The context the map is to take now. */
    fun command(): MapCommand = if (on) tool else MapCommandHolder.empty
}
