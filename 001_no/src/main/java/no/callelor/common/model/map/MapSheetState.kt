package no.callelor.common.model.map

/** Where the map screen's sheet and drawers stand, as [MapStateHolder] reads it from the map's state. */
sealed interface MapSheetState

/**
 * The feature panel has content: the sheet shows it, fully opened when [isReady] (the map shares
 * the screen with the sheet), else at its peek height.
 */
data class MapStateReady(private val ready: Boolean) : MapSheetState {
    fun isReady(): Boolean = ready
}

/** The states without content: Idle, the map with its menu drawer; Closed, sheet and drawers closed. */
enum class MapStateConstants : MapSheetState { Idle, Closed }

/** Reads the sheet state from what the map view shows. */
class MapStateHolder(private val position: MapPosition) {
    /** Closed while the feature panel is empty; otherwise ready, fully opened in split mode. */
    fun currentState(): MapSheetState =
        if (position.source == EmptySource) MapStateConstants.Closed
        else MapStateReady(position.mode == MapMode.SPLIT)
}
