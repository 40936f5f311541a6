/*
 * Turns the data source's flow into screen state and hands each user action to it in a new
 * coroutine on the model scope.
 */
package no.callelor.feltlogger.features.settings.machine

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.feltlogger.features.navigation.ScopedScreenModel
import no.callelor.feltlogger.features.settings.machine.setup.MachineSetupAction

class MachineSettingsViewModel(
    private val machine: MachineSettingDataSource,
) : ScopedScreenModel() {
    /**
     * Upstream stays collected for 5 seconds after the last subscriber leaves; an empty BoxName()
     * is the state until the first emission.
     */
    val state = machine.stateFlow.stateIn(
        scope, SharingStarted.WhileSubscribed(5_000), BoxName()
    )

    fun handleIntent(intent: MachineSetupAction) {
        scope.launch {
            machine.handleIntent(intent)
        }
    }
}
