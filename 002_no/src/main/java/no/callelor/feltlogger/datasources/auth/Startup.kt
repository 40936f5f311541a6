package no.callelor.feltlogger.datasources.auth

/**
 * The login state while the program starts, before the stored login has been checked.
 */
typealias Startup = LoginStateIdle
