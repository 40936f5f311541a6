/*
 * Runs the admin screen that saves or deletes a felt box. observeFeltBox merges four sources into
 * one UI model: the stored user, the box with the given id, the box list, and local input state.
 * handleIntent carries out save, delete and navigation actions. Saving first resolves and
 * validates the three inputs; invalid input, or a failed save, is pushed into stateFlow, which
 * makes the combined flow emit again. A successful save or delete ends with store.finish(), while
 * a failure requests a Box resync.
 */
package no.callelor.feltlogger.features.adminsetting.edit.flow

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.toast.ToastService
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.navigation.Event
import no.callelor.common.model.config.ConfigText
import no.callelor.common.model.geometry.GeometryResolver
import no.callelor.common.model.validation.GeometryValidator
import no.callelor.feature.admin.data.sync.AdminSyncTarget
import no.callelor.feature.admin.data.sync.AdminSyncer
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.features.adminsetting.edit.action.AdminEditAction
import no.callelor.feltlogger.features.adminsetting.edit.action.DeleteBox
import no.callelor.feltlogger.features.adminsetting.edit.action.EditFeltBoksUiModel
import no.callelor.feltlogger.features.adminsetting.edit.action.FeltBoxType
import no.callelor.feltlogger.features.adminsetting.edit.action.NavigateTo
import no.callelor.feltlogger.features.adminsetting.edit.action.SaveNewBox
import no.callelor.feltlogger.features.adminsetting.edit.action.firstInput
import no.callelor.feltlogger.features.adminsetting.edit.action.name
import no.callelor.feltlogger.features.adminsetting.edit.action.secondInput
import no.callelor.feltlogger.features.adminsetting.edit.action.thirdInput
import no.callelor.feltlogger.features.adminsetting.edit.action.type
import no.callelor.feltlogger.features.adminsetting.observeUser
import no.callelor.feltlogger.features.adminsetting.setUpdated
import no.callelor.feltlogger.features.adminsetting.edit.flow.action.SettingsRepository
import no.callelor.service.ErrorMessages

class FeltBoxEditor(
    internal val view: SettingsRepository,
    private val localSource: UserDataSource,
    private val repository: AdminSyncer,
    private val geometryResolver: GeometryResolver,
    private val errorHolder: ToastService,
    private val store: AuthSession
) {
    private val logTag: String = "EditFeltBoksRepository"
    /**
     * Holds the input state from the latest rejected or failed save. It starts as EmptyBoxInput
     * because combine emits nothing until every source has emitted at least once.
     */
    private val stateFlow: MutableStateFlow<BoxInput> = MutableStateFlow<BoxInput>(EmptyBoxInput)


    /**
     * Emits a new model whenever any of the four sources changes. The id may be null and is passed
     * unchanged to both observeBox and EditStateCombiner.
     */
    fun observeFeltBox(id: Long?): Flow<ModelResult<EditFeltBoksUiModel>> {
        return combine(localSource.observeUser(), repository.observeBox(id), repository.observeBoxes(), stateFlow, EditStateCombiner(this, id)).flowOn(ag.a())
    }


    suspend fun handleIntent(action: AdminEditAction) {
        Logger.log(logTag, "Intent: " + action::class.simpleName)
        when (action) {
            is SaveNewBox -> handleSave(action)
            is DeleteBox -> handleDelete(action)
            is NavigateTo -> store.send(action.destination as Event)
        }
    }

    private suspend fun handleDelete(action: DeleteBox) {
        try {
            repository.deleteBox(action.boxId)
            store.finish()
        } catch (e: Exception) {
            Logger.log(logTag, "Failed to delete FeltBoks", e)
            val message = ErrorMessages.messageOf(e) ?: view.loadSettings().message.orEmpty()
            errorHolder.showMessage(message)
            // Requests a Box resync after the failed delete so that the observed box data can be
            // refreshed.
            repository.sync(*arrayOf(AdminSyncTarget.Box))
        }
    }

    private suspend fun handleSave(action: SaveNewBox) {
        val first = geometryResolver.resolve(action.firstInput)
        val second = geometryResolver.resolve(action.secondInput)
        val third = geometryResolver.resolve(action.thirdInput)
        // A type of NotSelected blocks the save in the same way as any input the validator
        // rejects.
        val typeSelected = action.type != FeltBoxType.NotSelected
        // Invalid input: publish the validation state without saving
        if (!(GeometryValidator.areValid(listOf(first, second, third)) && typeSelected)) {
            // Emitting into stateFlow re-runs the combine in observeFeltBox, so the screen shows
            // the validation state. The error is null because nothing was sent to the repository.
            stateFlow.emit(buildResult(first, second, third, typeSelected, action, null))
            return
        }
        try {
            // The three flags come from the chosen type. For example, Harvester passes false,
            // true, false, and a type other than these three passes all false.
            repository.saveBox(
                action.name,
                first.value,
                second.value,
                third.value,
                action.type == FeltBoxType.Combi,
                action.type == FeltBoxType.Harvester,
                action.type == FeltBoxType.Forwarder
            )
            // This step runs only when saveBox returns without throwing, so a failed save leaves
            // the flag untouched.
            localSource.setUpdated(true)
            store.finish()
        } catch (e: Exception) {
            Logger.logError(logTag, "Failed to save FeltBox", e)
            repository.sync(*arrayOf(AdminSyncTarget.Box))
            // Unlike in delete, this message stays nullable and is carried into the emitted state.
            val message = ErrorMessages.messageOf(e) ?: view.loadSettings().message
            stateFlow.emit(buildResult(first, second, third, typeSelected, action, message))
        }
    }

    /**
     * Keeps the resolved inputs and the type as entered. The password field comes from
     * view.resolvePassword, using the type check and the error message.
     */
    private suspend fun buildResult(first: ConfigText, second: ConfigText, third: ConfigText, typeSelected: Boolean, action: SaveNewBox, error: String?): BoxDetails {
        val type = action.type
        val password = view.resolvePassword(typeSelected, error)
        return BoxDetails(first, second, third, password, type)
    }
}
