package no.callelor.feltlogger.features.job.login.uimodel

/**
 * Carries the client name alongside the organisation number for the login request.
 */
data class Login(
    val userName: String,
    val password: String,
    val orgNum: String,
    val clientName: String,
) : LoginIntent()

/** The submit intent of the login button, under the name the login model and repository use. */
typealias SubmitLoginIntent = Login
