/*
 * Builds the login screen's model from a client, the current login state and the typed
 * credentials. buildUiModel fetches each display text from the DataSource and the client logo from
 * FormEngine2, then packs them with the intents the screen fires. The entered values are copied
 * into the inputs and intents at build time, so the model must be rebuilt after each edit to stay
 * current. The load functions each fetch a single text by key, on their own.
 */
package no.callelor.feltlogger.features.job.login.uimodel

import no.callelor.common.model.client.Client
import no.callelor.common.model.client.ClientType
import no.callelor.common.model.source.DataSource
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feltlogger.features.job.login.LoginState
import no.callelor.feltlogger.features.job.login.LoginTextProvider
import app.resources.DefaultHolder
import app.resources.emailUsername
import app.resources.forgotPasswordSending
import app.resources.forgotPasswordSuccess
import app.resources.invalidInputEmail
import app.resources.invalidInputPassword
import resources.login
import resources.loginFailed
import resources.notConnectedToInternet
import resources.password
import sharedresources.SharedHolder
import shared.headerItem
import shared.titleItem

class LoginUiModelLoader(
    private val repository: DataSource,
    private val formEngine: FormEngine2
) {

    suspend fun buildUiModel(
        orgNum: String,
        client: Client,
        state: LoginState,
        password: String,
        userName: String
    ): SkogDataLoginUiModel {
        val headerText = client.name

        // Only a state that is a LoginTextProvider supplies texts; any other state leaves
        // errorMessage and both input errors null, so both fields show as valid.
        val textProvider = state as? LoginTextProvider
        val errorMessage = textProvider?.errorMessage()

        // Texts are fetched one after another
        val emailHint = repository.fetch(DefaultHolder.emailUsername)
        // The typed userName stays as the field text, and the email/username resource serves as
        // its hint.
        val userInput = Input(userName, emailHint, textProvider?.userInputError())
        val passwordHint = repository.fetch(DefaultHolder.password)
        val passwordInput = Input(password, passwordHint, textProvider?.passwordInputError())
        // Carries the userName as typed when the model was built, together with orgNum.
        val forgotPasswordIntent = ForgotPasswordIntent(userName, orgNum)

        // The flag passed for the logo is true only when the client type is Skogdata.
        val clientLogo = formEngine.clientIcon(orgNum, client.type == ClientType.Skogdata)
        val buttonText = repository.fetch(DefaultHolder.login)
        // Captures both credentials, orgNum and the client name as they stand now; the button
        // fires this intent unchanged, whatever its label says.
        val submitIntent = SubmitLoginIntent(userName, password, orgNum, client.name)
        val loginButton = Button(buttonText, submitIntent)

        return SkogDataLoginUiModel(
            header = headerText,
            errorMessage = errorMessage,
            clientLogo = clientLogo,
            userInput = userInput,
            passwordInput = passwordInput,
            forgotPasswordIntent = forgotPasswordIntent,
            loginButton = loginButton
        )
    }

    suspend fun loadHeaderText(): String =
        repository.fetch(SharedHolder.headerItem)

    suspend fun loadTitleText(): String =
        repository.fetch(SharedHolder.titleItem)

    suspend fun loadLoginButtonText(): String =
        repository.fetch(DefaultHolder.login)

    suspend fun loadPasswordHint(): String =
        repository.fetch(DefaultHolder.password)

    suspend fun loadForgetPasswordText(): String =
        repository.fetch(DefaultHolder.forgotPasswordSuccess)

    suspend fun loadErrorText(): String =
        repository.fetch(DefaultHolder.loginFailed)

    suspend fun loadSubmitText(): String =
        repository.fetch(DefaultHolder.login)

    suspend fun loadUserHint(): String =
        repository.fetch(DefaultHolder.invalidInputEmail)

    suspend fun loadPasswordLabel(): String =
        repository.fetch(DefaultHolder.invalidInputPassword)
}
