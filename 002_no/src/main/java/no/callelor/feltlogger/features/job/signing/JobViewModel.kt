/*
 * Shares the repository's loading and result flows with the screen as StateFlows, and forwards
 * user intents to the repository.
 */
package no.callelor.feltlogger.features.job.signing

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.action3.JobAction
import no.callelor.feltlogger.features.job.action3.SignResult
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class JobViewModel(
    private val repository: SignWorkOrderRepository
) : ScopedScreenModel() {

    /**
     * WhileSubscribed(5000L) keeps the upstream running for five seconds after the last subscriber
     * leaves. Subscribers see false until the first value arrives.
     */
    val connectedState: StateFlow<Boolean> = repository.loading.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = false,
    )
    /**
     * Uses the same sharing policy, with BoxName() held until the first result arrives.
     */
    val jobState: StateFlow<ModelResult<SignResult>> = repository.results.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = BoxName(),
    )

    fun handleIntent(intent: JobAction) {
        // Each intent runs in its own coroutine in the model's scope. The call returns at once,
        // and the work is cancelled with the scope.
        scope.launch {
            repository.handleIntent(intent)
        }
    }
}
