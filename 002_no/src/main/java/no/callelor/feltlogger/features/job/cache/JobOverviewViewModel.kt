package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.model.JobAction
import no.callelor.feltlogger.features.job.model.ScreenState
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class JobOverviewViewModel(private val repository: PickJobRepository) : ScopedScreenModel() {
    private val intents = MutableSharedFlow<JobAction>()

    /**
     * Upstream stays active 5000 ms after the last subscriber leaves, so brief gaps such as
     * rotation do not restart observeJobs.
     */
    val state: StateFlow<ModelResult<ScreenState>> = repository.observeJobs()
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), BoxName())

    init {
        scope.launch {
            // debounce drops an action if another arrives within its delay, so rapid debounced
            // actions reach the repository only once.
            intents
                .debounce { it.delayFor() }
                .collect { action -> repository.handleIntent(action) }
        }
    }

    fun onIntent(action: JobAction) {
        scope.launch {
            intents.emit(action)
        }
    }

    private fun JobAction.delayFor(): Long =
        if (this.shouldDebounce) 350 else 0

    companion object
}

/** The pick-job screen's model under the name the screens ask for. */
typealias PickJobViewModel = JobOverviewViewModel
