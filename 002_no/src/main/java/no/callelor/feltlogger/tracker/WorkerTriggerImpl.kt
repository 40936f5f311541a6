/*
 * Publishes events to the shared flow that WorkerEventProcessor collects, launching each emit in
 * its own GlobalScope coroutine so the caller does not wait.
 */
package no.callelor.feltlogger.tracker

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class WorkerTriggerImpl(private val eventChannel: MutableSharedFlow<WorkerEvent>) : WorkerTrigger {

    fun enqueueWarmUp(orderId: String, orgNum: String) {
        GlobalScope.launch {
            eventChannel.emit(WarmUpAssignmentEvent(orderId, orgNum))
        }
    }

    fun enqueueCredentialsUpdate() {
        GlobalScope.launch {
            eventChannel.emit(CredentialsUpdateEvent)
        }
    }

    override fun startWork(): Boolean {
        GlobalScope.launch {
            eventChannel.emit(ForegroundLocationEvent)
        }
        // Returns true right away, before the event is emitted or handled.
        return true
    }
}
