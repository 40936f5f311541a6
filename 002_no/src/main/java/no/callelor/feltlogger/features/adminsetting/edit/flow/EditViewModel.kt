/*
 * Exposes the edit screen's state for one box id as a StateFlow built from observeFeltBox. It
 * forwards screen actions to the editor, each on its own coroutine in the model's scope.
 */
package no.callelor.feltlogger.features.adminsetting.edit.flow

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ViewState
import no.callelor.feltlogger.features.adminsetting.edit.action.AdminEditAction
import no.callelor.feltlogger.features.adminsetting.edit.action.EditFeltBoksUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

internal class EditViewModel(
    private val repository: FeltBoxEditor,
    private val idToEdit: Long?,
) : ScopedScreenModel() {

    /**
     * Collection stops 5000 ms after the last subscriber leaves, and subscribers see BoxName()
     * until the first value arrives.
     */
    val state: StateFlow<ViewState<EditFeltBoksUiModel>> = repository.observeFeltBox(idToEdit).stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = BoxName(),
    )

    /** What the screen sends: the same as [dispatchIntent]. */
    fun onAction(action: AdminEditAction) = dispatchIntent(action)

    fun dispatchIntent(intent: AdminEditAction) {
        // handleIntent runs in scope, so the caller returns before it finishes.
        scope.launch {
            repository.handleIntent(intent)
        }
    }
}
