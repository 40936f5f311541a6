/*
 * Exposes a ticket's key-figure state as a StateFlow built from the repository's loadDetails flow
 * for the argument's ticketId, and passes user intents to the repository inside the screen model's
 * scope.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.measurementticket.detail.model.Intent
import no.callelor.feltlogger.features.job.measurementticket.detail.model.KeyFigures
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class MeasurementDetailViewModel(
    private val viewModel: MeasurementDetailRepository,
    arguments: MeasurementDetailArguments,
) : ScopedScreenModel() {
    /**
     * Upstream collection stops five seconds after the last subscriber leaves, so a short gap
     * keeps it running; until the first emission, readers see a default BoxName.
     */
    val state: StateFlow<ModelResult<KeyFigures>> = viewModel.loadDetails(arguments.ticketId)
        .stateIn(scope, SharingStarted.WhileSubscribed(5_000), BoxName())

    fun handleIntent(intent: Intent) {
        // Runs in a coroutine, so callers need not suspend.
        scope.launch { viewModel.handleIntent(intent) }
    }
}
