package no.callelor.feltlogger.datasources.map.state

/**
 * The job's panel is minimized, or its section image is shown, so the map takes the whole window.
 * [sectionImage] tells the section image apart from a minimized job.
 */
data class FullscreenMapState(
    val orgNum: String,
    val orderId: String,
    val sectionImage: Boolean,
) : MapState(true)
