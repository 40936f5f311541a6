package no.callelor.feltlogger.datasources.map.state

/**
 * How the map stands beside the screens, as the navigation host reads it. It follows the job
 * state: no job leaves no map to show, a job in view embeds the map beside its panel, and a
 * minimized job or a section image gives the map the whole window.
 * [showsMap] is true when the map is what the user looks at, so it counts as the topmost screen.
 */
sealed class MapState(val showsMap: Boolean)

/** The map state that a job state leaves the map in. */
fun MapJobState.toMapState(): MapState =
    when (this) {
        Loading -> HiddenMapState
        NoJobSelected -> NoMapState
        is Job -> if (minimize) FullscreenMapState(orgNum, orderId, sectionImage = false) else EmbeddedMapState(orgNum, orderId)
        is MapSectionImageForJob -> FullscreenMapState(orgNum, orderId, sectionImage = true)
    }
