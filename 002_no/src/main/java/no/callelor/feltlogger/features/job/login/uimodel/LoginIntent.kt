/*
 * Sealed parent of the login screen's intents, which LoginViewModel.dispatch hands to the
 * repository.
 */
package no.callelor.feltlogger.features.job.login.uimodel

sealed class LoginIntent
