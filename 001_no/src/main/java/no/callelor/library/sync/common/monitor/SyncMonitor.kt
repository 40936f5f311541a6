package no.callelor.library.sync.common.monitor

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.tracker.WorkerTrigger
import no.callelor.library.feature.common.datasource.FeatureDataSource

/**
 * Watches the network while the program runs and starts the background work (credentials, job
 * cache) when the connection comes back, so what waited offline is synced.
 */
class SyncMonitor(
    private val connection: FeatureDataSource,
    private val trigger: WorkerTrigger,
    private val tracker: SyncStatusTracker,
    private val appScope: AppScope,
) {
    private var job: Job? = null

    /** Starts the watch; a second call while it runs does nothing. */
    @Synchronized
    fun start() {
        if (job?.isActive == true) return
        job = appScope.launch {
            while (isActive) {
                if (tracker.update(connection.isOnline())) {
                    Logger.info(TAG, "Connection is back, starting sync")
                    trigger.startWork()
                }
                delay(CHECK_INTERVAL_MS)
            }
        }
    }

    @Synchronized
    fun stop() {
        job?.cancel()
        job = null
    }

    private companion object {
        const val TAG = "SyncMonitor"
        const val CHECK_INTERVAL_MS = 15_000L
    }
}
