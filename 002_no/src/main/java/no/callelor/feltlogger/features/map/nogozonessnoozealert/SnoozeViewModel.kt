/*
 * Exposes the snooze alert content to the screen as a state flow and forwards the user's chosen
 * intents to the repository, loading only while someone collects the state.
 */
package no.callelor.feltlogger.features.map.nogozonessnoozealert

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.Loading
import no.callelor.common.model.ModelResult
import no.callelor.common.model.SuccessResult2
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.NoGoZonesSnoozeAlertUiModel
import no.callelor.feltlogger.features.map.nogozonessnoozealert.model.SnoozeIntent
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class SnoozeViewModel(
    private val controller: NoGoZonesSnoozeAlertRepository,
) : ScopedScreenModel() {
    /**
     * Starts as Loading and then emits the loaded options once; WhileSubscribed(5000) keeps the
     * load alive 5 s after the last collector leaves, after which a new collector reruns it.
     */
    val state: StateFlow<ModelResult<NoGoZonesSnoozeAlertUiModel>> =
        flow {
            emit(SuccessResult2(controller.service.loadOptions()))
        }.stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = Loading(),
        )

    /**
     * Returns at once, before the repository has handled the intent.
     */
    fun handleIntent(intent: SnoozeIntent) {
        scope.launch {
            controller.handleIntent(intent)
        }
    }
}
