package no.callelor.feltlogger.features.job.login.uimodel

/**
 * Carries the organisation along with the name, since a user name alone is not enough.
 */
data class ForgotPassword(
    val userName: String,
    val orgNum: String,
) : LoginIntent()

/** The forgot-password intent, under the name the login model and repository use. */
typealias ForgotPasswordIntent = ForgotPassword
