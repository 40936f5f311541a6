/*
 * Exposes the editor's UI model for one optional login id as a StateFlow and forwards user intents
 * to the same editor.
 */
package no.callelor.feltlogger.features.adminsetting.edit.login

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import no.callelor.common.model.BoxName
import no.callelor.common.model.ModelResult
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.EditAction
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.EditSkogDataLoginUiModel
import no.callelor.feltlogger.features.navigation.ScopedScreenModel

class EditViewModel(
    private val interactor: SkogDataLoginEditor,
    private val idToEdit: Long?,
) : ScopedScreenModel() {

    /**
     * The upstream stays collected for 5 seconds after the last subscriber leaves, and collectors
     * see BoxName() until its first value arrives.
     */
    val state: StateFlow<ModelResult<EditSkogDataLoginUiModel>> =
        interactor.observeCredentials(idToEdit).stateIn(scope, SharingStarted.WhileSubscribed(5_000), BoxName())

    fun handleIntent(intent: EditAction) {
        // Each intent runs in its own coroutine in the screen scope, so this returns without
        // waiting for handleAction.
        scope.launch {
            interactor.handleAction(intent)
        }
    }
}
