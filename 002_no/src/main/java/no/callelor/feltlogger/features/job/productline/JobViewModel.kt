/*
 * Exposes the repository's jobs as a StateFlow and runs screen events through the repository.
 */
package no.callelor.feltlogger.features.job.productline

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.productlines.JobEvent
import no.callelor.feltlogger.features.job.productlines.ProductLinesUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class JobViewModel(
    private val repository: ProductLinesRepository
) : ScopedScreenModel() {

    /**
     * Upstream collection continues five seconds after the last subscriber leaves; BoxName() is
     * the value before any emission.
     */
    val jobsState: StateFlow<ModelResult<out ProductLinesUiModel>> = repository.observeJobs()
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5000L),
            BoxName()
        )

    fun dispatch(intent: JobEvent) {
        // Each event gets its own coroutine, so dispatch returns before handleIntent finishes.
        scope.launch {
            repository.handleIntent(intent)
        }
    }
}
