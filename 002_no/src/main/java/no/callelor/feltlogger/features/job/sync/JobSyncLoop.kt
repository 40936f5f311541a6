package no.callelor.feltlogger.features.job.sync

import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun JobSyncLoop(viewModel: JobMenuViewModel, scope: CoroutineScope) {
    // Stops once the scope is cancelled; the 30-minute delay is cancellable too, so shutdown does
    // not wait out the sleep.
    while (scope.isActive) {
        // While no session is active, nothing is refreshed, but the loop keeps checking every 30
        // minutes.
        if (viewModel.session.isActive()) {
            viewModel.repository.refresh()
            // The job and the client's features are synced side by side; one failing leaves the other running.
            withContext(Dispatchers.Default) { with(MenuLaunchLambda(viewModel.repository)) { this@withContext() } }
        }
        delay(30.minutes)
    }
}

/** Brings the current job and its attachments up to date from the server. */
internal suspend fun DescribeJobContinuation(repository: JobMenuRepository) {
    JobSyncTask(repository).run()
    SyncAttachmentsTask(repository).run()
}

/** Refreshes the client's features, which decide what the job menu offers. */
internal suspend fun RefreshJobContinuation(repository: JobMenuRepository) {
    ClientFeaturesSyncTask(repository).run()
}
