/*
 * Sealed root of login states; subclasses must be in this package and module.
 */
package no.callelor.feltlogger.datasources.auth

sealed class LoginState
