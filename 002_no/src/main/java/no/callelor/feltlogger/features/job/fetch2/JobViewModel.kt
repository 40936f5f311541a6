/*
 * Exposes the repository's incidents as screen state and forwards user actions to the repository,
 * each in its own coroutine in the screen model's scope.
 */
package no.callelor.feltlogger.features.job.fetch2

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.LoadingState
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.incident.model.IncidentsModel
import no.callelor.feltlogger.features.job.incident.model.JobAction
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class JobViewModel(private val repository: IncidentsRepository) : ScopedScreenModel() {

    /**
     * Reads LoadingState until the first emission, and keeps the upstream running for 5000 ms
     * after the last subscriber leaves so short gaps don't restart loading.
     */
    public val state: StateFlow<ModelResult<IncidentsModel>> =
        repository.incidents.stateIn(scope, SharingStarted.WhileSubscribed(5000L), LoadingState())

    fun handleIntent(intent: JobAction) {
        // Each intent gets its own launch, so a slow intent may finish after a later one.
        scope.launch {
            repository.handleIntent(intent)
        }
    }
}
