package no.callelor.feature.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import no.callelor.common.model.account.AccountType
import no.callelor.common.model.auth.AuthStateError
import no.callelor.common.model.auth.OtpStatus
import no.callelor.common.model.auth.ValidationResult

/** Why the last step of the login failed. */
enum class LoginError {
    /** The number was refused, or the code was sent for a number the service does not know. */
    WrongMobileNumber,
    /** The code was wrong, or the sign-in failed for another reason. */
    LoginFailed,
}

/**
 * What the login shows: the [mobileNumber] and [code] typed so far, whether the code was sent
 * ([codeSent]: the code field is shown), whether a request runs ([busy]), and the last failure,
 * as a kind ([error]) or as the service's own text ([errorMessage]).
 */
data class LoginState(
    val mobileNumber: String = "",
    val code: String = "",
    val codeSent: Boolean = false,
    val busy: Boolean = false,
    val error: LoginError? = null,
    val errorMessage: String? = null,
)

/**
 * The login by mobile number and one-time code: [sendCode] asks [signInAction] to send a code to
 * the typed number, [signIn] checks the typed code, and a correct code leaves the login. The
 * requests run in [scope]; one at a time.
 */
abstract class LoginModel(
    private val signInAction: SignInAction,
    private val scope: CoroutineScope,
) {
    private val mutableState = MutableStateFlow(LoginState())
    val state: StateFlow<LoginState> = mutableState.asStateFlow()

    /** Set by the first [signIn]: before it, not being signed in is no error to show. */
    @Volatile
    private var signInTried = false

    init {
        // A sign-in that fails after the code was accepted (the session is refused) shows its text.
        scope.launch {
            signInAction.createMessageFlow().collect { authState ->
                if (!signInTried) return@collect
                val message = (authState as? AuthStateError)?.errorMessage ?: return@collect
                mutableState.update { it.copy(busy = false, errorMessage = message) }
            }
        }
    }

    /** Typing a new number starts over: a code sent to the old number no longer applies. */
    fun onMobileNumberChange(mobileNumber: String) {
        mutableState.update {
            it.copy(mobileNumber = mobileNumber, code = "", codeSent = false, error = null, errorMessage = null)
        }
    }

    fun onCodeChange(code: String) {
        mutableState.update { it.copy(code = code, error = null, errorMessage = null) }
    }

    /** Sends a one-time code to the typed number; a blank number is refused without asking. */
    fun sendCode() {
        val current = mutableState.value
        if (current.busy) return
        val mobileNumber = current.mobileNumber.trim()
        if (mobileNumber.isEmpty()) {
            mutableState.update { it.copy(error = LoginError.WrongMobileNumber, errorMessage = null) }
            return
        }
        mutableState.update { it.copy(busy = true, error = null, errorMessage = null) }
        scope.launch {
            val result = signInAction.sendOtp(mobileNumber, AccountType.MobileNumber)
            mutableState.update {
                when (result.status) {
                    OtpStatus.Success -> it.copy(busy = false, codeSent = true)
                    OtpStatus.InvalidPhoneNumber ->
                        it.copy(busy = false, error = LoginError.WrongMobileNumber, errorMessage = result.errorMessage)
                    else -> it.copy(busy = false, error = LoginError.LoginFailed, errorMessage = result.errorMessage)
                }
            }
        }
    }

    /** Checks the typed code for the number it was sent to; a correct code leaves the login. */
    fun signIn() {
        val current = mutableState.value
        if (current.busy || !current.codeSent) return
        signInTried = true
        mutableState.update { it.copy(busy = true, error = null, errorMessage = null) }
        scope.launch {
            val result = signInAction.validateActivationCode(
                current.mobileNumber.trim(),
                current.code,
                AccountType.MobileNumber,
            )
            when (result) {
                ValidationResult.Success -> {
                    mutableState.value = LoginState()
                    signInAction.close()
                }
                ValidationResult.InvalidPhoneNumber, ValidationResult.UnknownPhoneNumber ->
                    mutableState.update { it.copy(busy = false, error = LoginError.WrongMobileNumber) }
                else -> mutableState.update { it.copy(busy = false, error = LoginError.LoginFailed) }
            }
        }
    }

    fun close() = signInAction.close()
}
