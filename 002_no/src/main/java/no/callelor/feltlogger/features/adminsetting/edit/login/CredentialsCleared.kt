/*
 * A LoginEvent emitted just before a valid Skogdata login is saved.
 */
package no.callelor.feltlogger.features.adminsetting.edit.login

object CredentialsCleared : LoginEvent()
