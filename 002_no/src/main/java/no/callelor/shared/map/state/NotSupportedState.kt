package no.callelor.shared.map.state

/**
 * A map layer item that was skipped when the map was made ready, because the map could not show
 * it: the name of its layer and the item's title.
 */
data class NotSupportedState(
    val layerName: String,
    val title: String,
)
