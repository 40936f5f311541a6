package no.callelor.feltlogger.features.job.login.uimodel

/**
 * Sent for each edit of the password field with the full current text.
 */
data class PasswordInput(val input: String) : LoginIntent()

/** The password field's edit intent, under the name the login screen and repository use. */
typealias PasswordInputIntent = PasswordInput
