/*
 * Shares the repository's state stream with the screen as a StateFlow and passes user actions back
 * to the repository, both on the screen model's scope.
 */
package no.callelor.feltlogger.features.job.submit

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradeAction
import no.callelor.feltlogger.features.job.wreckanddowngrade.WreckAndDowngradePerAssortmentUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class JobViewModel(
    private val repository: WreckAndDowngradeRepository
) : ScopedScreenModel() {

    /**
     * Collection runs while someone subscribes and stops 5 seconds after the last leaves; until
     * the first value arrives, readers get a bare BoxName.
     */
    val uiState: StateFlow<ModelResult<out WreckAndDowngradePerAssortmentUiModel>> =
        repository.observeState()
            .stateIn(
                scope = scope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = BoxName()
            )

    fun onIntent(intent: WreckAndDowngradeAction) {
        // Each intent runs in its own coroutine, so onIntent returns without waiting for
        // handleIntent.
        scope.launch {
            repository.handleIntent(intent)
        }
    }
}
