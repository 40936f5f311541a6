/*
 * Runs a login screen. It keeps the user name, the password and a login state in state flows, and
 * combines them with the client list into a ModelResult<LoginUiModel> that OrgLoginLambda builds.
 * handleIntent is the single entry point for UI intents. Input intents update the field flows, a
 * submit validates and then calls the auth service, a forgot-password intent reports through
 * toasts, and navigation goes to authSession. Every change to a field or to loginStateHolder makes
 * the observed model emit again.
 */
package no.callelor.feltlogger.features.job.login

import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.Logger
import no.callelor.common.model.ModelResult
import no.callelor.common.model.client.ClientListSource
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.core.util.text.validation.UsernamePattern
import no.callelor.service.ErrorMessages
import no.callelor.feltlogger.datasources.flow.SettingsRepository
import no.callelor.feltlogger.datasources.skogdata.auth.AuthService
import no.callelor.feltlogger.features.job.login.uimodel.ForgotPasswordIntent
import no.callelor.feltlogger.features.job.login.uimodel.LoginIntent
import no.callelor.feltlogger.features.job.login.uimodel.LoginUiModel
import no.callelor.feltlogger.features.job.login.uimodel.LoginUiModelLoader
import no.callelor.feltlogger.features.job.login.uimodel.NavigateToIntent
import no.callelor.feltlogger.features.job.login.uimodel.PasswordInputIntent
import no.callelor.feltlogger.features.job.login.uimodel.SubmitLoginIntent
import no.callelor.feltlogger.features.job.login.uimodel.UserNameInputIntent
import no.callelor.library.feature.common.datasource.FeatureDataSource

class SkogDataLoginRepository(
    private val uiModelLoader: LoginUiModelLoader,
    private val skogDataSource: AuthService,
    private val authSession: AuthSession,
    private val toastService: ToastService,
    private val networkStatus: FeatureDataSource,
    private val credentialStore: SettingsRepository,
    private val sessionFlowSource: ClientListSource
) {
    private val logTag = "SkogDataLoginRepository"

    /** The model's texts and builder, as OrgLoginLambda reads them. */
    internal val loginService: LoginUiModelLoader get() = uiModelLoader

    /**
     * Starts empty, and usernameFlow exposes it read-only.
     */
    private val usernameState = MutableStateFlow("")
    val usernameFlow = usernameState.asStateFlow()

    private val passwordState = MutableStateFlow("")
    /**
     * Starts at DeviationResult, the value a successful login sets again. performLogin otherwise
     * replaces it with ClearErrorSignal or a LoginTextProvider.
     */
    private val loginStateHolder: MutableStateFlow<LoginState> = MutableStateFlow(DeviationResult)

    /**
     * Emits again whenever the client list, either input field or the login state changes; each
     * emission is built by OrgLoginLambda for the client with this orgNum.
     */
    fun observeLoginState(orgNum: String): Flow<ModelResult<LoginUiModel>> = combine(
        sessionFlowSource.clients(),
        usernameState,
        passwordState,
        loginStateHolder,
        OrgLoginLambda(this, orgNum)::invoke
    ).flowOn(Dispatchers.Default)

    /**
     * The when is used as a value with no else branch, so every LoginIntent subtype needs a branch
     * here or the code won't compile.
     */
    suspend fun handleIntent(intent: LoginIntent) {
        Logger.debug(logTag, "Intent: $intent")
        return when (intent) {
            is SubmitLoginIntent -> performLogin(intent)
            is NavigateToIntent -> authSession.navigate(intent.destination)
            is ForgotPasswordIntent -> sendForgotPassword(intent)
            is PasswordInputIntent -> {
                // A StateFlow drops a value equal to the current one, so retyping the same
                // password does not make the combined model emit again.
                passwordState.emit(intent.input)
            };
            is UserNameInputIntent -> usernameState.emit(intent.input);
        }
    }

    private suspend fun sendForgotPassword(intent: ForgotPasswordIntent) {
        // With an empty user name no request is sent; only the user hint is shown.
        if (intent.userName.isEmpty()) {
            toastService.showMessage(uiModelLoader.loadUserHint())
        } else {
            // The progress toast is replaced by the success toast or the failure toast below.
            toastService.showProgress(uiModelLoader.loadHeaderText())
            try {
                skogDataSource.logout(
                    intent.orgNum,
                    intent.userName
                )
                toastService.showMessage(uiModelLoader.loadForgetPasswordText())
            } catch (e: Exception) {
                // Any exception from the request ends here, and the user sees the title text as
                // the message.
                Logger.error(logTag, "Failed to send forgot password request", e)
                toastService.showMessage(uiModelLoader.loadTitleText())
            }
        }
    }

    private suspend fun performLogin(intent: SubmitLoginIntent) {
        // Clearing first removes an earlier error before the new attempt is checked.
        loginStateHolder.emit(ClearErrorSignal)
        // matches() needs the whole user name to fit the pattern. For example, a valid name with
        // an empty password gives a LoginTextProvider with userHint null and passwordHint set to
        // the password label.
        val userNameOK = UsernamePattern.pattern().matcher(intent.userName).matches()
        val hasPassword = intent.password.isNotEmpty()
        if (!userNameOK || !hasPassword) {
            // Both hints are loaded; only the failing field keeps its hint
            return loginStateHolder.emit(
                LoginTextProvider(
                    userHint = uiModelLoader.loadUserHint().takeIf { !userNameOK },
                    passwordHint = uiModelLoader.loadPasswordLabel().takeIf { !hasPassword }
                )
            )
        }
        Logger.info(logTag, "Logging in '${intent.userName}' ")
        try {
            // The online check sits inside the try, so an exception from it takes the catch path
            // too.
            if (!networkStatus.isOnline()) {
                loginStateHolder.emit(
                    LoginTextProvider(uiModelLoader.loadHeaderText())
                )
                return
            }
            // Locale.ROOT keeps the lowercasing the same on every device, whatever its language
            // setting.
            skogDataSource.queryAssignmentCount(
                intent.userName.lowercase(Locale.ROOT),
                intent.password,
                intent.orgNum,
                false
            )
            // The org number is saved only when the call returned without throwing. Saving comes
            // before onLoggedIn, and both come before the state reset and navigateBack.
            credentialStore.setSelectedClientOrgNum(intent.orgNum)
            authSession.onLoggedIn()
            // The login is done: the screen opens clear next time, and closes now.
            loginStateHolder.emit(DeviationResult)
            authSession.navigateBack()
        } catch (e: Exception) {
            Logger.info(logTag, "Failed to login to SkogData. ('${intent.userName}')", e)
            // messageOf may give null, and then the exception's own message is used below.
            val error = ErrorMessages.messageOf(e)
            // The server's message for a wrong user name or password
            if (error?.contains("Kunne ikke logge inn. Sjekk at brukernavn og passord er gyldig") == true) {
                loginStateHolder.emit(
                    LoginTextProvider(uiModelLoader.loadForgetPasswordText())
                )
            } else {
                // For example, a title text "Error" and the error "Timeout" give "Error: Timeout".
                loginStateHolder.emit(
                    LoginTextProvider("${uiModelLoader.loadTitleText()}: ${error ?: e.message}")
                )
            }
        }
    }

}
