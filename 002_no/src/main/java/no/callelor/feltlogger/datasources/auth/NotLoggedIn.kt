/*
 * Logged-out login state with an optional error message that defaults to null.
 */
package no.callelor.feltlogger.datasources.auth

data class NotLoggedIn(
    val errorMessage: String? = null,
) : LoginState()
