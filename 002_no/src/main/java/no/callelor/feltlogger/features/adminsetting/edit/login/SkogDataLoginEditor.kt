package no.callelor.feltlogger.features.adminsetting.edit.login

import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.client.ClientListSource
import no.callelor.common.model.geometry.GeometryResolver
import no.callelor.common.model.input.GeometryValidator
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
import no.callelor.service.ErrorMessages

/**
 * Builds the UI model for editing one SkogData login and applies save and delete actions against
 * the credential store.
 */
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
     * Starts as Idle so the combined flow emits before any action; later events override what the
     * stored login shows.
     */
    private val eventChannel = MutableStateFlow<LoginEvent>(Idle)

    /**
     * A null loginId means a new credential. Emits Empty while the user state is null, so nothing
     * is shown before a user exists.
     */
    fun observeCredentials(loginId: Long?): Flow<ModelResult<EditSkogDataLoginUiModel>> = combine(
        settingsStore.state,
        credentialStore.observeLogin(loginId),
        credentialStore.observeLogins(),
        clientSource.clients(),
        eventChannel,
    ) { user, registered, logins, clients, event ->
        user?.let {
            // Event priority for the client: a failed save keeps the user's pick, a cleared state
            // shows none, otherwise the stored login's client is matched by org number.
            val selected = when (event) {
                is InputInvalid -> event.pickedClient
                CredentialsCleared -> null
                else -> clients.firstOrNull { it.orgNum == registered?.clientOrgNum }
            }

            // Gathers the encrypted ids of every other login. Only these feed the
            // unsupported-encryption flag, and the edited login itself is excluded.
            val takenIds = logins.asSequence()
                .filterNot { it.id == loginId }
                .flatMap { listOf(it.credentialUserId, it.credentialOrganisationId) }
                .filter { encryptor.canDecrypt(it) }
                .toList()

            // Stored values are used only when they can be decrypted, so an unreadable cipher
            // gives a blank field instead of a failure.
            val userNameCipher = when (event) {
                is InputInvalid -> event.userName
                CredentialsCleared -> null
                else -> registered?.credentialUserId?.takeIf(encryptor::canDecrypt)?.let(::AesEncrypted)
            }

            val passwordCipher = when (event) {
                is InputInvalid -> event.password
                CredentialsCleared -> null
                else -> registered?.credentialPassword?.takeIf(encryptor::canDecrypt)
                    ?.let(::AesEncrypted)
            }

            // The password check is enabled only when a password cipher is present, so a new or
            // cleared form has it off.
            val exposed = EditSkogDataLoginUiModel(
                clients = clients,
                userName = userNameCipher?.let { encryptor.resolve(it) },
                selectedClient = selected,
                password = passwordCipher?.let { encryptor.resolve(it) },
                isPasswordCheckEnabled = passwordCipher != null,
                isNewCredential = loginId == null,
                keepSelected = user.loggedIn,
                invalidMessage = if (event is InputInvalid) event.errorMessage else null,
                unsupportedEncryptionEncountered = takenIds.any { encryptor.isUnsupported(it) },
            )

            ModelResult.completed(exposed)
        } ?: ModelResult.Empty
    }.flowOn(ag.a())

    /**
     * Exhaustive over the EditAction types, so adding one will not compile until it is handled
     * here.
     */
    suspend fun handleAction(action: EditAction) = when (action) {
        is SaveSkogDataLogin -> saveSkogData(action)
        is DeleteSkogDataLogin -> deleteSkogData(action)
        is NavigateTo -> sessionStore.send(action.destination)
    }

    private suspend fun deleteSkogData(action: DeleteSkogDataLogin) {
        try {
            credentialStore.removeLogin(action.loginId)
            sessionStore.refresh()
        } catch (e: Exception) {
            Logger.d(logTag, "Failed to delete skogdata credential", e)
            // Falls back to the repository message when the exception maps to no known message.
            errorHolder.show(ErrorMessages.messageFor(e) ?: messages.loadCredentials())
            // Resyncs credentials after a failed delete so the observed list matches the remote
            // state.
            credentialStore.sync(AdminSyncTarget.SdCredentials)
        }
    }

    private suspend fun saveSkogData(action: SaveSkogDataLogin) {
        val user = encryptor.resolve(action.userName)
        val password = encryptor.resolve(action.password)
        val client = action.pickedClient
        val input = listOf(user, password)
        // On invalid input nothing is saved, and the typed values and client are sent back so the
        // form keeps them.
        if (!GeometryValidator.isValid(input)) {
            eventChannel.emit(InputInvalid(errorMessage = null, pickedClient = client, userName = user, password = password))
        } else {
            try {
                // Clears the form before saving, so a later InputInvalid from the catch block
                // restores the entered values.
                eventChannel.emit(CredentialsCleared)
                credentialStore.saveLogin(
                    id = action.loginId,
                    clientId = action.orgNum,
                    clientOrgNum = client.orgNum,
                    userName = action.userName.text,
                    password = action.password.text,
                )
                // Marked logged in only after saveLogin returns; a throw skips this and the
                // refresh.
                settingsStore.updateLoggedIn(loggedIn = true)
                sessionStore.refresh()
            } catch (e: Exception) {
                Logger.d(logTag, "Failed to save skogdata credential", e)
                // Resyncs before reporting the error so the form shows the failure against current
                // remote data.
                credentialStore.sync(AdminSyncTarget.SdCredentials)
                eventChannel.emit(InputInvalid(
                    errorMessage = ErrorMessages.messageFor(e) ?: messages.loadCredentials(),
                    pickedClient = client,
                    userName = user,
                    password = password
                ))
            }
        }
    }
}
