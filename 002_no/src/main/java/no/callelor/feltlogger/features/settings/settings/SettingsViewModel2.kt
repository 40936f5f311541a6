package no.callelor.feltlogger.features.settings.settings

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.navigation.ScopedScreenModel
import no.callelor.feltlogger.features.settings.settings.items.SettingsAction
import no.callelor.feltlogger.features.settings.settings.items.SettingsUiModel

class SettingsViewModel2(
    private val arguments: SettingsArguments,
    private val settingsIntentHandler: SettingsIntentHandler,
) : ScopedScreenModel() {
    /**
     * Holds BoxName() until the handler emits. Upstream keeps running for 5 seconds after the last
     * subscriber leaves, so a short resubscribe does not restart it.
     */
    val uiState: StateFlow<ModelResult<SettingsUiModel>> = settingsIntentHandler
        .observeState(arguments)
        .stateIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = BoxName(),
        )

    /** The screen's state under the name the settings content reads it by. */
    val model: StateFlow<ModelResult<SettingsUiModel>> get() = uiState

    /** Hands [action] on, as [onAction] does: the name the settings content sends actions by. */
    fun dispatch(action: SettingsAction) = onAction(action)

    fun onAction(action: SettingsAction) {
        // Each action runs in its own coroutine, so the order in which actions finish is not
        // guaranteed.
        scope.launch {
            settingsIntentHandler.handleAction(action)
        }
    }
}
