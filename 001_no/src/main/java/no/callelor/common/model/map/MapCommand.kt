package no.callelor.common.model.map

import no.callelor.feature.map.model.MapPoint

/**
 * The map's current context, as a map layer cache holds it: what the map is doing for the screen
 * (identifying, measuring, nothing). A new command replaces the previous one.
 */
interface MapCommand

/** The empty context: the map shows its layers and nothing more. */
object MapCommandHolder : MapCommand {
    val empty: MapCommand get() = this
}

/** An identify that the service runs as session sessionId, started by a click at point. */
data class IdentifySessionCommand(val sessionId: String, val point: MapPoint) : MapCommand

/** Ends an identify session and closes what it showed. */
data object ClearIdentifyCommand : MapCommand

/** A context that carries a selection on the map, such as the geometry being measured. */
interface MapSource : MapCommand {
    val selection: Any?
}

/** The map is measuring: selection holds the measured geometry so far. */
data class MeasureCommand(override val selection: MeasureSelection?) : MapSource

/** A geometry drawn to be measured: its length (a line) or area (a polygon) and elevation profile. */
data class MeasureSelection(val geometry: GeometryModel)

/** How the map takes the screen: alone, or sharing it with the bottom sheet. */
enum class MapMode { FULL, SPLIT }

/**
 * Where the device is on the map: its position, its heading in degrees clockwise from north, and
 * the radius in metres it is known within.
 */
data class MapPosition2(
    val point: MapPoint,
    val heading: Double = 0.0,
    val accuracy: Double = 0.0,
)

/**
 * What the map view shows: its mode, its viewpoint (null: fit the layers), the device, and what
 * the feature panel beside it shows.
 */
data class MapPosition(
    val mode: MapMode = MapMode.SPLIT,
    val viewpoint: GeometryModel? = null,
    val device: MapPosition2? = null,
    val source: ContentSource = EmptySource,
) {
    /** The sheet state of this map view state. */
    fun mapStateHolder(): MapStateHolder = MapStateHolder(this)
}

/** One tracked location: as the track filter placed it (pointInput) and as measured (pointActual). */
data class MapSegment(
    val pointInput: MapPoint,
    val pointActual: MapPoint,
)
