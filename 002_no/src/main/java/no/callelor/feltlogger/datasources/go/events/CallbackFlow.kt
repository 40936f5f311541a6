/*
 * Passes callback events to current collectors through a shared flow with no replay, so late
 * subscribers miss earlier events. emit logs each event, then suspends while 20 buffered events
 * still await a slow collector.
 */
package no.callelor.feltlogger.datasources.go.events

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import no.callelor.common.Logger

class CallbackFlow {
    private val events = MutableSharedFlow<CallbackEvent>(
        replay = 0,
        extraBufferCapacity = 20,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    val flow: SharedFlow<CallbackEvent> = events.asSharedFlow()

    suspend fun emit(event: CallbackEvent) {
        Logger.d(tag = "FeltLoggGoCallbackFlow", message = "Emit mobile GO callback: $event")
        events.emit(event)
    }
}
