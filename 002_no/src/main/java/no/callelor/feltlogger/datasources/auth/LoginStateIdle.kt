package no.callelor.feltlogger.datasources.auth

/**
 * No login attempt has an outcome yet: the state before the first check and while a code is
 * being validated.
 */
object LoginStateIdle : LoginState()
