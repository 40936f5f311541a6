/*
 * Exposes the repository's upload state and the filter buttons as StateFlows bound to the screen
 * model's scope, and forwards each user intent to the repository. Both flows stay live while
 * collected and for 5000 ms after the last collector leaves, so brief gaps such as a configuration
 * change reuse them instead of restarting upstream work.
 */
package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesIntent
import no.callelor.feltlogger.features.machine.machinefiles.presentation.MachineFilesUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel
import no.callelor.design.ui.components.buttons.SegmentedButton

class MachineFilesViewModel(
    private val repository: MachineFilesRepository,
    arguments: MachineFilesArguments,
) : ScopedScreenModel() {

    /**
     * Collectors see a fresh BoxName() until observeUploadState emits its first value.
     */
    val state: StateFlow<ModelResult<out MachineFilesUiModel>> = repository
        .observeUploadState(arguments)
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5000),
            BoxName(),
        )

    /**
     * LoadFilesLambda is invoked with this flow's collector and runs on the context from ag.a()
     * via flowOn; the list is empty until it emits.
     */
    val filters: StateFlow<List<SegmentedButton>> = flow { LoadFilesLambda(repository = repository)(this) }
        .flowOn(ag.a())
        .stateIn(
            scope,
            SharingStarted.WhileSubscribed(5000),
            emptyList(),
        )

    fun onIntent(intent: MachineFilesIntent) {
        // Each intent gets its own coroutine in the screen scope, so slow intents can overlap, and
        // all are cancelled with the scope.
        scope.launch {
            repository.handleIntent(intent)
        }
    }
}
