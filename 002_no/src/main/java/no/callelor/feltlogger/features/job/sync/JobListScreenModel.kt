/*
 * Turns the repository's job updates and map features into state flows for a screen and forwards
 * user intents back to the repository. Creating the model also starts a JobSyncLoop on the model's
 * scope.
 */
package no.callelor.feltlogger.features.job.sync

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.feltlogger.AppLifecycleObserver
import no.callelor.feltlogger.features.job.action.Intent
import no.callelor.feltlogger.features.job.action.JobDetail
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class JobListScreenModel(
    internal val repository: JobMenuRepository,
    internal val session: AppLifecycleObserver
) : ScopedScreenModel() {


    /**
     * Holds an empty BoxName until the repository first emits, and keeps collecting upstream for
     * 5000 ms after the last subscriber leaves.
     */
    val jobs = repository
        .getUpdates()
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), BoxName<JobDetail>())

    /**
     * Stays null until the first map features arrive.
     */
    val features = repository
        .getMapFeatures()
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), null)

    internal val intents = repository.intents()

    init {
        scope.launch {
            JobSyncLoop(this@JobListScreenModel, this)
        }
    }

    /**
     * Each intent gets its own coroutine, so this returns without waiting for the repository to
     * handle it.
     */
    fun handleIntent(intent: Intent) {
        scope.launch {
            repository.handleIntent(intent)
        }
    }
}

/** The job menu screen's name for its model. */
typealias JobMenuViewModel = JobListScreenModel
