package no.callelor.feature.map.mapfeatures.tracking

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import no.callelor.common.model.map.IdentifySource
import no.callelor.feature.map.model.MapPoint

/** An identify the service runs as sessionId, started from source at point. */
data class IdentifySession(
    val sessionId: String,
    val source: IdentifySource,
    val point: MapPoint,
)

/** Follows the identify session the map shows; a new session replaces the one before. */
class FeatureTracker {
    private val session = MutableStateFlow<IdentifySession?>(null)

    /** The current session, null when none runs. */
    fun observe(): StateFlow<IdentifySession?> = session.asStateFlow()

    fun startSession(sessionId: String, source: IdentifySource, point: MapPoint) {
        session.value = IdentifySession(sessionId, source, point)
    }

    /** Ends the current session. */
    fun clear() {
        session.value = null
    }

    /**
     * The map had input (a click, a measure point): the session it showed is over, as its popup
     * closes; an identify the input starts opens a session of its own.
     */
    fun onEvent() = clear()
}
