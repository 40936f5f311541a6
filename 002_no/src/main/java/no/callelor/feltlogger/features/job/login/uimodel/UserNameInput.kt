package no.callelor.feltlogger.features.job.login.uimodel

/**
 * Sent for each edit of the user name field with the full current text.
 */
data class UserNameInput(val input: String) : LoginIntent()

/** The user name field's edit intent, under the name the login screen and repository use. */
typealias UserNameInputIntent = UserNameInput
