/*
 * Exposes the filtered ticket results as a state flow for the screen and forwards user intents to
 * the repository, both running in the screen model's scope.
 */
package no.callelor.feltlogger.features.job.measurementticket.list

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.measurementticket.list.intent.MeasurementListUiModel
import no.callelor.feltlogger.features.job.measurementticket.list.intent.TicketIntent
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class MeasurementListViewModel(
    private val repository: MeasurementListRepository,
    private val arguments: MeasurementListArguments
) : ScopedScreenModel() {
    /**
     * The upstream stays active for 5000 ms after the last subscriber leaves, and BoxName is the
     * state until the first result arrives.
     */
    val state: StateFlow<ModelResult<MeasurementListUiModel>> =
        repository
            .observeTickets(arguments.filterTicketIds)
            .stateIn(
                scope,
                SharingStarted.WhileSubscribed(5_000),
                BoxName()
            )

    fun handleAction(action: TicketIntent) {
        // Launched in the scope, so a suspending onIntent does not block the caller and is
        // cancelled together with the scope.
        scope.launch {
            repository.onIntent(action)
        }
    }
}
