package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class MenuLaunchLambda(private val repo: JobMenuRepository) {
    suspend operator fun CoroutineScope.invoke() {
        // A failing child does not cancel its siblings or this scope.
        supervisorScope {
            menuLaunchBlock(repo)
        }
    }
}

/** The sync loop's two steps side by side: the job and its attachments, and the client's features. */
internal fun CoroutineScope.menuLaunchBlock(repo: JobMenuRepository) {
    launch { DescribeJobContinuation(repo) }
    launch { RefreshJobContinuation(repo) }
}
