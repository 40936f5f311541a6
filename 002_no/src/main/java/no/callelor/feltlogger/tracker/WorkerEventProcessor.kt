package no.callelor.feltlogger.tracker

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import no.callelor.feltlogger.cache.WarmUpJobCache
import no.callelor.feltlogger.credentials.CredentialUpdater

class WorkerEventProcessor(
    private val eventChannel: MutableSharedFlow<WorkerEvent>,
    private val repository: CredentialUpdater,
    private val warmUpService: WarmUpJobCache,
    private val locationTracker: TrackerService
) {

    /**
     * Call once; each call adds another collector and handles every event again.
     */
    fun start() {
        GlobalScope.launch {
            // Each event is handled in its own coroutine, so a slow handler (a job's warm-up) does not
            // delay the rest; events emitted before collection starts are missed when the flow has no replay.
            eventChannel.collect { event ->
                launch {
                    when(event) {
                        ForegroundLocationEvent -> locationTracker.start()
                        CredentialsUpdateEvent -> repository.update()
                        is WarmUpAssignmentEvent -> warmUpService.resolveJobId(event.orgNum, event.orderId)
                    }
                }
            }
        }
    }
}
