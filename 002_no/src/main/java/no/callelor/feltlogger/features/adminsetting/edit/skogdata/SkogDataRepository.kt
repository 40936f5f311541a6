/*
 * Turns DataSource lookups into the states a SkogData login edit screen shows: error and
 * org-number states, and an EditSkogDataLoginUiModel for adding or editing a login. Each instance
 * method reads through api.fetch, while the companion functions build default states without
 * touching the source. prepareLoginState follows one of two paths: after an InputInvalid event it
 * rebuilds the form from what the user entered, and otherwise from the stored credentials. In both
 * paths, whether loginId is null decides the adding-versus-editing flags.
 */
package no.callelor.feltlogger.features.adminsetting.edit.skogdata

import no.callelor.common.model.BoxNameError
import no.callelor.common.model.ErrorState2
import no.callelor.common.model.SuccessResult2
import no.callelor.common.model.client.Client
import no.callelor.common.model.config.ConfigText
import no.callelor.common.model.config.SettingField
import no.callelor.common.model.source.DataSource
import no.callelor.feature.login.data.model.Credentials
import no.callelor.feltlogger.features.adminsetting.edit.login.InputInvalid
import no.callelor.feltlogger.features.adminsetting.edit.login.LoginEvent
import app.resources.DefaultHolder
import app.resources.orgNumRequest
import app.resources.errorMessageRequest
import app.resources.clientTitleRequest
import app.resources.RequestFactory
import app.resources.failedToSaveOrgNotCreated
import strings.ItemKeys
import strings.RequestCodes
import strings.deleteRequest
import strings.orgNumQuery
import strings.saveRequest
import strings.userNameQuery

class SkogDataRepository(private val api: DataSource) {

    /**
     * The state shown when no one is signed in, so the organisation's login cannot be read: the
     * signed-out text under the form's title. Its message is also the editor's text for a failure
     * that brings none.
     */
    suspend fun loadCredentials(): ErrorState2<Nothing> {
        val orgNumField = api.fetch(
            RequestCodes.orgNumQuery(ItemKeys)
        )

        val userNameField = api.fetch(
            RequestCodes.userNameQuery(ItemKeys)
        )

        // The two fetched values fill the first two arguments in fetch order, and the third is
        // passed as null.
        return ErrorState2(
            orgNumField,
            userNameField,
            null
        )
    }

    suspend fun prepareLoginState(
        loginId: Long?,
        orgNum: String,
        credentials: Credentials?,
        clients: List<Client>,
        event: LoginEvent
    ): SuccessResult2<EditSkogDataLoginUiModel> {
        // Each Client is reduced to its name and orgNum, and the else path picks its client from
        // this same list.
        val pickableClients = clients.map { SkogDataClient(name = it.name, orgNum = it.orgNum) }
        // Only a stored login gets a delete action: for example, loginId 7 gives
        // DeleteSkogDataLogin(7), while null gives no action.
        val deleteStoredLoginAction = loginId?.let(::DeleteSkogDataLogin)
        // A null id means a new login, and only then is refreshing the client list allowed.
        val isAddingNewOrg = loginId == null

        return when (event) {
            is InputInvalid -> {
                // Takes the client, user name, password and error message from the event, so the
                // form shows the user's rejected input again rather than the stored credentials.
                val pickedClient = event.pickedClient
                val clientPicker = ClientPicker(
                    pickedClient = pickedClient,
                    pickedClientTitle = api.fetch(
                        DefaultHolder.clientTitleRequest),
                    pickableClients = pickableClients,
                    allowRefresh = isAddingNewOrg
                )

                SuccessResult2(
                    uiModel = EditSkogDataLoginUiModel(
                        id = loginId,
                        orgNum = orgNum,
                        clientPicker = clientPicker,
                        userName = event.userName,
                        password = event.password,
                        errorMessage = event.errorMessage,
                        deleteStoredLoginAction = deleteStoredLoginAction
                    )
                )
            }

            else -> {
                // Prefers the client matching the stored credentials' orgNum, else the first one;
                // with no clients, first() throws and the editor shows the failure.
                val pickedClient = pickableClients
                    .firstOrNull { it.orgNum == credentials?.orgNum }
                    ?: pickableClients.first()

                // Built the same way as in the InputInvalid path, and only the picked client
                // differs.
                val clientPicker = ClientPicker(
                    pickedClient = pickedClient,
                    pickedClientTitle = api.fetch(
                        DefaultHolder.clientTitleRequest),
                    pickableClients = pickableClients,
                    allowRefresh = isAddingNewOrg
                )

                // With null credentials both texts are empty and no error message is fetched. The
                // user name is editable only when loginId is null. The errorMessageRequest text
                // appears only when credentials exist but isSaved is false.
                SuccessResult2(
                    uiModel = EditSkogDataLoginUiModel(
                        id = loginId,
                        orgNum = orgNum,
                        clientPicker = clientPicker,
                        userName = ConfigText(
                            settingField = SettingField.Email,
                            text = credentials?.userName.orEmpty(),
                            editable = loginId == null
                        ),
                        password = ConfigText(
                            settingField = SettingField.Password,
                            text = credentials?.password.orEmpty()
                        ),
                        errorMessage = if (credentials != null && !credentials.isSaved) api.fetch(
                            DefaultHolder.errorMessageRequest) else null,
                        deleteStoredLoginAction = deleteStoredLoginAction
                    )
                )
            }
        }
    }

    /**
     * Reads the org number text and wraps it as a BoxNameError, leaving the other constructor
     * arguments at their defaults.
     */
    suspend fun fetchOrgNum(): BoxNameError<Nothing> {
        val orgNum = api.fetch(DefaultHolder.orgNumRequest)
        return BoxNameError(orgNum = orgNum)
    }

    /**
     * The value fetched is the failedToSaveOrgNotCreated text, not a user name, and it is wrapped
     * as the first argument of an ErrorState2.
     */
    suspend fun fetchUserName(): ErrorState2<Nothing> {
        val clientTitle = api.fetch(DefaultHolder.failedToSaveOrgNotCreated)
        return ErrorState2(clientTitle)
    }

    /**
     * Sends the delete request built from ItemKeys alone and returns whatever fetch returns.
     */
    suspend fun deleteSkogData() =
        api.fetch(RequestCodes.deleteRequest(ItemKeys))

    /**
     * Sends the save request built from ItemKeys alone and returns whatever fetch returns.
     */
    suspend fun saveSkogData() =
        api.fetch(RequestCodes.saveRequest(ItemKeys))

    companion object {
        // Builds a BoxNameError from its defaults without calling the api.
        fun emptyOrgNum() = BoxNameError<Nothing>()

        // Builds an ErrorState2 from its defaults without calling the api.
        fun emptyCredentials() = ErrorState2<Nothing>()
    }
}
