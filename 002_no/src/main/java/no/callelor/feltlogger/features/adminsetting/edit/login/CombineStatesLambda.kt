/*
 * Turns the login state, three loaded results and the latest login event into one UI model result.
 * Cases are checked in a fixed order and the first match wins. Apart from the editor it asks for
 * messages and the optional id of the login being edited, the lambda holds no state.
 */
package no.callelor.feltlogger.features.adminsetting.edit.login

import no.callelor.common.model.ModelResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.common.model.anyLoading
import no.callelor.common.model.client.Client
import no.callelor.common.model.client.ClientType
import no.callelor.feature.admin.domain.model.AdminOrganization as ClientInfo
import no.callelor.feature.login.data.model.Credentials as UserInfo
import no.callelor.feltlogger.datasources.auth.LoggedIn
import no.callelor.feltlogger.datasources.auth.LoginState
import no.callelor.feltlogger.datasources.auth.NotLoggedIn
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.EditSkogDataLoginUiModel
import no.callelor.feltlogger.features.adminsetting.edit.skogdata.SkogDataRepository

/**
 * Combines the login state, the loaded user data and the latest action into the UI model.
 */
internal class CombineStatesLambda(
    private val editor: SkogDataLoginEditor,
    private val idToEdit: Long?,
) : suspend (
    LoginState,
    Result2<UserInfo?>,
    Result2<ClientInfo?>,
    Result2<List<Client>>,
    LoginEvent,
) -> ModelResult<EditSkogDataLoginUiModel> {
    /**
     * Called with the latest value of each input, so several conditions below can hold at the same
     * time.
     */
    override suspend fun invoke(
        loginState: LoginState,
        userInfo: Result2<UserInfo?>,
        client: Result2<ClientInfo?>,
        availableSkogDataAccounts: Result2<List<Client>>,
        action: LoginEvent,
    ): ModelResult<EditSkogDataLoginUiModel> {

        // The explicit Result2<*> type lets the three differently typed results share one list for
        // a single anyLoading check; the login state is not part of it.
        val anyLoading = listOf<Result2<*>>(availableSkogDataAccounts, userInfo, client)
            .anyLoading()

        // A CredentialsCleared action wins even while data loads, loading wins over the login
        // state, and NotLoggedIn is checked before any result is read. For example, a
        // CredentialsCleared event arriving while the account list is still loading goes to
        // fetchOrgNum, not emptyOrgNum.
        return when {
            action is CredentialsCleared -> SkogDataLoginEditor.getMessages(editor).fetchOrgNum()
            anyLoading -> with(SkogDataLoginEditor.getMessages(editor)) {
                SkogDataRepository.emptyOrgNum()
            }
            loginState is NotLoggedIn -> with(SkogDataLoginEditor.getMessages(editor)) {
                loadCredentials()
            }
            loginState is LoggedIn
                    && availableSkogDataAccounts is SuccessResult
                    && userInfo is SuccessResult
                    && client is SuccessResult -> client.value?.id?.let {
                // Only clients of type ClientType.Skogdata are passed on, and loginId may be null.
                SkogDataLoginEditor.getMessages(editor).prepareLoginState(
                    loginId = idToEdit,
                    orgNum = it,
                    credentials = userInfo.value,
                    clients = availableSkogDataAccounts.value.filter { it.type == ClientType.Skogdata },
                    event = action,
                )
            } ?: with(SkogDataLoginEditor.getMessages(editor)) {
                fetchUserName()
            }
            else -> with(SkogDataLoginEditor.getMessages(editor)) {
                // Reached when no case above matched, such as LoggedIn with a result that is
                // neither loading nor a success.
                SkogDataRepository.emptyCredentials()
            }
        }
    }
}
