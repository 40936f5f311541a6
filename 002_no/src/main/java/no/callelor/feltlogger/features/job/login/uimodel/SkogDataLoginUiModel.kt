package no.callelor.feltlogger.features.job.login.uimodel

import org.jetbrains.a.a.h_2

/**
 * A null errorMessage means no error is shown. The logo keeps whatever type the form engine
 * returns.
 */
data class SkogDataLoginUiModel(
    val header: String,
    val errorMessage: String?,
    val clientLogo: h_2,
    val userInput: Input,
    val passwordInput: Input,
    val forgotPasswordIntent: ForgotPasswordIntent,
    val loginButton: Button,
)

/** The login screen's model, under the name the screen, view model and repository use. */
typealias LoginUiModel = SkogDataLoginUiModel
