/*
 * Broadcasts ArcGISEvents to all current collectors through one shared flow: sendEvent pushes,
 * events exposes every kind, and locationChanged is a filtered view of that same flow.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.common.model.map.ArcGISEvents
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import no.callelor.common.model.map.JobEvent

open class ArcGISEventChannel {
    /**
     * Replay 0 gives late collectors no past events; once ten events wait on a slow collector,
     * emit suspends instead of dropping them.
     */
    private val eventChannel = MutableSharedFlow<ArcGISEvents>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    val events: SharedFlow<ArcGISEvents> = eventChannel

    /** The jobs the map moves to, as each [JobEvent] is sent. */
    val locationChanged: Flow<JobEvent> = eventChannel.filterIsInstance<JobEvent>()

    suspend fun sendEvent(events: ArcGISEvents) {
        eventChannel.emit(events)
    }
}
