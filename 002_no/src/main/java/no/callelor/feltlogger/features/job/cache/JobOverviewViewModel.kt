/*
 * Feeds screen actions to the repository and exposes the repository's job stream as state.
 * onIntent pushes actions into a shared flow. The loop started in init reads that flow through a
 * channel and calls handleIntent in arrival order.
 */
package no.callelor.feltlogger.features.job.cache

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.model.JobAction
import no.callelor.feltlogger.features.job.model.ScreenState
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class JobOverviewViewModel(private val repository: PickJobRepository) : ScopedScreenModel() {
    private val intents = MutableSharedFlow<JobAction>()

    /**
     * The upstream runs only while collected and stops 5000 ms after the last subscriber leaves.
     * BoxName() is the value seen before the first emission.
     */
    val state: StateFlow<ModelResult<ScreenState>> = repository.observeJobs()
        .stateIn(scope, SharingStarted.WhileSubscribed(5000), BoxName())

    init {
        scope.launch {
            // A debounced action waits for a pause; any other action first sends the waiting one, so
            // none is lost and the order is kept.
            val actions = intents.produceIn(this)
            var pending: JobAction? = null
            while (true) {
                val held = pending
                val action = select<JobAction?> {
                    actions.onReceive { it }
                    // With nothing held there is no timeout, so select just waits. A null result
                    // means the held action's pause ran out.
                    if (held != null) onTimeout(held.delayFor()) { null }
                }
                // A new debounced action replaces the held one without sending it, so only the
                // last of a quick burst reaches the repository.
                if (action?.shouldDebounce == true) {
                    pending = action
                    continue
                }
                held?.let { repository.handleIntent(it) }
                pending = null
                action?.let { repository.handleIntent(it) }
            }
        }
    }

    fun onIntent(action: JobAction) {
        scope.launch {
            intents.emit(action)
        }
    }

    /**
     * Only held actions reach this, and those are always debounced, so the loop waits 350 ms.
     */
    private fun JobAction.delayFor(): Long =
        if (this.shouldDebounce) 350 else 0

    companion object
}

/** The pick-job screen's model under the name the screens ask for. */
typealias PickJobViewModel = JobOverviewViewModel
