package no.callelor.feltlogger.features.map.flow

import no.callelor.common.Logger

/** The tag MapRepository2 logs its tracking under. */
private const val trackingTag = "MapRepositoryTracking"

/**
 * Logs the current tracking state for debugging purposes.
 */
private val logTrackState: suspend (Any?) -> Unit = { state: Any? ->
    Logger.log(trackingTag, "Trackstate: $state")
}
