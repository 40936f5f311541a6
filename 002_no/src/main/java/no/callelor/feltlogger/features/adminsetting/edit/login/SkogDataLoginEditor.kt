/*
 * Runs the Skogdata login form. observeCredentials combines four upstream flows with a local event
 * flow into one UI-model result, and handleAction carries out save, delete and navigation actions.
 * eventChannel is the state they share: saveSkogData pushes CredentialsCleared or InputInvalid
 * into it, and each new value makes the combined flow emit again. A successful save or delete
 * refreshes the session and sends FinishPage. A failure logs and re-syncs SdCredentials, then
 * shows a message as a toast for delete or as InputInvalid for save.
 */
package no.callelor.feltlogger.features.adminsetting.edit.login

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.ModelResult
import no.callelor.common.model.client.ClientListSource
import no.callelor.common.model.geometry.GeometryResolver
import no.callelor.common.model.validation.GeometryValidator
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.admin.data.sync.AdminSyncTarget
import no.callelor.feature.admin.data.sync.AdminSyncer
import no.callelor.feltlogger.datasources.auth.UserDataSource
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.DeleteSkogDataLogin
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.EditAction
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.EditSkogDataLoginUiModel
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.NavigateTo
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.SaveSkogDataLogin
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.SkogDataRepository
import no.callelor.feltlogger.features.destination.FinishPage
import no.callelor.service.ErrorMessages

class SkogDataLoginEditor(
    private val messages: SkogDataRepository,
    private val settingsStore: UserDataSource,
    private val credentialStore: AdminSyncer,
    private val clientSource: ClientListSource,
    private val encryptor: GeometryResolver,
    private val errorHolder: ToastService,
    private val sessionStore: AuthSession,
) {

    private val logTag = "EditSkogDataLoginRepository"

    /**
     * Starts at Idle. As a StateFlow it keeps only the latest event and drops an emit equal to the
     * current one, so an identical InputInvalid data object does not re-trigger the combined flow.
     */
    private val eventChannel = MutableStateFlow<LoginEvent>(Idle)

    /**
     * A null loginId means a new credential. The signed-in state, the stored login, the
     * organisation, the clients and the latest event are combined by CombineStatesLambda; a failure
     * while building the form (no Skogdata client to pick) is shown as an error.
     */
    fun observeCredentials(loginId: Long?): Flow<ModelResult<EditSkogDataLoginUiModel>> = combine(
        settingsStore.state,
        credentialStore.observeLogin(loginId),
        credentialStore.observeOrganization(),
        clientSource.clients(),
        eventChannel,
        CombineStatesLambda(this, loginId),
    ).catch { e ->
        Logger.d(logTag, "Failed to build the skogdata credential form", e)
        // If ErrorMessages has no text for the exception, the repository's load message is used
        // instead. Once catch runs, the upstream combine has ended, so this error is the flow's
        // last value.
        emit(ErrorState2(ErrorMessages.messageFor(e) ?: messages.loadCredentials().message))
    }.flowOn(ag.a())

    /**
     * Because this when is used as an expression, it must cover every EditAction subtype, so
     * adding a subtype requires a branch here.
     */
    suspend fun handleAction(action: EditAction) = when (action) {
        is SaveSkogDataLogin -> saveSkogData(action)
        is DeleteSkogDataLogin -> deleteSkogData(action)
        is NavigateTo -> sessionStore.send(action.destination)
    }

    private suspend fun deleteSkogData(action: DeleteSkogDataLogin) {
        try {
            // refresh and FinishPage run only if removeLogin returns normally; if any of the three
            // throws, the page stays open and the catch handles it.
            credentialStore.removeLogin(action.loginId)
            sessionStore.refresh()
            // The login is gone, so its form closes.
            sessionStore.send(FinishPage)
        } catch (e: Exception) {
            Logger.d(logTag, "Failed to delete skogdata credential", e)
            // Delete failures go to a toast rather than the event flow. orEmpty turns a null
            // fallback into an empty string here, while the save path passes the nullable message
            // on.
            errorHolder.show(ErrorMessages.messageFor(e) ?: messages.loadCredentials().message.orEmpty())
            // This call is not guarded, so if the re-sync itself throws, the exception leaves
            // handleAction.
            credentialStore.sync(AdminSyncTarget.SdCredentials)
        }
    }

    private suspend fun saveSkogData(action: SaveSkogDataLogin) {
        // The resolved values are what validation checks and what InputInvalid hands back to the
        // form.
        val user = encryptor.resolve(action.userName)
        val password = encryptor.resolve(action.password)
        val client = action.pickedClient
        val input = listOf(user, password)
        if (!GeometryValidator.isValid(input)) {
            // Nothing is saved. A null errorMessage marks a validation rejection, unlike a failed
            // save, which carries a message.
            eventChannel.emit(InputInvalid(errorMessage = null, pickedClient = client, userName = user, password = password))
        } else {
            try {
                // Emitted before saving, so any earlier InputInvalid is replaced in the event flow
                // while the save runs.
                eventChannel.emit(CredentialsCleared)
                // The raw action texts are stored, not the resolved values validated above.
                // clientId takes the action's orgNum, while clientOrgNum comes from the picked
                // client.
                credentialStore.saveLogin(
                    id = action.loginId,
                    clientId = action.orgNum,
                    clientOrgNum = client.orgNum,
                    userName = action.userName.text,
                    password = action.password.text,
                )
                // The user is marked logged in only after saveLogin returns without throwing.
                settingsStore.updateLoggedIn(loggedIn = true)
                sessionStore.refresh()
                // The form closes once the login is saved.
                sessionStore.send(FinishPage)
            } catch (e: Exception) {
                Logger.d(logTag, "Failed to save skogdata credential", e)
                // The re-sync runs before the error emit, so if sync throws, the form gets no
                // InputInvalid.
                credentialStore.sync(AdminSyncTarget.SdCredentials)
                eventChannel.emit(InputInvalid(
                    errorMessage = ErrorMessages.messageFor(e) ?: messages.loadCredentials().message,
                    pickedClient = client,
                    userName = user,
                    password = password
                ))
            }
        }
    }

    companion object {
        /** The form's texts, for CombineStatesLambda. */
        internal fun getMessages(editor: SkogDataLoginEditor): SkogDataRepository = editor.messages
    }
}
