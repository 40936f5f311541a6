package no.callelor.feltlogger.features.job.login

/**
 * The error state of the SkogData login screen; the UI model shows texts only from a
 * LoginTextProvider.
 */
sealed class LoginState

/** No error shown: the state the screen opens in. */
object DeviationResult : LoginState()

/** Set when a login is submitted, so the previous error is cleared while the request runs. */
object ClearErrorSignal : LoginState()

/**
 * The texts of a failed login: a message over the form and a hint under each field. A null text
 * is not shown.
 */
class LoginTextProvider(
    private val message: String? = null,
    private val userHint: String? = null,
    private val passwordHint: String? = null,
) : LoginState() {
    fun errorMessage(): String? = message

    fun userInputError(): String? = userHint

    fun passwordInputError(): String? = passwordHint
}
