package no.callelor.feltlogger.features.job.login.uimodel

/**
 * Sent for each edit of the user name field with the full current text.
 */
data class UserNameInput(val input: String) : LoginIntent()
