/*
 * Tracks who is signed in to FeltLogg and drives the one-time-code login, logout and team switches
 * against the authentication service. Two state flows hold the result: mutableState carries the
 * login state, and mutableLoggedIn carries a plain signed-in flag. Login calls sendOtp, then
 * validateActivationCode. On success that calls updateLoggedIn, which sets the flag and loads the
 * user into the state on the app scope. While the state is LoggedIn, the message flow re-checks
 * the session and passes on errors worth showing.
 */
package no.callelor.feltlogger.datasources.auth

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import no.callelor.common.Logger
import no.callelor.common.model.account.AccountType
import no.callelor.common.model.auth.AuthFlowSource
import no.callelor.common.model.auth.AuthState
import no.callelor.common.model.auth.AuthStateError
import no.callelor.common.model.auth.AuthStateIdle
import no.callelor.common.model.auth.AuthStateLoggedIn
import no.callelor.common.model.auth.OtpResult
import no.callelor.common.model.auth.OtpStatus
import no.callelor.common.model.auth.ValidationResult
import no.callelor.common.model.session.SessionInfo
import no.callelor.service.ErrorMessages
import no.callelor.feltlogger.datasources.gateway.AuthenticationService
import no.callelor.feltlogger.datasources.gateway.ValidateActivationCodeLambda
import no.callelor.feltlogger.tracker.WorkerTriggerImpl
import no.callelor.feltlogger.datasources.events.AppScope
import no.callelor.feltlogger.cleanup.CredentialRemover

class UserDataSource(
    private val authenticationService: AuthenticationService,
    internal val workerTrigger: WorkerTriggerImpl,
    private val mapper: FeltLoggUserMapper,
    private val scope: AppScope,
    private val credentialRemover: CredentialRemover,
) : AuthFlowSource, SessionInfo {

    internal val logTag = "FeltLoggUserDataSource"

    /** The authentication service under the name the login calls use. */
    internal val api: AuthenticationService get() = authenticationService

    /** The mapper under the name the login check uses. */
    internal val preferences: FeltLoggUserMapper get() = mapper

    /**
     * Starts idle. validateActivationCode resets it to idle, and a failed validation or a
     * not-logged-in session check sets NotLoggedIn.
     */
    internal val mutableState = MutableStateFlow<LoginState>(LoginStateIdle)
    val state: StateFlow<LoginState> = mutableState

    /** The signed-in user as a support report names them: nothing while nobody is signed in. */
    override fun sessionFacts(): List<Pair<String, String>> = when (val current = state.value) {
        is LoggedIn -> listOf(
            "User" to "${current.firstName} ${current.lastName}",
            // FeltLoggUserMapper hands LoggedIn the user's id first and the login identifier (the
            // mobile number) as the fourth value.
            "User id" to current.mobileNumber,
            "Mobile number" to current.email,
        )
        else -> emptyList()
    }

    // Messages worth showing to the user, collected only while a user is logged in.
    @OptIn(ExperimentalCoroutinesApi::class)
    val message: Flow<String> = mutableState.transformLatest { state ->
        if (state is LoggedIn) emitAll(sessionMessages())
    }.flowOn(ag.a())

    /**
     * Starts false. updateLoggedIn, refreshSession and the session check in sessionMessages all
     * write it.
     */
    internal val mutableLoggedIn = MutableStateFlow(false)
    val loggedIn: StateFlow<Boolean> = mutableLoggedIn

    /**
     * Returns at once and does the work in a coroutine on the app scope, so callers such as
     * validateActivationCode and logout finish before the flag or the state changes. The flag is
     * set before the user is loaded.
     */
    fun updateLoggedIn(loggedIn: Boolean) {
        scope.launch {
            mutableLoggedIn.value = loggedIn
            // Each update loads the user into the state, fetched anew when the flag is true.
            VerifyLoginLambda(this@UserDataSource, loggedIn)(this)
        }
    }

    /**
     * Any exception from checkSession reaches the caller, and the flag keeps its old value.
     */
    suspend fun refreshSession() {
        mutableLoggedIn.value = authenticationService.checkSession()
    }

    /**
     * A case-sensitive substring test on the service's error text.
     */
    private fun isNotLoggedInMessage(message: String): Boolean =
        message.contains("ikke logget inn")

    internal fun isNotLoggedInErrorStatic(message: String): Boolean = isNotLoggedInMessage(message)

    /** The native side not started yet: a later check may succeed. */
    internal fun isRecoverableError(message: String): Boolean = message.contains("not yet initialized")

    suspend fun sendOtp(mobileNumber: String, accountType: AccountType): OtpResult {
        // Checked before the try, so any other account type throws IllegalArgumentException to the
        // caller instead of becoming an OtpResult.
        require(accountType == AccountType.MobileNumber) {
            "FeltLogg only supports mobile-number OTP login"
        }
        return try {
            val bsfResponse = authenticationService.requestActivationCode(mobileNumber)
            val status = when {
                // The reply flags only whether the code could be sent; its message tells why not.
                bsfResponse.error -> OtpStatus.UnknownError
                else -> OtpStatus.Success
            }
            // A blank message becomes null. For example, an error reply whose message is "" gives
            // OtpResult(UnknownError, null).
            OtpResult(status, bsfResponse.errorMessage.ifBlank { null })
        } catch (e: Exception) {
            Logger.error(logTag, "Failed to send one time password", e)
            // Uses the friendly text when ErrorMessages has one and otherwise the raw exception
            // message, which may itself be null.
            val friendly = ErrorMessages.userMessage(e)
            OtpResult(
                status = OtpStatus.UnknownError,
                errorMessage = friendly ?: e.message,
            )
        }
    }

    /**
     * Each login state maps to exactly one AuthState, and a NotLoggedIn state carries its error
     * message into AuthStateError.
     */
    override fun createMessageFlow(): Flow<AuthState> = state.map { loginState ->
        when (loginState) {
            is LoginStateIdle -> AuthStateIdle
            is LoggedIn -> AuthStateLoggedIn(
                mobileNumber = loginState.mobileNumber,
                firstName = loginState.firstName,
                lastName = loginState.lastName,
                email = loginState.email,
                loginIdentifierType = loginState.loginIdentifierType,
                isUserAllowedToCreateNewOrganizations = loginState.isUserAllowedToCreateNewOrganizations,
            )
            is NotLoggedIn -> AuthStateError(loginState.errorMessage)
        }
    }

    suspend fun validateActivationCode(
        mobileNumber: String,
        code: String,
        accountType: AccountType
    ): ValidationResult {

        require(accountType == AccountType.MobileNumber) {
            "FeltLogg only supports mobile-number OTP login"
        }
        // Resets the state before the check, so collectors stop seeing the previous user. After a
        // refused code the state stays idle; only a thrown exception sets NotLoggedIn.
        mutableState.emit(LoginStateIdle)

        return try {
            // Surrounding spaces are trimmed and the code is read as a number. " 0123 " becomes
            // 123, so leading zeros are lost. "12a4" throws NumberFormatException, which the catch
            // turns into UnknownError.
            val numericCode = code.trim().toLong()
            // The raw reply, so a refused code is told apart here rather than thrown.
            val bsfLoginResult = ValidateActivationCodeLambda(
                authenticationService,
                mobileNumber,
                numericCode,
            )()
            // The first true flag wins. For example, a reply flagged both isInvalidCode and
            // isSuccess yields InvalidCode.
            val result = when {
                bsfLoginResult.isInvalidPhoneNumber -> ValidationResult.InvalidPhoneNumber
                bsfLoginResult.isInvalidCode -> ValidationResult.InvalidCode
                bsfLoginResult.isUnknownPhoneNumber -> ValidationResult.UnknownPhoneNumber
                bsfLoginResult.isMissingOrganization -> ValidationResult.MissingOrg
                bsfLoginResult.isSuccess -> ValidationResult.Success
                else -> ValidationResult.UnknownError
            }
            // Only a success starts loading the user. The result comes back before that load
            // finishes.
            if (result == ValidationResult.Success) {
                updateLoggedIn(true)
            }
            result
        } catch (e: Exception) {
            Logger.warning(logTag, "Failed to validate activation code", e)
            mutableState.emit(NotLoggedIn())
            ValidationResult.UnknownError
        }
    }

    /**
     * If the service logout throws, credentials are not removed. If credential removal throws, the
     * service logout has already happened. In both cases false is returned and the flag is left
     * unchanged.
     */
    suspend fun logout(): Boolean {
        try {
            authenticationService.logout()
            credentialRemover.removeCredentials()
        } catch (e: Exception) {
            Logger.error(logTag, "Failed to logout", e)
            return false
        }
        updateLoggedIn(false)
        return true
    }

    /**
     * Clears the flag only after setTeamId succeeds. If setTeamId throws, the exception reaches
     * the caller and the flag is untouched.
     */
    suspend fun scheduleRefresh(id: Long) {
        authenticationService.setTeamId(id)
        updateLoggedIn(false)
    }

    /**
     * Same order as scheduleRefresh: the member id is set first, then the flag is cleared and the
     * state reloaded with false.
     */
    suspend fun selectTeamMember(id: Long, restore: Boolean) {
        authenticationService.setTeamMemberId(id, restore)
        updateLoggedIn(false)
    }

    // Checks the session and reports problems the user should see.
    private fun sessionMessages(): Flow<String> = flow {
        try {
            // A successful check only updates the flag and emits nothing.
            mutableLoggedIn.value = authenticationService.checkSession()
        } catch (e: Exception) {
            val text = e.message.orEmpty()
            if (isNotLoggedInMessage(text)) {
                // Because message uses transformLatest, this new non-LoggedIn state cancels the
                // running collection, and no more messages follow until the next LoggedIn.
                mutableState.value = NotLoggedIn(text)
            } else if (isReportableMessage(text)) {
                emit(text)
            }
        }
    }

    /**
     * Rejects both not-logged-in texts and not-yet-initialized texts. Anything else counts as
     * reportable.
     */
    private fun isReportableMessage(message: String): Boolean =
        !isNotLoggedInMessage(message) && !message.contains("not yet initialized")

}
