package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.supervisorScope

class MenuLaunchLambda(private val repo: JobMenuRepository) {
    suspend operator fun CoroutineScope.invoke() {
        // A failing child does not cancel its siblings or this scope.
        supervisorScope {
            menuLaunchBlock(repo)
        }
    }
}
