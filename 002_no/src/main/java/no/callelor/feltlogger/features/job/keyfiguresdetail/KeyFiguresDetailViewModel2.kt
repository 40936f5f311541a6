/*
 * Turns the repository's key figures flow for the argument's assortment number into screen state,
 * and passes user actions back to that same repository on the screen's scope.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresAction
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresDetailUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class KeyFiguresDetailViewModel2(
    private val repository: KeyFiguresDetailViewModel,
    private val argument: KeyFiguresDetailArgument
) : ScopedScreenModel() {
    /**
     * Upstream collection stops five seconds after the last subscriber leaves; until the first
     * emission arrives, readers see BoxName() built with its default arguments.
     */
    val state: StateFlow<ModelResult<KeyFiguresDetailUiModel>> =
        repository.loadKeyFigures(argument.assortmentNum)
            .stateIn(
                scope,
                SharingStarted.WhileSubscribed(5000),
                BoxName()
            )

    fun handleIntent(intent: KeyFiguresAction) {
        // The handler is launched rather than called directly, so this method returns at once
        // while the suspending handler runs.
        scope.launch {
            repository.handleIntent(intent)
        }
    }
}
